/*
 * Renders a type 31 level as an optional title plus one row per value. Each row shows the value's
 * name, its recorded text, and its placeholder as the hint. Rows are inflated from a shared layout
 * with the activity, and their trailing image is hidden.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.step.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.model.StepBean;

import java.util.List;

public class StepInputItem extends BaseRViewItem<Object> {

    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    private Activity activity;

    public StepInputItem(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof StepBean.ItemsBean.LevelsBean && ((StepBean.ItemsBean.LevelsBean) entity).getType() == 31;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_step_input;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        StepBean.ItemsBean.LevelsBean bean = (StepBean.ItemsBean.LevelsBean) entity;
        // Clears rows from an earlier bind before adding this level's rows.
        llContainer.removeAllViews();
        List<StepBean.ItemsBean.ValueBean> values = bean.getValues();
        // An empty name hides the title instead of leaving a blank gap; the other branch sets
        // VISIBLE again because a recycled holder may still be GONE from a previous level.
        if (TextUtils.isEmpty(bean.getName())) {
            tvText.setVisibility(View.GONE);
        } else {
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(bean.getName());
        }
        for (StepBean.ItemsBean.ValueBean valueBean : values) {
            final LinearLayout ll_row = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_step_input, null);
            // Explicit params make each row fill the container's width, since inflating with a
            // null parent drops the layout's own root params.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llContainer.addView(ll_row, param);
            TextView tvRowName = ll_row.findViewById(R.id.tv_name);
            EditText etInput = ll_row.findViewById(R.id.et_input);
            ImageView ivRight = ll_row.findViewById(R.id.iv_right);

            tvRowName.setText(valueBean.getName());
            // The hint appears only when the recorded value is empty.
            etInput.setHint(valueBean.getPlaceholder());
            etInput.setText(valueBean.getValue());
            ivRight.setVisibility(View.GONE);

            // Read-only display of the recorded input
            etInput.setEnabled(false);
            // Disabling stops edits, and clearing both focusable flags keeps a tap from moving
            // focus or the cursor into the field.
            etInput.setFocusable(false);
            etInput.setFocusableInTouchMode(false);

        }

    }
}
