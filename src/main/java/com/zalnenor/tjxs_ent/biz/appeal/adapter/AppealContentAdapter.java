/*
 * RecyclerView adapter that lists appeal content entries, each with a checkbox, and tracks which
 * entries the user has ticked. onCreate builds a holder per view type, and onBind fills item rows.
 * A tap on a row flips its checkbox and adds the bean to selectList or removes it through
 * operSelected. Selection is matched by bean id rather than object identity, so beans passed in
 * through setSelected still tick rows whose items hold different objects with the same id.
 */
package com.zalnenor.tjxs_ent.biz.appeal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.AppealContentsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppealContentAdapter extends BaseRecyclerAdapter {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_EMPTY = 2;
    /**
     * Mutable list of ticked beans. setSelected replaces it with the caller's own list, and
     * getSelected returns this same list, so changes made outside the adapter show up here.
     */
    private ArrayList<AppealContentsBean> selectList = new ArrayList<>();

    public AppealContentAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    public void setSelected(ArrayList<AppealContentsBean> list) {
        selectList = list;
        notifyDataSetChanged();
    }

    public ArrayList<AppealContentsBean> getSelected() {
        // Sorts in place, so the stored order changes as well; this compiles only because
        // AppealContentsBean is Comparable.
        Collections.sort(selectList);
        return selectList;
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                return new ItemViewHolder(
                        getItemView(R.layout.item_appeal_content, parent),
                        this);
            case TYPE_EMPTY:
                return new EmptyViewHolder(
                        getItemView(R.layout.item_appeal_content_empty, parent),
                        this);
        }
        return null;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, final int position) {
        // Empty rows carry no data, so only TYPE_ITEM rows are filled.
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                final AppealContentsBean bean = (AppealContentsBean) items.get(position).getData();
                final ItemViewHolder itemHolder = (ItemViewHolder) holder;
                // Hides the top spacer on the first row only: position 0 is GONE, and positions 1
                // and later are VISIBLE.
                itemHolder.view_top.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                itemHolder.tv_text.setText(bean.getContent());
                // The checked state is recomputed from selectList on every bind, because a
                // recycled holder still shows the previous row's state.
                itemHolder.cb_select.setChecked(isSelected(bean));
                // The whole row takes the tap. The current checkbox state decides the direction,
                // and the new state is mirrored into selectList.
                itemHolder.ll_sum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemHolder.cb_select.isChecked()) {
                            itemHolder.cb_select.setChecked(false);
                            operSelected(false, bean);
                        } else {
                            itemHolder.cb_select.setChecked(true);
                            operSelected(true, bean);
                        }

                    }
                });
                break;
        }
    }

    private void operSelected(boolean isAdd, AppealContentsBean bean) {
        if (isAdd) {
            selectList.add(bean);
        } else {
            // Removal compares ids, so it also drops an entry that is a different object with the
            // same id as the bean.
            if (selectList != null && selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).getId().equals(bean.getId())) {
                        selectList.remove(i);
                    }
                }
            }
        }

    }

    /**
     * Linear scan by id that stops at the first match and returns false for an empty list.
     */
    private boolean isSelected(AppealContentsBean bean) {
        boolean is = false;
        for (AppealContentsBean model : selectList) {
            if (model.getId().equals(bean.getId())) {
                is = true;
                break;
            }
        }
        return is;
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.view_top)
        View view_top;
        @BindView(R.id.ll_sum)
        LinearLayout ll_sum;
        @BindView(R.id.cb_select)
        CheckBox cb_select;
        @BindView(R.id.tv_text)
        TextView tv_text;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    class EmptyViewHolder extends BaseRecyclerViewHolder {
        public EmptyViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
