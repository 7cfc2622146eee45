/*
 * Shows services that can be chosen with a quantity, or a state row when there are none. Service
 * rows carry a CategoryResponse, and the state row's data is compared with Integer 1; onBind tells
 * the two kinds apart by holder type. The quantity field writes each edit straight into its
 * CategoryResponse. Choosing or unchoosing goes through setMutextDatas, which adjusts the quantity
 * and redraws every row.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.CategoryResponse;

import java.util.List;

/**
 * 服务事项选择：类型 1 为服务（勾选、数量、单位和最少数量提示），类型 2 为空状态（数据 0 暂无服务，1 网络异常）
 */
public class ServiceTypeAdapter extends BaseRecyclerAdapter {

    /**
     * These match the type given to each BaseRecyclerData; onCreate tests the view type against
     * TYPE_STATE and treats anything else as a service.
     */
    public static final int TYPE_SERVICE = 1;
    public static final int TYPE_STATE = 2;

    public ServiceTypeAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    /**
     * Applies a change of the chosen state: a chosen service without a quantity starts at its
     * minimum, an unchosen one drops its quantity. The list is redrawn.
     */
    public void setMutextDatas(CategoryResponse data) {
        // For a chosen service with no quantity, num 3 gives "3" and num 0 gives "1". An existing
        // quantity is kept.
        if (data.isChosen()) {
            if (TextUtils.isEmpty(data.getNumber())) {
                data.setNumber(String.valueOf(Math.max(data.getNum(), 1)));
            }
        } else {
            data.setNumber(null);
        }
        // Redraws all rows, so binding refreshes the checked state, the quantity and whether it
        // can be edited.
        notifyDataSetChanged();
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPE_STATE) {
            // The state row uses the plain holder, which is how onBind recognises it.
            return new BaseRecyclerViewHolder(getItemView(R.layout.item_default_empty, parent), this);
        }
        final ItemViewHolder holder = new ItemViewHolder(getItemView(R.layout.item_service_type, parent), this);
        holder.setOnClickListener(holder.rb_chosen);
        holder.setOnClickListener(holder.tv_unit);
        holder.et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes each edit into the bean at the holder's position. The checks skip
                // positions outside items as well as the state row.
                int position = holder.getRealPosition();
                if (position >= 0 && position < items.size()
                        && items.get(position).getData() instanceof CategoryResponse) {
                    ((CategoryResponse) items.get(position).getData()).setNumber(s.toString());
                }
            }
        });
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        Object data = items.get(position).getData();
        if (!(holder instanceof ItemViewHolder)) {
            // Data equal to Integer 1 shows the network error text; 0, null or any other value
            // shows the empty-service text.
            boolean netError = Integer.valueOf(1).equals(data);
            ((TextView) holder.itemView.findViewById(R.id.tv_tips))
                    .setText(netError ? R.string.screens_net_error : R.string.screens_service_empty);
            ((ImageView) holder.itemView.findViewById(R.id.iv_img)).setImageResource(0);
            return;
        }
        CategoryResponse bean = (CategoryResponse) data;
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.rb_chosen.setChecked(bean.isChosen());
        itemHolder.tv_name.setText(bean.getName());
        itemHolder.tv_unit.setText(bean.getUnit());
        String number = bean.getNumber() == null ? "" : bean.getNumber();
        // Skipping setText when the text already matches keeps binding from replacing what the
        // user is typing and from firing the watcher.
        if (!TextUtils.equals(itemHolder.et_number.getText(), number)) {
            itemHolder.et_number.setText(number);
        }
        // The quantity can only be typed for a chosen service.
        itemHolder.et_number.setEnabled(bean.isChosen());
        itemHolder.tv_min_tips.setVisibility(bean.isShowTips() ? View.VISIBLE : View.GONE);
        // The tip text is set even when hidden, using the service name and its minimum num.
        itemHolder.tv_min_tips.setText(mContext.getString(R.string.min_tips, bean.getName(), bean.getNum()));
    }

    static class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.rb_chosen)
        RadioButton rb_chosen;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.et_number)
        EditText et_number;
        @BindView(R.id.tv_unit)
        TextView tv_unit;
        @BindView(R.id.tv_min_tips)
        TextView tv_min_tips;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
