/*
 * Lists saved addresses so the user can pick one. Tapping a row posts that HistoryAddressResponse
 * on the event bus and closes the screen; the edit icon opens AddressEditActivity. Paging works as
 * on the manager screen: requestData asks HistoryAddressPresenterImpl for a page from the
 * maxOrMinId cursor, and setHistoryData or showError update the shared data list and the load-more
 * switch. Unlike there, the flag here is isRefresh, which is true for a first-page load, and there
 * is no delete popup or event subscription.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.biz.requirement.adapter.ChosenAddrAdapter;
import com.zalnenor.tjxs_ent.http.model.response.HisAddressWrapper;
import com.zalnenor.tjxs_ent.http.model.response.HistoryAddressResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.HistoryAddressContact;
import com.zalnenor.tjxs_ent.presenter.impl.HistoryAddressPresenterImpl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChosenAddressActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener,
        HistoryAddressContact.View {

    @Inject
    HistoryAddressPresenterImpl mHisPresenter;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private ChosenAddrAdapter mAdapter;

    private List<BaseRecyclerData> data;

    /**
     * Empty requests the first page; after a page arrives it holds the last address id, for
     * example "57" when the page ended with id 57.
     */
    private String maxOrMinId = "";
    private int pageSize = 10;
    /**
     * True for a first-page load and false for a load-more; the callbacks read it to choose
     * between replacing and appending.
     */
    private boolean isRefresh;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChosenAddressActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_history_address_chosen;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mHisPresenter.attachView(this);
    }

    @Override
    public void onDestroyActivity() {
        mHisPresenter.detachView();
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(getString(R.string.history_addr_title_chosen));

        data = new ArrayList<>();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChosenAddrAdapter(this, data);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // The boolean here is the reverse of AddressManagerActivity's: true means reload from the
        // start.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(false);
            }
        });
        // Load-more stays off until a response reports more pages.
        refreshLayout.setEnableLoadMore(false);

        showLoadingDialog();
        requestData(true);
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                finish();
                outOverridePendingTransition(this);
                break;
        }
    }

    @Override
    public void onItemClick(View view, final int position, final BaseRecyclerData bean) {
        switch (view.getId()) {
            case R.id.iv_edit:
                AddressEditActivity.start(this, (HistoryAddressResponse)bean.getData());
                break;
            case R.id.rl_item:
                // The chosen address travels as the event itself; any subscriber to
                // HistoryAddressResponse receives it, and then this screen closes.
                HistoryAddressResponse response = (HistoryAddressResponse)bean.getData();
                EntLib.eventPost(response);
                finish();
                outOverridePendingTransition(this);
                break;
        }
    }

    /**
     * A refresh clears the cursor, so the presenter returns the first page.
     */
    public void requestData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            maxOrMinId = "";
        }
        mHisPresenter.getHistoryAddressData(maxOrMinId, pageSize);
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // Passing isRefresh finishes whichever indicator was started, even on error.
        ViewUtil.setRefreshComplete(refreshLayout, isRefresh);

        // Only this error code swaps the list for a single BaseRecyclerData(1, 2) entry; other
        // errors keep the rows and show the message as a toast.
        if (e.getErrorCode() == -9990001) {
            data.clear();
            data.add(new BaseRecyclerData(1, 2));
            mAdapter.setData(data);
        } else {
            EntLib.showToast(e.getMessage());
        }
    }

    @Override
    public void setHistoryData(HisAddressWrapper addressesWrapper) {
        dismissLoadingDialog();
        ViewUtil.setRefreshComplete(refreshLayout, isRefresh);
        if (addressesWrapper != null) {

            if (isRefresh)
                data.clear();

            List<HistoryAddressResponse> addresses = addressesWrapper.getAddressList();

            // An empty first page is shown as one BaseRecyclerData(0, 2) entry, with load-more
            // off.
            if (isRefresh && (addresses == null || addresses.size() == 0)) {
                data.clear();
                data.add(new BaseRecyclerData(0, 2));
                mAdapter.setData(data);
                refreshLayout.setEnableLoadMore(false);
            } else {
                for (HistoryAddressResponse address : addresses){
                    data.add(new BaseRecyclerData(address, 1));
                }
                mAdapter.notifyDataSetChanged();
                // The cursor advances only when rows arrived.
                if (addresses.size() > 0 )
                    maxOrMinId = "" + addresses.get(addresses.size()-1).getId();
                // The response's more flag decides whether pull-up stays enabled.
                if (!addressesWrapper.isMore()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        }
    }
}
