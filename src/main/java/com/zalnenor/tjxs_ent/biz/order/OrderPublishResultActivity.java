/*
 * Shows the result of publishing an order and offers follow-up actions: view the order, return
 * home, continue paying, or publish again. start handles the parent case with a success flag and
 * failure reason, while startForChild always shows a success screen for a child order.
 * initEventAndData picks the title, background colour, icon and buttons from these extras.
 * Publishing again chains two requests: OrderDetPresenterImpl loads the order, then showOrderDet
 * stores it and asks CategoryPresenterImpl for categories. setCategoryData then matches the
 * order's items to those categories and opens ReleaseActivity, either prefilled or blank.
 */
package com.zalnenor.tjxs_ent.biz.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.biz.main.MainActivity;
import com.zalnenor.tjxs_ent.biz.requirement.ReleaseActivity;
import com.zalnenor.tjxs_ent.event.OrderPublishEvent;
import com.zalnenor.tjxs_ent.http.model.response.CategoryResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderDetResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.model.OrderItemsBean;
import com.zalnenor.tjxs_ent.presenter.contract.CategoryContract;
import com.zalnenor.tjxs_ent.presenter.contract.OrderDetContract;
import com.zalnenor.tjxs_ent.presenter.impl.CategoryPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderDetPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderPublishResultActivity extends BaseActivity
        implements OrderDetContract.View, CategoryContract.View {
    private static final String EXTRA_INTO_WAY = "extra_into_way";
    private static final String EXTRA_ORDER_RESULT = "EXTRA_ORDER_RESULT";
    private static final String EXTRA_ORDER_NO = "EXTRA_ORDER_NO";
    private static final String EXTRA_FAILED_REASON = "EXTRA_FAILED_REASON";

    /**
     * Values carried in EXTRA_INTO_WAY. When the extra is missing, initEventAndData falls back to
     * the parent case.
     */
    private static final int EXTRA_INTO_FOR_CHILD = 1;
    private static final int EXTRA_INTO_FOR_PARENT = 2;

    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_back)
    TextView tv_top_back;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_show_order)
    TextView tv_show_order;
    @BindView(R.id.tv_pay_continue)
    TextView tv_pay_continue;

    @Inject
    OrderDetPresenterImpl mOrderDetPresenterImpl;
    @Inject
    CategoryPresenterImpl mCategoryPresenterImpl;

    private long orderNo;
    private String failedReason;
    /**
     * Set by showOrderDet and read by setCategoryData, linking the two requests of the
     * publish-again path.
     */
    private OrderDetResponse orderDetResponse;

    public static void start(Activity activity, Boolean isSuccess, long orderNo, String failedReason) {
        Intent intent = new Intent(activity, OrderPublishResultActivity.class);
        intent.putExtra(EXTRA_INTO_WAY, EXTRA_INTO_FOR_PARENT);
        intent.putExtra(EXTRA_ORDER_RESULT, isSuccess);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        intent.putExtra(EXTRA_FAILED_REASON, failedReason);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    /**
     * Carries no success flag, so the child case always shows the success layout.
     */
    public static void startForChild(Activity activity, long orderNo) {
        Intent intent = new Intent(activity, OrderPublishResultActivity.class);
        intent.putExtra(EXTRA_INTO_WAY, EXTRA_INTO_FOR_CHILD);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mOrderDetPresenterImpl.attachView(this);
        // Both presenters must be attached after injection, since either may deliver a callback on
        // the publish-again path.
        mCategoryPresenterImpl.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mOrderDetPresenterImpl.detachView();
        mCategoryPresenterImpl.detachView();
    }

    @Override
    public int getLayout() {
        return R.layout.acitvity_order_publish_result;
    }

    @Override
    public void initEventAndData() {
        // The top back arrow is hidden, so this screen is normally left through its action
        // buttons.
        tv_top_back.setVisibility(View.GONE);

        // Defaults when extras are missing: parent case, success true, order number 0, and a null
        // failure reason.
        int into_way = getIntent().getIntExtra(EXTRA_INTO_WAY, EXTRA_INTO_FOR_PARENT);
        boolean isSuccess = getIntent().getBooleanExtra(EXTRA_ORDER_RESULT, true);
        orderNo = getIntent().getLongExtra(EXTRA_ORDER_NO, 0);
        failedReason = getIntent().getStringExtra(EXTRA_FAILED_REASON);

        switch (into_way) {
            case EXTRA_INTO_FOR_CHILD:
                llBg.setBackgroundColor(getResources().getColor(R.color.color_fc8144));
                tvTopTitle.setText(getString(R.string.order_pub_title_child));
                tv_pay_continue.setVisibility(View.GONE);
                tv_show_order.setVisibility(View.VISIBLE);
                tvResult.setText(getString(R.string.order_pub_msg_child));
                ViewUtil.setLeftIcon(this, tvResult, R.drawable.order_publish_success, 7);
                // The order number fills the format argument of order_pub_no, so a child order
                // shows the same numbered line as a parent success.
                tvTips.setText(getString(R.string.order_pub_no, orderNo));
                break;
            case EXTRA_INTO_FOR_PARENT:
                if (isSuccess) {
                    llBg.setBackgroundColor(getResources().getColor(R.color.color_fc8144));
                    tvTopTitle.setText(getString(R.string.order_pub_title_success));
                    tv_pay_continue.setVisibility(View.GONE);
                    tv_show_order.setVisibility(View.VISIBLE);
                    tvResult.setText(getString(R.string.order_pub_success));
                    ViewUtil.setLeftIcon(this, tvResult, R.drawable.order_publish_success, 7);
                    tvTips.setText(getString(R.string.order_pub_no, orderNo));
                } else {
                    llBg.setBackgroundColor(getResources().getColor(R.color.color_B6B5B5));
                    tvTopTitle.setText(getString(R.string.order_pub_title_failed));
                    tv_pay_continue.setVisibility(View.VISIBLE);
                    tv_show_order.setVisibility(View.GONE);
                    tvResult.setText(getString(R.string.order_pub_failed));
                    ViewUtil.setLeftIcon(this, tvResult, R.drawable.order_publish_failed, 7);
                    // The reason is shown as passed to start, and can be null when none was given.
                    tvTips.setText(failedReason);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 继续支付 查看订单 返回首页
     */
    @OnClick({R.id.tv_pay_continue, R.id.tv_show_order, R.id.tv_back_main, R.id.tv_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_continue:
                // Continuing payment only goes back through doCommonBack; no payment request is
                // made here.
                doCommonBack();
                break;
            case R.id.tv_show_order:
                //展示订单
                OrderDetActivity.start(this, orderNo);
                // Finishing after the start means going back from the order details does not
                // return to this result screen.
                finish();
                break;
            case R.id.tv_back_main:
                //返回首页
                EntLib.eventPost(new OrderPublishEvent());
                MainActivity.start(this);
                finish();
                outOverridePendingTransition(this);
                break;
            case R.id.tv_again:
                // The loading dialog stays up across both chained requests. It is closed by the
                // empty-order branch of showOrderDet, by showError, or by setCategoryData.
                showLoadingDialog();
                mOrderDetPresenterImpl.getOrderDet(orderNo);
                break;

            default:
                break;
        }
    }


    @Override
    public void showOrderDet(OrderDetResponse response) {
        // An order that is missing, or that has no items, stops the chain here with a data-error
        // toast.
        if (response == null || response.getOrder() == null
                || response.getOrder().getOrderItems().size() <= 0) {
            dismissLoadingDialog();
            EntLib.showToast("数据异常");
            return;
        }
        orderDetResponse = response;
        // The dialog is left open on purpose, because the category request is still pending.
        mCategoryPresenterImpl.rePublishGetCategoryData(orderDetResponse.getOrder());
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }

    @Override
    public void setCategoryData(List<CategoryResponse> categoryData) {
        dismissLoadingDialog();
        // With no category data a blank release screen opens, and this screen is not finished, so
        // it stays underneath.
        if (categoryData == null) {
            ReleaseActivity.start(this);
            return;
        }
        // When no stored order exists, nothing opens and this screen stays as it is.
        if (orderDetResponse == null
                || orderDetResponse.getOrder() == null
                || orderDetResponse.getOrder().getOrderItems().size() <= 0) {
            return;
        }
        List<OrderItemsBean> orderItems = orderDetResponse.getOrder().getOrderItems();
        ArrayList<CategoryResponse> chosenCategory = new ArrayList<>();
        // Items keep their order, and each takes the first category whose id equals its serviceId,
        // which gets its number set from the item's count. Example: items with serviceId 5 (num 2)
        // and serviceId 9 (num 1) against categories 5 and 7 yield only category 5 with number
        // "2".
        for (OrderItemsBean orderItem : orderItems) {
            for (CategoryResponse categoryDatum : categoryData) {
                if (categoryDatum.getId() == orderItem.getServiceId()) {
                    categoryDatum.setNumber(orderItem.getNum()+ "");
                    chosenCategory.add(categoryDatum);
                    break;
                }
            }
        }
        // If no item matched any category, the release screen opens blank instead.
        if (chosenCategory.size() > 0) {
            ReleaseActivity.start(this, orderDetResponse.getOrder(), chosenCategory);
        } else {
            ReleaseActivity.start(this);
        }
        // Finishing here means a completed publish-again path does not come back to this result
        // screen.
        finish();
    }
}
