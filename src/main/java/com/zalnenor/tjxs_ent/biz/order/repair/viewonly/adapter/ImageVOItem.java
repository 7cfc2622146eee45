/*
 * Shows the first remote value of an image bean as a rounded-corner picture in a grid cell. There
 * is no local-file or placeholder branch.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.viewonly.adapter;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.ImageLoader;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.ImgsBean;

public class ImageVOItem extends BaseRViewItem<ImgsBean> {
    @BindView(R.id.iv_img)
    ImageView ivImg;

    private Context mContext;

    public ImageVOItem(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_recode_grid_image;
    }

    @Override
    public void convert(RViewHolder holder, ImgsBean entity, int position, int itemSize) {
        // The values list must hold at least one entry, because index 0 is read without any null
        // or size check.
        ImageLoader.loadRoundCorners(mContext, entity.getValues().get(0), ivImg, 3);
    }

}
