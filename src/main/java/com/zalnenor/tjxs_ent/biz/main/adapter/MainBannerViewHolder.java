/*
 * Builds one banner page. createView inflates the item layout and keeps its image view. onBind
 * loads the bean's image into that view and sets a click that passes the bean's link type, link
 * and title to JumpUtil.jumpHref.
 */
package com.zalnenor.tjxs_ent.biz.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zalnenor.banner.holder.MZViewHolder;
import com.zalnenor.entlib.utils.ImageLoader;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.dao.entity.BannerBean;
import com.zalnenor.tjxs_ent.utils.JumpUtil;

public class MainBannerViewHolder implements MZViewHolder<BannerBean> {

    private ImageView iv_img;

    @Override
    public View createView(Context context) {
        // Inflated with a null parent, so layout params declared on the root in XML are not
        // applied by the inflater.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_banner_item, null);

        // iv_img is kept here and used in onBind, so createView must run before onBind on the same
        // holder.
        iv_img = view.findViewById(R.id.iv_img);
        return view;
    }

    @Override
    public void onBind(Context context, int position, BannerBean data) {

        ImageLoader.load(context,data.getImage(),iv_img,0);

        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures data, so each bind replaces the click target with the
                // newest bean.
                JumpUtil.jumpHref(context,data.getHrefType(),data.getHref(),data.getTitle(),false);
            }
        });

    }

}
