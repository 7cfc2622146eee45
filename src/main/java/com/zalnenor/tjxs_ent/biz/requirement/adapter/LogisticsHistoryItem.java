/*
 * Shows saved logistics history as tags in a TagFlowLayout. convert unwraps a BaseResponse whose
 * data is the list of LogisticsBean and hands that list to the flow layout. It also wires a delete
 * icon that wipes both the stored records and the shown tags. Tapping a tag posts that bean
 * through EntLib.eventPost and finishes the Activity given to the constructor.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.dao.entity.LogisticsBean;
import com.zalnenor.tjxs_ent.dao.impl.LogisticsDao;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class LogisticsHistoryItem extends BaseRViewItem<Object> {
    private Activity mContext;

    public LogisticsHistoryItem(Activity context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_logistics_history;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof BaseResponse;
    }

    @Override
    public boolean isOpenClick() {
        return false;
    }

    @Override
    public void convert(final RViewHolder holder, Object entity, int position, int itemSize) {
        TagFlowLayout flowLayout = (TagFlowLayout) holder.getView(R.id.tfl_history);
        BaseResponse response = (BaseResponse) entity;
        // Precondition: the response data must be a List of LogisticsBean, because this cast is
        // unchecked.
        final List<LogisticsBean> logisticsBeans = (List<LogisticsBean>) response.getData();
        initAndSetFlowLayoutData(flowLayout, logisticsBeans);
        ImageView ivDelete = (ImageView) holder.getView(R.id.iv_delete);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored records are cleared first. The same list the tag adapter was built
                // around is then emptied in place, and notifyDataChanged redraws the flow layout
                // with no tags.
                LogisticsDao.getInstance().clearAllData();
                logisticsBeans.clear();
                flowLayout.getAdapter().notifyDataChanged();
            }
        });
    }


    private void initAndSetFlowLayoutData(final TagFlowLayout mFlowLayout, final List<LogisticsBean> dataBeans) {
        // A null or empty list hides the whole flow layout, but the adapter and click listener are
        // still set either way.
        if (dataBeans != null && dataBeans.size() > 0) {
            mFlowLayout.setVisibility(View.VISIBLE);
        } else {
            mFlowLayout.setVisibility(View.GONE);
        }
        mFlowLayout.setAdapter(new TagAdapter<LogisticsBean>(dataBeans) {
            @Override
            public View getView(FlowLayout parent, int position, LogisticsBean logisticsBean) {
                // Inflated with the flow layout as parent but not attached, so the tag takes its
                // layout params from it while TagFlowLayout adds the view itself.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_logistics_history, mFlowLayout, false);
                tv.setText(logisticsBean.getName());
                return tv;
            }
        });


        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                if (dataBeans != null) {
                    // The position comes from the tag that was tapped, so it indexes the same list
                    // that built the tags.
                    LogisticsBean logisticsBean = dataBeans.get(position);
                    EntLib.eventPost(logisticsBean);
                    mContext.finish();
                }

                return false;
            }
        });
    }




}
