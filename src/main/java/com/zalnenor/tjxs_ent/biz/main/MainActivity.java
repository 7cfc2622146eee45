/*
 * Drives the app's home screen: a pull-to-refresh, paged order list headed by cached banners, plus
 * badge counts, push registration and pop-up dialogs for push messages. Each refresh resets the
 * page to zero and also fetches the unread-article and timeout-order counts, while load-more asks
 * for the next page. Results come back through the contract View callbacks and are rebuilt into
 * the shared row list that the adapter displays. Push dialogs are kept by message id so that a
 * later dismiss event can close them. Scrolling fades in the title bar, and pressing back twice
 * within a short window ends the process.
 */
package com.zalnenor.tjxs_ent.biz.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.entlib.utils.dialog.DialogMgr;
import com.zalnenor.entlib.utils.dialog.listener.DialogListener;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.biz.main.adapter.MainAdapter;
import com.zalnenor.tjxs_ent.biz.mine.EntInfoActivity;
import com.zalnenor.tjxs_ent.biz.mine.MineActivity;
import com.zalnenor.tjxs_ent.biz.mine.ProDialogFragment;
import com.zalnenor.tjxs_ent.biz.msg.MsgListActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderDetActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderListActivity;
import com.zalnenor.tjxs_ent.biz.requirement.ReleaseActivity;
import com.zalnenor.tjxs_ent.biz.timeout.TimeOutOrderActivity;
import com.zalnenor.tjxs_ent.dao.entity.BannerBean;
import com.zalnenor.tjxs_ent.dao.entity.PushBean;
import com.zalnenor.tjxs_ent.dao.entity.UpdateInfoBean;
import com.zalnenor.tjxs_ent.dao.impl.BannerDao;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;
import com.zalnenor.tjxs_ent.dao.impl.PushDao;
import com.zalnenor.tjxs_ent.dao.impl.UpdateInfoDao;
import com.zalnenor.tjxs_ent.event.ImpTipsEvent;
import com.zalnenor.tjxs_ent.event.MsgNoticeDismissEvent;
import com.zalnenor.tjxs_ent.event.MsgNoticeEvent;
import com.zalnenor.tjxs_ent.event.OrderStatusChangedEvent;
import com.zalnenor.tjxs_ent.http.model.requestparam.PushHistoryReadParam;
import com.zalnenor.tjxs_ent.http.model.response.ArticleUnreadResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderBean;
import com.zalnenor.tjxs_ent.http.model.response.OrderDetResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderOrdersResponse;
import com.zalnenor.tjxs_ent.http.model.response.StartWorkTimeResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.ArticleUnreadContract;
import com.zalnenor.tjxs_ent.presenter.contract.ClientIdContract;
import com.zalnenor.tjxs_ent.presenter.contract.OrderOrdersContract;
import com.zalnenor.tjxs_ent.presenter.contract.OrderPreviewContract;
import com.zalnenor.tjxs_ent.presenter.contract.TimeOutCountContract;
import com.zalnenor.tjxs_ent.presenter.impl.ArticleUnreadPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.ClientIdPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderOrdersPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderPreviewPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.TimeOutCountPresenterImpl;
import com.zalnenor.tjxs_ent.utils.JumpUtil;
import com.zalnenor.tjxs_ent.utils.ListUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity
        implements OrderOrdersContract.View,
        ClientIdContract.View,
        ArticleUnreadContract.View,
        OrderPreviewContract.View, TimeOutCountContract.View {

    private static final int EXIT_DELAY_TIME = 2000;//再按一次退出的延迟时间
    /**
     * Static, so every instance of this screen shares the same double-back-press state, and it
     * outlives the activity.
     */
    private static Boolean isExit = false;

    @Inject
    OrderOrdersPresenterImpl mOrdersPresenter;
    @Inject
    ClientIdPresenterImpl mClientIdPresenter;
    @Inject
    ArticleUnreadPresenterImpl mArticleUnreadPresenter;
    @Inject
    OrderPreviewPresenterImpl mOrderPreviewPresenter;
    @Inject
    TimeOutCountPresenterImpl mTimeOutCountPresenter;

    @BindView(R.id.rcv_main)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.view_title)
    View view_title;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_mine_red)
    ImageView iv_mine_red;
    @BindView(R.id.iv_needs)
    ImageView iv_needs;
    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;
    @BindView(R.id.tv_timeout_num)
    TextView tv_timeout_num;
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;
    @BindView(R.id.fl_mine)
    FrameLayout fl_mine;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;

    private MainAdapter mAdapter;
    private UpdateInfoBean updateInfoBean;
    /**
     * Raw orders gathered across all loaded pages; it is only used to decide whether the empty
     * placeholder row is needed.
     */
    private List<OrderBean> orderList = new ArrayList<>();
    private List<BannerBean> banners = new ArrayList<>();
    /**
     * Row list shared with the adapter, made of a banner row, a row tagged 4 with null data, order
     * rows and an optional placeholder.
     */
    private List<BaseRecyclerData> list = new ArrayList<>();
    /**
     * Remembers whether the last request was a refresh, so that the response and error handlers
     * know whether to replace rows or append them and how to finish the refresh header.
     */
    private boolean isRefresh = true;
    /**
     * Zero-based page index sent with each order request; it is reset to 0 on refresh and
     * incremented on load-more.
     */
    private int mPage;
    /**
     * Running vertical scroll offset in pixels, summed from each onScrolled delta and used to work
     * out the title alpha.
     */
    private double total = 0d;
    private ProDialogFragment proDialogFragment;
    /**
     * Stays false until push registration succeeds, so every resume before that asks again to bind
     * the client id.
     */
    private boolean isBindPush = false;
    /**
     * Open push dialogs keyed by message net id; putting a second dialog with the same id replaces
     * the earlier entry.
     */
    private LongSparseArray<Dialog> mPushDialogs = new LongSparseArray<>();

    /**
     * Starts this screen from the given activity and applies the shared enter transition.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    /**
     * The presenters must be injected before attachView is called, or the fields are still null;
     * onDestroyActivity reverses both the event registration and the attachments.
     */
    @Override
    public void initInject() {
        super.initInject();
        EntLib.eventRegister(this);
        getActivityComponent().inject(this);
        mOrdersPresenter.attachView(this);
        mClientIdPresenter.attachView(this);
        mArticleUnreadPresenter.attachView(this);
        mOrderPreviewPresenter.attachView(this);
        mTimeOutCountPresenter.attachView(this);
    }

    /**
     * At this point isRefresh is still true, so setRecyclerData(null) rebuilds the header rows and
     * the placeholder from cached banners before any network result arrives.
     */
    @Override
    public void initEventAndData() {
        initRecyclerView();
        banners = BannerDao.getInstance().getBannerList();
        setRecyclerData(null);
        if (getIntent().getBooleanExtra("extra_check_update", false)) {
            checkVersion();
        }
        checkUnReadPush();
    }

    @Override
    public void onResumeActivity() {
        super.onResumeActivity();
        // Each resume triggers onRefresh, which calls requestData(true), so the list, the unread
        // count and the timeout count reload whenever the screen comes back.
        refreshLayout.autoRefresh();
        if (mAdapter != null && mAdapter.getBannerView() != null) {
            mAdapter.getBannerView().start();
        }
        //向信鸽绑定当前用户ID
        if (!isBindPush) {
            mClientIdPresenter.clientIdBind(EntUserMgr.getInstance().getEntUser().getUid());
        }
    }

    @Override
    public void onPauseActivity() {
        super.onPauseActivity();
        // Pauses the banner while the screen is hidden; it starts again in onResumeActivity.
        if (mAdapter != null && mAdapter.getBannerView() != null) {
            mAdapter.getBannerView().pause();
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        EntLib.eventUnRegister(this);
        mOrdersPresenter.detachView();
        mClientIdPresenter.detachView();
        mArticleUnreadPresenter.detachView();
        mOrderPreviewPresenter.detachView();
        mTimeOutCountPresenter.detachView();
        // Closes any update dialog that is still showing before the activity goes away.
        if (proDialogFragment != null && !proDialogFragment.isRemoving()) {
            proDialogFragment.dismissDialog();
            proDialogFragment = null;
        }
    }

    @OnClick({R.id.iv_needs,
            R.id.fl_msg,
            R.id.fl_mine,
            R.id.ll_order,
            R.id.fl_timeout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_needs:
                // The loading dialog is dismissed either in setStartWorkTime on success or in
                // showError, which handles this request's error codes.
                showLoadingDialog();
                mOrderPreviewPresenter.getStartWorkTimeResponse();
                break;
            case R.id.fl_msg:
                //消息列表
                MsgListActivity.start(this);
                break;
            case R.id.fl_timeout:
                //超时订单
                TimeOutOrderActivity.start(this, "", true);
                break;
            case R.id.fl_mine:
                //我的
                MineActivity.start(this);
                break;
            case R.id.ll_order:
                //我的需求
                OrderListActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * 信鸽推送初始化
     */
    private void initXinGePush(String account) {
        //这一句用来开启信鸽的log
        XGPushConfig.enableDebug(this, EntLib.isDebug);
        XGPushManager.setTag(this, "TJXS_PUSH_TAG");
        XGPushConfig.enableOtherPush(getApplicationContext(), false);//关闭第三方推送
        // 注册接口
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                // The account is bound only after the device registers, and the flag set here
                // stops onResumeActivity from asking for a new binding.
                XGPushManager.bindAccount(MainActivity.this, account);
                isBindPush = true;
                Log.d("TJXS_PUSH_TAG", "注册成功，设备token为：" + data + "，account为：" + account);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                // On failure isBindPush stays false, so the next resume starts binding again.
                Log.e("TJXS_PUSH_TAG", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }

    public void checkVersion() {
        // Reads the update info stored locally; a forced value of 1 asks the dialog for its
        // forced-update mode.
        updateInfoBean = UpdateInfoDao.getInstance().getUpdateInfo();
        //43 为当前版本号
        if (updateInfoBean != null && 43 < updateInfoBean.getVerCode()) {
            proDialogFragment = ProDialogFragment.newInstance(updateInfoBean.getForced() == 1);
            proDialogFragment.show(getSupportFragmentManager(), "update");
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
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
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with a density of 2 the fade distance is 326 px, so after 163 px of
                // downward scroll total / 326 * 255 gives 127, about half opacity; total is a
                // double, so the division is not truncated.
                total += dy;
                int alpha = (int) (total / (int) (163 * EntLib.density) * 255);
                setTitleAlphaAndVisiable(alpha);
            }
        });
        // The adapter is built on the same list that setRecyclerData clears and refills.
        mAdapter = new MainAdapter(this, list);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                // Only rows that wrap an OrderBean open the detail screen; banner, header and
                // placeholder rows ignore clicks.
                if (bean.getData() instanceof OrderBean) {
                    OrderDetActivity.start(MainActivity.this, ((OrderBean) bean.getData()).getOrderNo());
                }
            }
        });
    }

    /**
     * Stores the mode for the response handlers; a refresh also reloads both badge counts, and
     * load-more only advances the page.
     */
    private void requestData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (this.isRefresh) {
            mPage = 0;
            mArticleUnreadPresenter.getArticleUnread();
            mTimeOutCountPresenter.getTimeOutOrdersCount();
        } else {
            mPage++;
        }
        // Requests the current page with every other filter left null.
        mOrdersPresenter.loadOrderOrders(
                null,
                mPage,
                null,
                null,
                null,
                null,
                null);
    }

    /**
     * Does nothing if the views are not bound yet; it always ends the refresh or load-more
     * animation before changing rows.
     */
    private void setRecyclerData(OrderOrdersResponse response) {
        if (mRecyclerView == null || mAdapter == null) return;
        ViewUtil.setRefreshComplete(refreshLayout, isRefresh);
        // On an empty or null response a refresh shows only the header rows and the placeholder,
        // while an empty load-more keeps the existing rows as they are.
        if (response == null || response.getData() == null || response.getData().size() == 0) {
            if (isRefresh) {
                list.clear();
                if (banners != null && banners.size() > 0) list.add(new BaseRecyclerData(banners, 3));
                list.add(new BaseRecyclerData(null, 4));
                mAdapter.setData(list);
                checkListSize(true);
            }
            return;
        }

        //下拉刷新
        if (isRefresh) {
            list.clear();
            orderList.clear();
            if (banners != null && banners.size() > 0) list.add(new BaseRecyclerData(banners, 3));
            list.add(new BaseRecyclerData(null, 4));
            // Order rows are wrapped with type 1 after the banner row (added only when banners
            // exist) and the null-data row.
            list.addAll(ListUtil.getData(response.getData(), 1));
            mAdapter.setData(list);
        } else { //上拉加载
            mAdapter.addData(ListUtil.getData(response.getData(), 1));
        }
        // Pages count from zero: with 3 total pages, load-more stays on after page 1 (2 < 3) and
        // turns off after page 2 (3 < 3 is false).
        refreshLayout.setEnableLoadMore(mPage + 1 < response.getTotalPage());
        orderList.addAll(response.getData());
        checkListSize(false);
    }

    /**
     * 处理空布局
     */
    private void checkListSize(boolean isNoMsg) {
        // Appends a placeholder row and turns off load-more when forced, or when no orders have
        // been collected across pages.
        if (isNoMsg || orderList.size() == 0) {
            List<BaseRecyclerData> datas = new ArrayList<>();
            datas.add(new BaseRecyclerData(0, 2));
            mAdapter.addData(datas);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * 处理未读的推送消息
     */
    private void checkUnReadPush() {
        // Each message is marked read locally before its dialog is built, so it is not offered
        // again the next time this screen starts.
        List<PushBean> list = PushDao.getInstance().getUnReadPushList();
        if (list == null || list.size() == 0) return;
        for (PushBean bean : list) {
            PushDao.getInstance().updatePushReaded(bean);
            showDialog2Push(bean);
        }
    }

    /**
     * 显示消息的中间弹窗
     */
    private void showDialog2Push(PushBean bean) {
        // The positive button removes the entry and reports the message read, while the negative
        // button only removes the entry.
        final Dialog dialog = DialogMgr.with(this)
                .setType(3)
                .setTitle(bean.getTitle())
                .setContent(bean.getContent())
                .setPositive(bean.getOkText())
                .setListener(new DialogListener() {
                    @Override
                    public void onPositive() {
                        mPushDialogs.remove(bean.getNetId());
                        requestPushRead(bean);
                    }

                    @Override
                    public void onNegative() {
                        mPushDialogs.remove(bean.getNetId());
                    }
                }).create();
        // Stored under its net id so that onNotificationClickEvent can find and dismiss it.
        mPushDialogs.put(bean.getNetId(), dialog);
    }

    /**
     * 消息已读
     */
    private void requestPushRead(final PushBean bean) {
        // Reports the message as read on the server, then follows the message link whether that
        // call succeeds or fails.
        HttpManager.getInstance().getGsonHttpApi()
                .PUSH_HISTORY_READ(new PushHistoryReadParam(bean.getNetId(), bean.getType().intValue()))
                .compose(RxUtils.<Object>handleResult())
                .compose(RxUtils.<Object>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        JumpUtil.jumpHref(MainActivity.this, bean.getHrefType(), bean.getHref(), bean.getTitle(), true);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        JumpUtil.jumpHref(MainActivity.this, bean.getHrefType(), bean.getHref(), bean.getTitle(), true);
                    }
                });

    }

    /**
     * 设置title 透明度和线显示隐藏
     */
    private void setTitleAlphaAndVisiable(int alpha) {
        // The scroll total can go negative or far past the fade distance, so alpha is clamped to
        // the 0–255 range that setAlpha takes.
        if (alpha < 0) {
            alpha = 0;
        } else if (alpha > 255) {
            alpha = 255;
        }

        // mutate() gives this view its own drawable state, so changing the alpha does not affect
        // other users of the same background resource.
        ll_title.getBackground().mutate().setAlpha(alpha);//0~255透明度值
        tv_top_title.setTextColor(getAlphaColor(alpha));
        view_title.getBackground().mutate().setAlpha(alpha);//0~255透明度值
    }

    /**
     * Text stays fully transparent up to an alpha of 178 and then fades in over 178–255; for
     * example, alpha 216 gives (38/77)*255 = 125, which is hex 7D, so the color is "#7D000000".
     */
    private int getAlphaColor(int alpha) {
        int endAlpha = 0;
        if (alpha > 178) {
            endAlpha = (int) (((alpha - 178) / (255d - 178d)) * 255);
        }
        String temp = Integer.toHexString(endAlpha).toUpperCase();
        // Pads single-digit hex such as "5" to "05" so that the string stays in the 8-digit
        // #AARRGGBB form that parseColor accepts.
        if (temp.length() == 1) {
            temp = "0" + temp;
        }
        String color = "#" + temp + "000000";
        return Color.parseColor(color);
    }


    /**
     * Back presses are routed to the double-press exit logic and the method always returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    /**
     * The first press sets the flag and shows a toast, and a timer clears the flag after
     * EXIT_DELAY_TIME; a second press before then exits.
     */
    private void exitBy2Click() {
        Timer tExit;
        if (!isExit) {
            isExit = true;
            EntLib.showToast(getString(R.string.exit_tips));
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    tExit.cancel();
                }
            }, EXIT_DELAY_TIME);
        } else {
            // Tells the analytics library that the process is being killed, then finishes the
            // activity and ends the process.
            MobclickAgent.onKillProcess(this);
            finish();
            System.exit(0);
        }
    }

    /**
     * Ends any loading or refresh state first, then handles errors by request path; any other path
     * simply shows the message.
     */
    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        if (mRecyclerView != null) ViewUtil.setRefreshComplete(refreshLayout, isRefresh);
        switch (e.getUrl()) {
            case "/order/orders2ent":
                // Undoes the page increment made by a failed load-more, so the next load-more asks
                // for the same page again.
                if (!isRefresh && mPage > 0) mPage--;
                // For this error code the list is rebuilt as header rows plus a placeholder
                // carrying 1 instead of 0, and load-more is turned off.
                if (e.getErrorCode() == -9990001) {
                    list.clear();
                    if (banners != null && banners.size() > 0)
                        list.add(new BaseRecyclerData(banners, 3));
                    list.add(new BaseRecyclerData(null, 4));
                    list.add(new BaseRecyclerData(1, 2));
                    if (mAdapter != null) mAdapter.setData(list);
                    if (mRecyclerView != null) refreshLayout.setEnableLoadMore(false);
                }
                break;
            case "/order/startWorkTime/get":
                // Two error codes open a tips screen with the server message, each with a
                // different button text and boolean; any other error shows a toast.
                if (e.getErrorCode() == 200209) {
                    ImpTipsActivity.start(this, e.getMessage(), "去完善", true);
                } else if (e.getErrorCode() == 200430) {
                    ImpTipsActivity.start(this, e.getMessage(), "关闭", false);
                } else {
                    EntLib.showToast(e.getMessage());
                }
                break;
            default:
                EntLib.showToast(e.getMessage());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStatusChanged(OrderStatusChangedEvent event) {
    }

    /**
     * A push that arrives while this screen is alive is marked read and given a dialog, just like
     * the unread ones found at startup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgNoticeEvent(MsgNoticeEvent event) {
        if (event == null || event.getBean() == null) return;
        PushBean bean = event.getBean();
        PushDao.getInstance().updatePushReaded(bean);
        showDialog2Push(bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationClickEvent(MsgNoticeDismissEvent event) {
        if (event == null) return;
        // Dismisses the dialog for that id if it is still showing and always drops the map entry.
        Dialog dialog = mPushDialogs.get(event.getId());
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        mPushDialogs.remove(event.getId());
    }

    @Override
    public void showOrders(OrderOrdersResponse response) {
        dismissLoadingDialog();
        setRecyclerData(response);
    }

    /**
     * Push setup starts only for a non-empty account; an empty one leaves isBindPush false, so the
     * next resume tries again.
     */
    @Override
    public void onOperSuccess(String account) {
        if (!TextUtils.isEmpty(account))
            initXinGePush(account);
    }

    @Override
    public void showArticleUnread(ArticleUnreadResponse response) {
        tv_msg_num.setVisibility(response == null || response.getCount() == 0 ? View.GONE : View.VISIBLE);
        // The badge is hidden for a null or zero count, and its text is capped at 99, so a count
        // of 150 shows "99".
        tv_msg_num.setText(response == null ? "" : String.valueOf(Math.min(response.getCount(), 99)));
    }

    /**
     * Handles ImpTipsEvent by opening the enterprise info screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImpTipsEvent(ImpTipsEvent event) {
        EntInfoActivity.start(this);
    }

    @Override
    public void onPreviewSuccess(@NonNull OrderDetResponse data) {

    }

    /**
     * Reached after the start-work-time check from the needs button succeeds, and opens the
     * release screen.
     */
    @Override
    public void setStartWorkTime(StartWorkTimeResponse response) {
        dismissLoadingDialog();
        ReleaseActivity.start(this);
    }

    /**
     * 返回超时订单数量
     */
    @Override
    public void showTimeOutOrdersCount(Integer count) {
        // Only the visibility is set, so the badge shows for any positive count and its text is
        // left as it was.
        tv_timeout_num.setVisibility(count == null || count <= 0 ? View.GONE : View.VISIBLE);
    }
}
