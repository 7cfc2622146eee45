/*
 * Lists the appeal contents already chosen, one text row each. Every row uses the same layout
 * regardless of view type, and each row's payload is read as an AppealContentsBean.
 */
package com.zalnenor.tjxs_ent.biz.appeal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.AppealContentsBean;

import java.util.List;

/**
 * 新建申诉：已选择的申诉内容列表
 */
public class AppealCreateAdapter extends BaseRecyclerAdapter {

    public AppealCreateAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ItemViewHolder(getItemView(R.layout.item_appeal_create, parent), this);
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        // The payload must be a non-null AppealContentsBean: any other type fails the cast, and a
        // null fails when getContent is called.
        AppealContentsBean bean = (AppealContentsBean) items.get(position).getData();
        ((ItemViewHolder) holder).tv_text.setText(bean.getContent());
    }

    static class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_text)
        TextView tv_text;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
