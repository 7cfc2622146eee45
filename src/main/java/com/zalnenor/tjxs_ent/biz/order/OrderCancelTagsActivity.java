/*
 * Lets the user choose reasons for cancelling an order and submit the cancellation. On start it
 * reads the order from the launching intent, shows a loading dialog and asks the presenter for the
 * reason tags. The presenter answers through showCancelTags, which fills the list and the tips
 * banner, or through showError. Picking the "other" tag reveals a free-text box. Submit checks the
 * input, then hands the cancel step to OrderOperUtil, whose callback calls the presenter;
 * onOperSuccess posts events and leaves the screen. The presenter is attached in initInject and
 * detached in onDestroyActivity.
 */
package com.zalnenor.tjxs_ent.biz.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.entlib.widget.AndroidBug5497Workaround;
import com.zalnenor.entlib.widget.ExRecyclerView;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.biz.order.adapter.OrderCancelTagsAdapter;
import com.zalnenor.tjxs_ent.event.OrderCancelEvent;
import com.zalnenor.tjxs_ent.event.OrderStatusChangedEvent;
import com.zalnenor.tjxs_ent.http.model.response.ComplainOrderResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderBean;
import com.zalnenor.tjxs_ent.http.model.response.OrderCancelTagResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.OrderOperContract;
import com.zalnenor.tjxs_ent.presenter.impl.OrderOperPresenterImpl;
import com.zalnenor.tjxs_ent.utils.ListUtil;
import com.zalnenor.tjxs_ent.utils.OrderOperUtil;

import java.util.ArrayList;

import javax.inject.Inject;

