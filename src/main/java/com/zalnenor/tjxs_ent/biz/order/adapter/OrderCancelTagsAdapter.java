/*
 * List of cancellation reasons that the user can tick in any combination. Selections live in
 * mArray, keyed by tag id, rather than in the row data. Tapping a row toggles its entry and
 * rebinds every row, so each checkbox mirrors mArray. Callers read the result through
 * getSelectedTags and isOtherTagSelect. OnOtherTagSelectListener is told whenever the tag named 其他
 * changes state.
 */
package com.zalnenor.tjxs_ent.biz.order.adapter;

import android.content.Context;
import android.util.LongSparseArray;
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
import com.zalnenor.tjxs_ent.http.model.response.OrderCancelTagResponse;

import java.util.ArrayList;
import java.util.List;

public class OrderCancelTagsAdapter extends BaseRecyclerAdapter {

    /**
     * Selected tags, keyed by id. Two tags with the same id share one entry, so ticking one ticks
     * both.
     */
    private LongSparseArray<OrderCancelTagResponse.TagsBean> mArray = new LongSparseArray<>();

    private OnOtherTagSelectListener mOtherTagSelectListener;

    public OrderCancelTagsAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ItemViewHolder(getItemView(R.layout.item_order_canceltags, parent), this);
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        // Every item's payload must be a TagsBean, or this cast fails.
        OrderCancelTagResponse.TagsBean response = (OrderCancelTagResponse.TagsBean) items.get(position).getData();
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        //设置顶部分割线
        itemHolder.view_top.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        itemHolder.tv_tag.setText(response.getName());
        // The checkbox state comes only from mArray, so a recycled row never keeps a stale tick.
        itemHolder.cb_select.setChecked(mArray.get(response.getId()) != null);
        // The whole row is the click target. The listener captures the tag bound at this position,
        // and that tag is the one toggled.
        itemHolder.ll_sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mArray.get(response.getId()) == null) {
                    mArray.put(response.getId(), response);
                } else {
                    mArray.remove(response.getId());
                }
                notifyDataSetChanged();
                // The name must match exactly. The listener gets the state after the toggle: true
                // when the tag was just added.
                if (response.getName().equals("其他") && mOtherTagSelectListener != null) {
                    mOtherTagSelectListener.onSelect(mArray.get(response.getId()) != null);
                }
            }
        });
    }

    /**
     * LongSparseArray keeps its keys sorted, so tags come back in ascending id order, not in tap
     * or list order. An empty list means nothing is ticked.
     */
    public List<OrderCancelTagResponse.TagsBean> getSelectedTags(){
        List<OrderCancelTagResponse.TagsBean> list = new ArrayList<>();
        for (int i = 0; i < mArray.size(); i++) {
            list.add(mArray.valueAt(i));
        }
        return list;
    }

    /**
     * Scans the selected tags for one named 其他 and stops at the first match.
     */
    public boolean isOtherTagSelect(){
        boolean isSelected = false;
        for (int i = 0; i < mArray.size(); i++) {
            OrderCancelTagResponse.TagsBean bean = mArray.valueAt(i);
            if (bean.getName().equals("其他")){
                isSelected = true;
                break;
            }
        }
        return isSelected;
    }

    public void setOnOtherTagsSelectListener(OnOtherTagSelectListener listener){
        mOtherTagSelectListener = listener;
    }

    static class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.view_top)
        View view_top;

        @BindView(R.id.cb_select)
        CheckBox cb_select;

        @BindView(R.id.tv_tag)
        TextView tv_tag;

        @BindView(R.id.ll_sum)
        LinearLayout ll_sum;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    /**
     * 选择其他标签的操作
     */
    public interface OnOtherTagSelectListener{
        void onSelect(boolean select);
    }
}
