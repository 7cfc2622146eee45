/*
 * Renders a first-level category row in a list typed as Object, showing the category name and an
 * arrow that reflects whether the category's device models are open or closed.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.CategoryResponse;

/**
 * 一级，可操作View
 */

public class DeviceRightItem extends BaseRViewItem<Object> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof CategoryResponse;
    }


    @Override
    public int getItemLayout() {
        return R.layout.item_device_right;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        // The cast relies on isItemView having admitted only CategoryResponse entities to this
        // item type.
        CategoryResponse response = (CategoryResponse) entity;
        tvName.setText(response.getName());

        if (response.getDeviceModels().size() > 0) {
            // 有children， 箭头能旋转
            ivArrow.setVisibility(View.VISIBLE);

            // 设置item的旋转方向
            if (response.isOpen()) {
                ivArrow.setImageResource(R.drawable.arrow_up_black);
            } else {
                ivArrow.setImageResource(R.drawable.arrow_down_black);
            }
        } else {
            // 无children, 箭头不能旋转，隐藏
            ivArrow.setVisibility(View.GONE);
        }
    }
}