public class OrderCancelTagsActivity extends BaseActivity
        implements OrderOperContract.View, AndroidBug5497Workaround.OnKeyboardListener {
    /**
     * start() stores the order under this key and initEventAndData reads it back with
     * getParcelableExtra, so both sides must use the same key.
     */
    private static final String EXTRA_ORDER_BEAN = "extra_order_bean";
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.rcv_tags)
    ExRecyclerView mRecyclerView;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    @BindView(R.id.ll_tips)
    LinearLayout ll_tips;
    @BindView(R.id.sv_sum)
    ScrollView sc_sum;
    @BindView(R.id.et_content)
    EditText et_content;
    @Inject
    OrderOperUtil mOperUtil;

    /**
     * Holds the tips from the last tag response, or "" when the response was null; doSubmit passes
     * it on to OrderOperUtil.
     */
    private String mCancelTips;
    private OrderCancelTagsAdapter mAdapter;
    /**
     * Set from the intent extra; stays null when the extra is missing, and in that case no tags
     * are requested.
     */
    private OrderBean mOrderBean;
    @Inject
    OrderOperPresenterImpl mOrderOperPresenter;

    /**
     * Puts the order in as a parcelable extra, because initEventAndData reads it with
     * getParcelableExtra, then applies the screen transition after startActivity.
     */
    public static void start(Activity activity, OrderBean bean) {
        Intent intent = new Intent(activity, OrderCancelTagsActivity.class);
        intent.putExtra(EXTRA_ORDER_BEAN, bean);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_canceltags;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mOrderOperPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        AndroidBug5497Workaround.assistActivity(this);
        setTargetView(mRecyclerView);
        tv_top_title.setText(getString(R.string.order_cancel_tags_title));
        ViewUtil.filterEmoji(et_content, 200);
        // The adapter is created before the tags request so that showCancelTags always has an
        // adapter to fill.
        initRecyclerView();
        Intent intent = getIntent();
        if (intent != null) {
            mOrderBean = intent.getParcelableExtra(EXTRA_ORDER_BEAN);
            // Without an order nothing is requested and no loading dialog is shown, so the list
            // stays empty.
            if (mOrderBean != null) {
                // 请求网络获取数据
                showLoadingDialog();
                mOrderOperPresenter.getCancelTags(mOrderBean.getOrderNo());
            }
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        // Pairs with attachView in initInject.
        mOrderOperPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.iv_close_tips, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.iv_close_tips:
                // Hides the banner only until the next call to setRecyclerData, which sets its
                // visibility again from the tips.
                ll_tips.setVisibility(View.GONE);
                break;
            case R.id.tv_submit:
                doSubmit();
                break;
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderCancelTagsAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        // When the "other" tag is selected, the divider and the edit box appear. The scroll is
        // posted so that it runs after the new views are laid out and fullScroll can reach the
        // real bottom.
        mAdapter.setOnOtherTagsSelectListener(new OrderCancelTagsAdapter.OnOtherTagSelectListener() {
            @Override
            public void onSelect(boolean isSelect) {
                view_line.setVisibility(isSelect ? View.VISIBLE : View.GONE);
                ll_edit.setVisibility(isSelect ? View.VISIBLE : View.GONE);
                if (isSelect)
                    sc_sum.post(new Runnable() {
                        @Override
                        public void run() {
                            sc_sum.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
            }
        });
    }

    /**
     * Example: tips "abc" and three tags show the banner and the list. A null response sets the
     * tips to "", hides the banner and shows the empty state.
     */
    private void setRecyclerData(OrderCancelTagResponse mBean) {
        mCancelTips = mBean == null ? "" : mBean.getTips();
        tv_tips.setText(mCancelTips);
        ll_tips.setVisibility(TextUtils.isEmpty(mCancelTips) ? View.GONE : View.VISIBLE);
        if (mBean == null || mBean.getTags().size() == 0) {
            showEmptyError();
        } else {
            showContent();
            mAdapter.setData(ListUtil.getData(mBean.getTags()));
        }
    }

    /**
     * Checks run in this order: no tag selected; "other" selected with empty text; "other"
     * selected with fewer than 5 characters. The text is trimmed first, so "  ab  " counts as 2
     * characters and is rejected. When "other" is not selected, any text, even empty, is sent
     * unchecked.
     */
    private void doSubmit() {
        final String text = et_content.getText().toString().trim();
        if (mAdapter.getSelectedTags().size() == 0) {
            EntLib.showToast("请选择取消原因");
        } else if (TextUtils.isEmpty(text) && mAdapter.isOtherTagSelect()) {
            EntLib.showToast("请您填写取消工单的详细原因");
        } else if (text.length() < 5 && mAdapter.isOtherTagSelect()) {
            EntLib.showToast("请最少输入5个字符");
        } else {
            // The order counts as complained about when it has a complaint whose number is not 0.
            // The cancel request only goes out when OrderOperUtil invokes the callback.
            mOperUtil.setOper(201)
                    .isComplaining(mOrderBean.getComplain() != null && mOrderBean.getComplain().getComplainNo() != 0L)
                    .setCancelTips(mCancelTips)
                    .setCallBack(new OrderOperUtil.CallBack() {
                        @Override
                        public void onOrderOper() {
                            showLoadingDialog();
                            // Sends the trimmed text captured when submit was pressed, not the
                            // current contents of the box.
                            mOrderOperPresenter.cancelOrder(mOrderBean.getOrderNo(), text, mAdapter.getSelectedTags());
                        }
                    });
        }
    }

    @Override
    public void onDeleteSuccess(String msg) {
    }

    @Override
    public void onComplainOrderSuccess(ComplainOrderResponse response) {
    }

    @Override
    public void showError(RxException exception) {
        dismissLoadingDialog();
        EntLib.showToast(exception.getMessage());
        // Every error closes the dialog and shows its message. The page switches to the
        // network-error view only for the tips URL paired with this exact code.
        if (exception.getUrl().equals("/order/cancel/tips") && exception.getErrorCode() == -9990001)
            showNetError();
    }

    @Override
    public void showCancelTags(OrderCancelTagResponse response) {
        dismissLoadingDialog();
        setRecyclerData(response);
    }

    @Override
    public void onOperSuccess(String msg) {
        dismissLoadingDialog();
        // Both events are posted before the screen closes.
        EntLib.eventPost(new OrderCancelEvent());
        EntLib.eventPost(new OrderStatusChangedEvent());
        doCommonBack();
    }

    @Override
    public void onShow(boolean show, int keyboardHeight) {
        // Hides the reason list while the keyboard is showing and brings it back when the keyboard
        // closes.
        mRecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }
}
