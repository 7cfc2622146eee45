/*
 * Shows a paged, searchable list of past addresses. A refresh reloads page 0 with the current
 * search text, load-more asks for the next page, and each edit of the search text restarts a 500
 * ms timer that then triggers a refresh. The presenter answers through showHistoryAddress or
 * showError, and both rely on the isRefresh and mPage values set by the latest requestData call.
 * Tapping an address row posts its SelectMapNewEvent and closes the screen.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.biz.requirement.adapter.HistoryAddressAdapter;
import com.zalnenor.tjxs_ent.event.SelectMapNewEvent;
import com.zalnenor.tjxs_ent.http.model.response.AddressHistoryResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.HistoryAddressNewContract;
import com.zalnenor.tjxs_ent.presenter.impl.HistoryAddressNewPresenterImpl;
import com.zalnenor.tjxs_ent.utils.ListUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/*
 * 历史地址
 */
public class HistoryAddressActivity extends BaseActivity implements HistoryAddressNewContract.View{
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.refresh_address)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rcv_address)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.fl_close)
    FrameLayout fl_close;

    private HistoryAddressAdapter mAdapter;
    /**
     * Holds refresh results only; pages added by load-more go straight to the adapter, so
     * checkListSize judges emptiness by the refreshed page alone.
     */
    private List<SelectMapNewEvent> list = new ArrayList<>();
    @Inject
    HistoryAddressNewPresenterImpl mHistoryAddressPresenter;

    /**
     * Together with mPage, describes the request in flight; showError uses both to undo a failed
     * load-more.
     */
    private boolean isRefresh = true;
    private int mPage = 0;

    //Search
    private Timer mSearchTimer;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HistoryAddressActivity.class);
        activity.startActivity(intent);
        BaseActivity.inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_history_address;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mHistoryAddressPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.history_addr_title));
        setTargetView(mRecyclerView);
        initSearch();
        initRecyclerView();
        // autoRefresh fires onRefresh, which sends the first request.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mHistoryAddressPresenter.detachView();
        // Cancelling here stops a pending search from refreshing after the screen is gone.
        if(mSearchTimer != null) {
            mSearchTimer.cancel();
            mSearchTimer = null;
        }
    }

    @OnClick({R.id.tv_top_back, R.id.fl_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                ViewUtil.hideInputWindow(this);
                finish();
                BaseActivity.outOverridePendingTransition(this);
                break;
            case R.id.fl_close:
                et_search.setText("");
                break;
            default:
                break;
        }
    }

    private void initSearch() {
        ViewUtil.filterEmoji(et_search, 20);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newText = s.toString();
                // The clear button shows only while there is text, and every change, including a
                // clear through fl_close, restarts the search delay.
                fl_close.setVisibility(TextUtils.isEmpty(newText) ? View.GONE : View.VISIBLE);
                startSearch();
            }
            @Override public void afterTextChanged(Editable s) {}
        });
    }

    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(false);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HistoryAddressAdapter(this, ListUtil.getData(list));
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.ll_sum:
                        // Only rows carrying a SelectMapNewEvent are posted; a tap on any other
                        // kind of row does nothing.
                        if(bean.getData() instanceof SelectMapNewEvent) {
                            EntLib.eventPost(bean.getData());
                            finish();
                            BaseActivity.outOverridePendingTransition(HistoryAddressActivity.this);
                        }
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * A refresh always resets to page 0, and each load-more advances by one; for example, a
     * refresh followed by two load-mores asks for pages 0, 1 and 2. The search text is read at
     * request time, so paging keeps the current filter.
     */
    private void requestData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if(isRefresh) {
            mPage = 0;
        } else {
            mPage++;
        }
        String searchKey = et_search.getText().toString();
        mHistoryAddressPresenter.getHistoryAddress(mPage, searchKey);
    }

    private void setData(AddressHistoryResponse response) {
        if(response != null) {
            showContent();
            if(isRefresh) {
                list.clear();
                list.addAll(response.getData());
                mAdapter.setData(ListUtil.getData(list));
            } else {
                mAdapter.addData(ListUtil.getData(response.getData()));
            }
            // Load-more stays enabled while the adapter holds fewer rows than the server total;
            // for example, 20 shown of 45 keeps it on, while 45 of 45 turns it off.
            mRefreshLayout.setEnableLoadMore(mAdapter.getItemCount() < response.getTotal());
            checkListSize();
        }
    }

    private void checkListSize() {
        // An empty refresh result shows the empty view and also turns load-more off.
        if(list.size() == 0) {
            showEmptyError("暂无历史地址", 0);
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    //延迟500毫秒执行搜索
    private void startSearch() {
        // Cancelling the old timer drops its pending task, so only the last edit within 500 ms
        // leads to a search.
        if(mSearchTimer != null) mSearchTimer.cancel();
        final Timer timer = new Timer();
        mSearchTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A timer that fired just as it was replaced still reaches the UI thread;
                        // this identity check lets only the current timer refresh.
                        if(mSearchTimer != timer) return;
                        mSearchTimer = null;
                        mRefreshLayout.autoRefresh();
                    }
                });
                // Each search has its own Timer, which is cancelled after it fires so its
                // background thread ends.
                timer.cancel();
            }
        }, 500);
    }

    @Override
    public void showError(RxException ex) {
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        // Undoes the increment from requestData so the next load-more asks for the same page
        // again; for example, a failed page 3 sets mPage back to 2.
        if(!isRefresh && mPage > 0) mPage--;
        // The full-screen network error appears only for this url with this code; every other
        // failure shows a toast.
        if("/address/history".equals(ex.getUrl())
                && -9990001 == ex.getErrorCode()) {
            showNetError();
        } else {
            EntLib.showToast(ex.getMessage());
        }
    }

    @Override
    public void showHistoryAddress(AddressHistoryResponse response) {
        // The refresh or load-more indicator is finished first, even when response is null and
        // setData does nothing.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        setData(response);
    }
}
