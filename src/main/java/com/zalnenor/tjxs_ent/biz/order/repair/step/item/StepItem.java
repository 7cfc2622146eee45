/*
 * Binds one step row of a stepwise service record, setting the step type name and the step name
 * from a StepBean.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.step.item;

import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.model.StepBean;

/**
 * 分步服务记录的一步：步骤类型和步骤名称，点击查看详情
 */
public class StepItem extends BaseRViewItem<StepBean> {

    @BindView(R.id.tv_step_type)
    TextView tvStepType;
    @BindView(R.id.tv_step_name)
    TextView tvStepName;

    @Override
    public int getItemLayout() {
        return R.layout.item_step;
    }

    @Override
    public void convert(RViewHolder holder, StepBean entity, int position, int itemSize) {
        // Both texts are set on every bind, so a reused row never keeps the previous step's
        // labels.
        tvStepType.setText(entity.getStepTypeName());
        tvStepName.setText(entity.getStepName());
    }
}
