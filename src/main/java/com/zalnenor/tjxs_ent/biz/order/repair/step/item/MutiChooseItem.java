/*
 * Renders a level of type 21 as a title plus one row per value, each row carrying a selected or
 * normal right icon according to the value's checked flag. No listeners are set, so the rows only
 * display the recorded choice.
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

public class MutiChooseItem extends BaseRViewItem<Object> {

    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof StepBean.ItemsBean.LevelsBean && ((StepBean.ItemsBean.LevelsBean) entity).getType() == 21;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_step_muti_choose;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        StepBean.ItemsBean.LevelsBean bean = (StepBean.ItemsBean.LevelsBean) entity;
        tvText.setText(bean.getName());
        // Clears rows left from an earlier bind; without this, a recycled holder would pile up
        // rows across binds. A level with three values always ends up with exactly three rows.
        llContainer.removeAllViews();
        List<StepBean.ItemsBean.ValueBean> values = bean.getValues();
        for (StepBean.ItemsBean.ValueBean valueBean : values) {
            // Inflated with no parent, so the row layout's own root params are dropped and the
            // container applies its defaults.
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
