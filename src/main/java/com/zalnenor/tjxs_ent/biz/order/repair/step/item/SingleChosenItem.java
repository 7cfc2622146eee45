/*
 * Renders a type 11 level with at most one value as a title and a single label. With no values the
 * label is hidden. With one value the label shows that value's name and a left icon chosen by its
 * checked flag, passing 5 to setLeftIcon.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.step.item;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.model.StepBean;

public class SingleChosenItem extends BaseRViewItem<Object> {

    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof StepBean.ItemsBean.LevelsBean && ((StepBean.ItemsBean.LevelsBean) entity).getType() == 11
                && ((StepBean.ItemsBean.LevelsBean) entity).getValues().size() <= 1;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_step_single_choose;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        StepBean.ItemsBean.LevelsBean levelsBean = (StepBean.ItemsBean.LevelsBean) entity;
        tvText.setText(levelsBean.getName());
        // On recycled holders the early return works together with the VISIBLE call below, which
        // restores a label hidden by an earlier empty bind.
        if (levelsBean.getValues().isEmpty()) {
            tvBtn.setVisibility(View.GONE);
            return;
        }
        tvBtn.setVisibility(View.VISIBLE);
        StepBean.ItemsBean.ValueBean valueBean = levelsBean.getValues().get(0);
        tvBtn.setText(valueBean.getName());
        if (valueBean.isChecked()) {
            ViewUtil.setLeftIcon(tvBtn, R.drawable.verify_selected, 5);
        } else {
            ViewUtil.setLeftIcon(tvBtn, R.drawable.verify_normal, 5);
        }
    }
}
