/*
 * Shows one image cell for an image bean. It prefers a locally picked file over the first remote
 * value, and falls back to an upload placeholder when neither exists.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.viewonly.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.ImageLoader;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.ImgsBean;

public class ImageItem extends BaseRViewItem<ImgsBean> {
    @BindView(R.id.iv_img)
    ImageView ivImg;

    private Context mContext;

    public ImageItem(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_recode_grid_image;
    }

    @Override
    public void convert(RViewHolder holder, ImgsBean entity, int position, int itemSize) {
        // A non-empty local path takes precedence even when remote values are present.
        if (!TextUtils.isEmpty(entity.getLocalImg())) {
            // Local and remote images both get corner radius 3.
            ImageLoader.loadRoundCorners(mContext, entity.getLocalImg(), ivImg, 3);
        } else {
            // A null list, an empty list or an empty first entry all count as no image. Only the
            // first value is ever used.
            if (entity.getValues() == null || entity.getValues().size() == 0 || TextUtils.isEmpty(entity.getValues().get(0))) {
                ImageLoader.load(mContext, R.drawable.click_up_img, ivImg);
            } else {
                ImageLoader.loadRoundCorners(mContext, entity.getValues().get(0), ivImg, 3);
            }
        }
    }


}
