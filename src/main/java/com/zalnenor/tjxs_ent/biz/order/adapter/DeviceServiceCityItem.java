/*
 * Grid cell that shows one CategoryResp as a selectable filter chip. A chosen chip shows a check
 * mark and the red outline.
 */
package com.zalnenor.tjxs_ent.biz.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.CategoryResp;

public class DeviceServiceCityItem extends BaseRViewItem<Object> {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_chosen)
    ImageView ivChosen;

    @Override
    public int getSpanSize() {
        // Takes three span units, against the 12 used by the title rows in this package.
        return 3;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof CategoryResp;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_filter_item;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        // A non-CategoryResp entity leaves the views untouched, but the click listener below is
        // still registered on the text.
        if (entity instanceof CategoryResp) {
            CategoryResp bean = (CategoryResp) entity;
            tvContent.setText(bean.getName());
            ivChosen.setVisibility(bean.isChosen() ? View.VISIBLE : View.GONE);
            if (bean.isChosen()) {
                tvContent.setBackgroundResource(R.drawable.shape_filter_item_red);
            } else {
                tvContent.setBackgroundResource(R.drawable.shape_filter_item);
            }
        }
        holder.setOnClickListener(tvContent);
    }

}
