/*
 * Draws the title row of one entry in a step's details. It claims only ItemsBean entities, so
 * other entries in the same list are drawn by other row items. A per-entry flag decides whether a
 * top spacer appears above the title.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.step.item;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.model.StepBean;

/**
 * 步骤详情中每一项的标题，下面跟着该项的各个级别
 */
public class StepTitleItem extends BaseRViewItem<Object> {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Only item entries are titles; the level entries after them belong to the other items.
     */
    @Override
    public boolean isItemView(Object entity, int position) {
        // Items are chosen by entity class, not position, so the caller's list can mix titles and
        // other entries in any order.
        return entity instanceof StepBean.ItemsBean;
    }

    @Override
    public boolean isOpenClick() {
        // Fixed false for title rows, whatever other row items return.
        return false;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_step_title;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        StepBean.ItemsBean itemsBean = (StepBean.ItemsBean) entity;
        // The spacer is set both ways, so a reused title row does not keep the previous entry's
        // margin.
        viewTop.setVisibility(itemsBean.isWithTopMargin() ? View.VISIBLE : View.GONE);
        tvTitle.setText(itemsBean.getName());
    }
}
