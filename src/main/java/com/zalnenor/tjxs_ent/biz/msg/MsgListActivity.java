/*
 * Shows the message-type list. Each resume starts a pull-to-refresh, whose listener asks the
 * injected presenter for the types, and the presenter answers through showMsgTypeList or
 * showError. Results are copied into mDataList and handed to an RVAdapter built on the injected
 * MsgListView. Tapping a row opens MsgSecListActivity for that type. The presenter is attached in
 * initInject and detached in onDestroyActivity, and load-more is off, so requests go out only on
 * refresh.
 */
package com.zalnenor.tjxs_ent.biz.msg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.msg.adapter.MsgListView;
import com.zalnenor.tjxs_ent.http.model.response.MsgTypeResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.MsgTypesContract;
import com.zalnenor.tjxs_ent.presenter.impl.MsgTypesPresenterImpl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MsgListActivity extends BaseActivity implements MsgTypesContract.View {
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Inject
    MsgTypesPresenterImpl mMsgTypesPresenter;
    @Inject
    MsgListView mMsgListView;

    private RVAdapter<MsgTypeResponse> mAdapter;
    /**
     * Mirrors the adapter's rows; item clicks index into it by position, so it must be refilled in
     * step with setDatas.
     */
    private List<MsgTypeResponse> mDataList = new ArrayList<>();

    /**
     * Accepts any Context. A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an
     * activity, and the transition override is applied only when the context is an Activity.
     */
    public static void start(Context activity) {
        Intent intent = new Intent(activity, MsgListActivity.class);
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
        if (activity instanceof Activity) {
            inOverridePendingTransition((Activity) activity);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_msg_list;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mMsgTypesPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText("消息中心");
        setTargetView(mRecyclerView);
        initRecyclerView();
    }

    @Override
    public void onResumeActivity() {
        super.onResumeActivity();
        // Refreshes on every resume, so returning from MsgSecListActivity reloads the types;
        // autoRefresh fires the listener set in initRecyclerView.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mMsgTypesPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back})
    public void onViewClicked() {
        doCommonBack();
    }

    private void initRecyclerView() {
        // Pull-to-refresh only, with no paging.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requsetData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(mMsgListView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // A tap on a row with a null bean or a null icon does nothing; otherwise the id,
                // type, name and both icon values are passed on.
                MsgTypeResponse bean = mDataList.get(position);
                if (bean != null && bean.getIcon() != null) {
                    MsgSecListActivity.start(MsgListActivity.this,
                            bean.getId(), bean.getType(),
                            bean.getName(),
                            bean.getIcon().getDefault_1(),
                            bean.getIcon().getDefault_0());
                }

            }
        });
    }
    /**
     * 请求消息类型列表
     */
    private void requsetData() {
        mMsgTypesPresenter.getMsgTypes();
    }

    /**
     * 设置数据，刷新UI
     *
     * @param datas 消息类型列表
     */
    private void setData(List<MsgTypeResponse> datas) {
        // A null or empty result switches to the empty state and clears mDataList without calling
        // setDatas.
        if (datas == null || datas.size() == 0) {
            showEmptyError();
            mDataList.clear();
            return;
        }
        // Replaces the rows rather than appending to them, so repeated refreshes don't duplicate
        // entries.
        showContent();
        mDataList.clear();
        mDataList.addAll(datas);
        mAdapter.setDatas(mDataList);
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // The refresh indicator is stopped whatever the error.
        ViewUtil.setRefreshComplete(mRefreshLayout, true);
        // Only this request path combined with this exact error code switches to the network-error
        // state and clears mDataList; any other error leaves the current list on screen.
        if (e.getUrl().equals("/article/categories")
                && e.getErrorCode() == -9990001) {
            showNetError();
            mDataList.clear();
        }
    }

    @Override
    public void showMsgTypeList(List<MsgTypeResponse> list) {
        // Stops the refresh indicator before the rows are replaced.
        ViewUtil.setRefreshComplete(mRefreshLayout, true);
        setData(list);
    }
}
