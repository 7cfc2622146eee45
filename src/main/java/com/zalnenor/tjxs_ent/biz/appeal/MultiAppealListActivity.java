/*
 * Shows one order's summary together with all appeals already filed against it, all taken from the
 * AppealMultiListParam passed to start(). The top-right button, enabled only when the param allows
 * a new appeal, asks the order presenter to start a complaint, and onComplainOrderSuccess then
 * opens CreateAppealActivity with the response. When any screen posts CreateAppealEvent, the list
 * is reloaded through the complaints presenter and redrawn by showOrderComplains. Tapping an
 * entry's summary area opens that appeal's detail. Both presenters are attached, and the event bus
 * is registered, in initInject, and all of these are released in onDestroyActivity.
 */
package com.zalnenor.tjxs_ent.biz.appeal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.biz.appeal.adapter.AppealMultiListAdapter;
import com.zalnenor.tjxs_ent.event.CreateAppealEvent;
import com.zalnenor.tjxs_ent.http.model.response.ComplainOrderResponse;
import com.zalnenor.tjxs_ent.http.model.response.ComplainsBean;
import com.zalnenor.tjxs_ent.http.model.response.OrderCancelTagResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.model.AppealMultiListParam;
import com.zalnenor.tjxs_ent.presenter.contract.OrderComplainsContract;
import com.zalnenor.tjxs_ent.presenter.contract.OrderOperContract;
import com.zalnenor.tjxs_ent.presenter.impl.OrderComplainsPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderOperPresenterImpl;
import com.zalnenor.tjxs_ent.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申诉列表(多条)
 */

public class MultiAppealListActivity extends BaseActivity implements OrderOperContract.View, OrderComplainsContract.View {
    @BindView(R.id.tv_top_right)
    TextView tv_right;
    @BindView(R.id.tv_top_title)
    TextView tv_title;
    @BindView(R.id.ll_top_right)
    LinearLayout ll_right;
    @BindView(R.id.rcv_appeal_multi_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_ctime)
    TextView tv_ctime;

    @BindView(R.id.tv_device_key)
    TextView tv_device_key;
    @BindView(R.id.tv_device_key_2)
    TextView tv_device_key_2;

    @BindView(R.id.tv_orderno_key)
    TextView tv_orderno_key;
    @BindView(R.id.tv_orderno_key_2)
    TextView tv_orderno_key_2;

    @BindView(R.id.tv_ctime_key)
    TextView tv_ctime_key;
    @BindView(R.id.tv_ctime_key_2)
    TextView tv_ctime_key_2;

    @Inject
    OrderComplainsPresenterImpl mOrderComplainsPresenter;
    @Inject
    OrderOperPresenterImpl mOrderOperPresenter;

    private AppealMultiListAdapter mAdapter;
    /**
     * Backing rows for the adapter; it is refilled in place by initData, so the adapter keeps the
     * same list object.
     */
    private List<BaseRecyclerData> list = new ArrayList<>();

    private static final String EXTRA_PARAM = "EXTRA_PARAM";

    private AppealMultiListParam mParam;

    public static void start(Context context, AppealMultiListParam param) {
        Intent intent = new Intent(context, MultiAppealListActivity.class);
        intent.putExtra(EXTRA_PARAM, param);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_appeal_multi_list;
    }

    @Override
    public void initInject() {
        super.initInject();
        EntLib.eventRegister(this);
        getActivityComponent().inject(this);
        mOrderOperPresenter.attachView(this);
        mOrderComplainsPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_title.setText(getString(R.string.appeal_list_title));
        tv_right.setText(getString(R.string.appeal_create_title));
        Intent intent = getIntent();
        if (null != intent) {
            mParam = intent.getParcelableExtra(EXTRA_PARAM);
            // When new appeals are not allowed, the button is greyed out and made unclickable, so
            // onViewClicked never receives ll_top_right.
            tv_right.setTextColor(mParam.isCanCreateAppeal() ? getResources().getColor(R.color.color_333333) : getResources().getColor(R.color.CCCCCC));
            ll_right.setEnabled(mParam.isCanCreateAppeal());
            ll_right.setClickable(mParam.isCanCreateAppeal());
            initOrderData();
            // Must run before initData, because initData does nothing while mAdapter is still
            // null.
            initRecyclerView();
            initData(mParam.getComplains());
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        EntLib.eventUnRegister(this);
        mOrderOperPresenter.detachView();
        mOrderComplainsPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                finish();
                outOverridePendingTransition(this);
                break;
            case R.id.ll_top_right:
                //申诉
                if (null != mParam) {
                    // The loading dialog is dismissed either in showError or in
                    // onComplainOrderSuccess.
                    showLoadingDialog();
                    mOrderOperPresenter.complaintOrder(mParam.getOrderNo());
                }
                break;
            default:
                break;
        }
    }

    private void initOrderData() {
        setTextBold(tv_device_key, tv_device_key_2, tv_orderno_key, tv_orderno_key_2, tv_ctime_key, tv_ctime_key_2);
        tv_device_name.setText(mParam.getDeviceName());
        tv_order_no.setText(String.valueOf(mParam.getOrderNo()));
        // The creation time is shown in the form year-month-day hour:minute, for example 2-digit
        // month and 24-hour time.
        tv_ctime.setText(DateUtil.getDateToString(mParam.getcTime(), "yyyy-MM-dd HH:mm"));
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AppealMultiListAdapter(this, list);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.fl_sum:
                        // Only rows whose data is a ComplainsBean open the detail; other row types
                        // ignore the tap.
                        if (bean.getData() instanceof ComplainsBean) {
                            //申诉详情
                            AppealDtlActivity.start(MultiAppealListActivity.this, ((ComplainsBean) bean.getData()).getComplainNo());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initData(List<ComplainsBean> data) {
        // A null list keeps the rows already shown, while an empty list clears them.
        if (null != mAdapter && null != data) {
            list.clear();
            list.addAll(ListUtil.getData(data));
            mAdapter.setData(list);
        }
    }

    /**
     * Makes each label bold by setting fake bold on its paint; null views are skipped, and any
     * exception is printed rather than thrown.
     */
    public void setTextBold(TextView... textView) {
        for (TextView aTextView : textView) {
            if (null != aTextView) {
                try {
                    Paint paint = aTextView.getPaint();
                    if (null != paint) {
                        paint.setFakeBoldText(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }

    /**
     * These callbacks come from OrderOperContract.View, and on this screen they take no action.
     */
    @Override
    public void showCancelTags(OrderCancelTagResponse responses) {
    }

    @Override
    public void onOperSuccess(String msg) {

    }

    @Override
    public void onDeleteSuccess(String msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateAppeal(CreateAppealEvent event) {
        // Reloads the appeals for this order so that a newly filed appeal appears; the result
        // arrives in showOrderComplains.
        if (null != mParam) {
            mOrderComplainsPresenter.getOrderComplains(mParam.getOrderNo());
        }
    }

    @Override
    public void showOrderComplains(ArrayList<ComplainsBean> datas) {
        initData(datas);
    }

    @Override
    public void onComplainOrderSuccess(ComplainOrderResponse response) {
        // A new appeal screen opens only when the response has both an order and a content list;
        // otherwise, the dialog is just dismissed.
        dismissLoadingDialog();
        if (null != response && null != response.getOrder() && null != response.getContents()) {
            CreateAppealActivity.start(this, response);
        }
    }
}
