/*
 * Renders a second-level row for one device model, showing only its model name, with no arrow or
 * open state of its own.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.CategoryResponse;

/**
 * 二级，不可操作的二级view
 */

public class DeviceRightSubItem extends BaseRViewItem<Object> {
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof CategoryResponse.DeviceModelBean;
    }


    @Override
    public int getItemLayout() {
        return R.layout.item_device_right_sub;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        // The cast depends on the isItemView check above.
        CategoryResponse.DeviceModelBean response = (CategoryResponse.DeviceModelBean) entity;
        tvName.setText(response.getDeviceModelName());
    }
}
