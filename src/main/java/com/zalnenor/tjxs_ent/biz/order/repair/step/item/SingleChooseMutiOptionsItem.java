/*
 * Renders levels of type 12, or of type 11 with more than one value, as a title plus one row per
 * value, each with a right icon following the value's checked flag. SingleChosenItem takes type 11
 * with zero or one value, so every type 11 level matches exactly one of the two. A type 11 level
 * with two values lands here, and one with a single value goes there.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.step.item;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.model.StepBean;

import java.util.List;

public class SingleChooseMutiOptionsItem extends BaseRViewItem<Object> {

    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    @Override
    public boolean isItemView(Object entity, int position) {
        // && binds tighter than ||, so this reads as type 12, or type 11 with more than one value;
        // type 12 matches whatever its value count.
        return entity instanceof StepBean.ItemsBean.LevelsBean && (((StepBean.ItemsBean.LevelsBean) entity).getType() == 12 ||
                ((StepBean.ItemsBean.LevelsBean) entity).getType() == 11 && ((StepBean.ItemsBean.LevelsBean) entity).getValues().size() > 1);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_step_single_muti;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        StepBean.ItemsBean.LevelsBean bean = (StepBean.ItemsBean.LevelsBean) entity;
        tvText.setText(bean.getName());
        // Drops rows from a previous bind so that a recycled holder shows only this level's
        // values.
        llContainer.removeAllViews();
        List<StepBean.ItemsBean.ValueBean> values = bean.getValues();
        for (StepBean.ItemsBean.ValueBean valueBean : values) {
            TextView tv = (TextView) LayoutInflater.from(tvText.getContext()).inflate(R.layout.layout_single_choose, null);
            llContainer.addView(tv);
            tv.setText(valueBean.getName());
            if (valueBean.isChecked()) {
                ViewUtil.setRightIcon(tv, R.drawable.verify_selected);
            } else {
                ViewUtil.setRightIcon(tv, R.drawable.verify_normal);
            }
        }
    }
}
