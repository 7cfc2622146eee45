/*
 * Shows the tracking of a single shipment. The trace arrives in the fragment arguments through
 * newInstance. initEventAndData fills the header and asks the presenter for trace data using the
 * shipper code and the logistic code. The presenter answers through setTraceData, which sorts the
 * steps newest first into the list, or through showError. The presenter is attached in initInject
 * and detached in onDestroyFragment, so callbacks only reach a live view.
 */
package com.zalnenor.tjxs_ent.biz.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseFragment;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.order.adapter.LogisticStatusItem;
import com.zalnenor.tjxs_ent.http.model.response.LogisticTraceResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.model.LogisticTrace;
import com.zalnenor.tjxs_ent.presenter.contract.LogisticStatusContract;
import com.zalnenor.tjxs_ent.presenter.impl.LogisticStatusPresenterImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * 一个物流单号的物流轨迹：物流公司、单号、收货地址和轨迹列表（最新的在最上面）
 */
public class LogisticStatusFragment extends BaseFragment implements LogisticStatusContract.View {

    /**
     * Argument key written by newInstance and read back in onCreateFragment.
     */
    private static final String EXTRA_TRACE = "extra_trace";

    @Inject
    LogisticStatusPresenterImpl mLogisticStatusPresenter;

    @BindView(R.id.tv_brand_name)
    TextView tv_brand_name;
    @BindView(R.id.tv_logistic_code)
    TextView tv_logistic_code;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rcv_status)
    RecyclerView mRecyclerView;

    private LogisticTrace mTrace;
    private RVAdapter<LogisticTraceResponse.TracesBean> mAdapter;

    /**
     * The trace goes through arguments instead of a field, so it survives the fragment being
     * recreated by the pager.
     */
    public static LogisticStatusFragment newInstance(LogisticTrace trace) {
        LogisticStatusFragment fragment = new LogisticStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_TRACE, trace);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        super.onCreateFragment(savedInstanceState);
        // Missing arguments leave mTrace null. initEventAndData then stops after setting up the
        // empty list.
        mTrace = getArguments() != null ? (LogisticTrace) getArguments().getParcelable(EXTRA_TRACE) : null;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_logistic_status;
    }

    @Override
    public void initInject() {
        super.initInject();
        getFragmentComponent().inject(this);
        mLogisticStatusPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RVAdapter<>(new LogisticStatusItem());
        mRecyclerView.setAdapter(mAdapter);
        // Set before the null check, so it is in place whichever way this method returns.
        setTargetView(mRecyclerView);
        // Without a trace no request is made, and the header views keep their layout defaults.
        if (mTrace == null) {
            return;
        }
        tv_brand_name.setText(mTrace.getBrandName());
        tv_logistic_code.setText(mTrace.getLogisticCode());
        tv_address.setText(mTrace.getAddress());
        // The address row is hidden when the address is null or empty, not just when it is null.
        tv_address.setVisibility(TextUtils.isEmpty(mTrace.getAddress()) ? View.GONE : View.VISIBLE);
        mLogisticStatusPresenter.getTraceData(mTrace.getShipperCode(), mTrace.getLogisticCode());
    }

    @Override
    public void onDestroyFragment() {
        super.onDestroyFragment();
        mLogisticStatusPresenter.detachView();
    }

    @Override
    public void setTraceData(LogisticTraceResponse data) {
        // A null response counts as empty. A non-null one is copied, so the sort below never
        // reorders the response's own list.
        List<LogisticTraceResponse.TracesBean> traces = data == null
                ? new ArrayList<LogisticTraceResponse.TracesBean>()
                : new ArrayList<>(data.getTraces());
        // An empty trace list shows the empty-state message instead of an empty recycler. The 0 is
        // passed through unchanged.
        if (traces.size() == 0) {
            showEmptyError(getString(R.string.screens_logistic_empty), 0);
            return;
        }
        showContent();
        // The first row is drawn as the current step, so the latest trace goes first; the times
        // are "yyyy-MM-dd HH:mm:ss" and sort as text.
        Collections.sort(traces, new Comparator<LogisticTraceResponse.TracesBean>() {
            @Override
            public int compare(LogisticTraceResponse.TracesBean o1, LogisticTraceResponse.TracesBean o2) {
                // Arguments are reversed (o2 against o1), so the order is descending. Of two times
                // in the same format, the later string compares greater and lands above.
                return o2.getAcceptTime().compareTo(o1.getAcceptTime());
            }
        });
        mAdapter.setDatas(traces);
    }

    @Override
    public void showError(RxException e) {
        EntLib.showToast(e.getMessage());
        // Every error shows its message as a toast. Only error code -9990001 also switches to the
        // net-error view.
        if (e.getErrorCode() == -9990001) {
            showNetError();
        }
    }
}
