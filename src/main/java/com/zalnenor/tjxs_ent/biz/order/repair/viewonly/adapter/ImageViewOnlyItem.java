/*
 * Binds a plain image URL string into a grid cell with rounded corners. The context comes from the
 * row's view rather than the constructor, so the item needs no arguments.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.viewonly.adapter;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.ImageLoader;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;

public class ImageViewOnlyItem extends BaseRViewItem<String> {
    @BindView(R.id.iv_img)
    ImageView ivImg;

    @Override
    public int getItemLayout() {
        return R.layout.item_recode_grid_image;
    }

    @Override
    public void convert(RViewHolder holder, String entity, int position, int itemSize) {
        Context context = holder.getmConvertView().getContext();
        // Corner radius 2 here, against 3 in the bean-based image items.
        ImageLoader.loadRoundCorners(context, entity, ivImg, 2);
    }


}
