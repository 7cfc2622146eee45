/*
 * Shows one message category as a paged list: article messages when the type is 1, push history
 * for any other type. Pull-to-refresh and load-more both go through requsetData, which picks the
 * page and the endpoint, and the presenter answers through the show callbacks, which fill the
 * shared mDataList. The isRefresh flag set by the latest request decides whether a response
 * replaces the list or is appended to it. Tapping a row marks it read before it opens, and
 * long-pressing it offers a delete. The top-right button marks every row as read.
 */
package com.zalnenor.tjxs_ent.biz.msg;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.entlib.widget.popupwindow.PopupWindowManager;
import com.zalnenor.entlib.widget.popupwindow.manager.CommonPopupWindow;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.msg.adapter.MsgSecListView;
import com.zalnenor.tjxs_ent.event.MsgNoticeDismissEvent;
import com.zalnenor.tjxs_ent.http.model.response.MsgDetailResponse;
import com.zalnenor.tjxs_ent.http.model.response.MsgListResponse;
import com.zalnenor.tjxs_ent.http.model.response.PushHistoryResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.model.MsgSecDataBean;
import com.zalnenor.tjxs_ent.presenter.contract.MsgListContract;
import com.zalnenor.tjxs_ent.presenter.contract.PushHistoryReadContract;
import com.zalnenor.tjxs_ent.presenter.impl.MsgListPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.PushHistoryReadPresenterImpl;
import com.zalnenor.tjxs_ent.utils.JumpUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 消息二级列表界面
 */

public class MsgSecListActivity extends BaseActivity implements RVAdapter.OnItemClickListener, RVAdapter.OnItemLongClickListener, MsgListContract.View, PushHistoryReadContract.View {

    /**
     * Intent extra keys, used by start to write and by initEventAndData to read back. The title
     * travels under a literal key instead.
     */
    private static final String EXTRA_ID = "extra_id";
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_ICON_UNREAD = "extra_icon_unread";
    private static final String EXTRA_ICON_READED = "extra_icon_readed";

    @BindView(R.id.recyclerview) RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_top_right) LinearLayout ll_top_right;
    @BindView(R.id.tv_top_title) TextView tv_top_title;
    @BindView(R.id.tv_top_right) TextView tv_top_right;

    @Inject MsgListPresenterImpl mMsgListPresenter;
    @Inject MsgSecListView mMsgNotifyView;
    @Inject PushHistoryReadPresenterImpl mPushHistoryReadPresenter;
    private RVAdapter<MsgSecDataBean> mAdapter;
    private List<MsgSecDataBean> mDataList = new ArrayList<>();

    private String mTitle;
    private long mId;
    private int mType;
    private String mIconUnRead;
    private String mIconReaded;

    /**
     * Zero-based page of the latest list request. It goes back to 0 on refresh, goes up by one on
     * load-more, and comes back down when a load-more fails.
     */
    private int mPage;
    /**
     * Set by each requsetData call and read by the response and error callbacks, so they act on
     * the most recent request.
     */
    private boolean isRefresh = true;

    /**
     * Held in a field so the delete button's listener can dismiss the popup that contains it.
     */
    private PopupWindowManager mPopupWindowManager;

    /**
     * The target string is stored under the title key and shows as this screen's title, while the
     * two icon strings are passed on to every row built from a response.
     */
    public static void start(Activity activity, long id, int type, @NonNull String target,
                             @NonNull String iconUnRead, @NonNull String iconReaded) {
        Intent intent = new Intent(activity, MsgSecListActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra("extra_h5_title", target);
        intent.putExtra(EXTRA_ICON_UNREAD, iconUnRead);
        intent.putExtra(EXTRA_ICON_READED, iconReaded);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_msg_sec_list;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mMsgListPresenter.attachView(this);
        mPushHistoryReadPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        Intent intent = getIntent();
        if (intent != null) {
            // When the intent is null, nothing is bound and no load is started.
            mTitle = intent.getStringExtra("extra_h5_title");
            mId = intent.getLongExtra(EXTRA_ID, 0);
            mType = intent.getIntExtra(EXTRA_TYPE, 0);
            mIconUnRead = intent.getStringExtra(EXTRA_ICON_UNREAD);
            mIconReaded = intent.getStringExtra(EXTRA_ICON_READED);

            setTargetView(mRecyclerView);

            tv_top_title.setText(mTitle);
            tv_top_right.setText("全部已读");
            initRecyclerView();

            // Fires the refresh listener, which calls requsetData(true), so the first page loads
            // through the same path as a manual pull.
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mMsgListPresenter.detachView();
        mPushHistoryReadPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.ll_top_right:
                showLoadingDialog();
                // Type 1 marks all articles of this id as read, and any other type marks all push
                // history of that type. clearPushHistorySuccess then updates the rows.
                if (mType == 1) {
                    mPushHistoryReadPresenter.doReadAllArticle(mId);
                } else {
                    mPushHistoryReadPresenter.doReadAllPush(mType);
                }
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requsetData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requsetData(false);

            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(mMsgNotifyView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
    }

    @Override
    public void onItemClick(RVAdapter adapter, View view, final int position) {
        showLoadingDialog();
        // Only sends the read request here. readPushSuccess, called back with the same position,
        // opens the message.
        mPushHistoryReadPresenter.doReadPush(mAdapter.getData(position).getId(), mType, position);
    }

    @Override
    public void onItemLongClick(RVAdapter adapter, final View anchorView, final int position) {
        // The delete button's click uses the position captured at long-press time and the type to
        // choose between deleting an article and deleting a push. pushDeleteSuccess removes that
        // row when the server confirms.
        mPopupWindowManager = new PopupWindowManager();
        mPopupWindowManager.showReminder(this, anchorView, R.layout.item_msg_delete_push, true, new CommonPopupWindow.ViewInterface() {
            @Override
            public void getChildView(View view, int layoutResId) {
                FrameLayout fl_sum = view.findViewById(R.id.fl_sum);
                fl_sum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingDialog();
                        if (mType == 1) {
                            mMsgListPresenter.deleteArticle(mAdapter.getData(position).getId(), position);
                        } else {
                            mMsgListPresenter.deletePush(mAdapter.getData(position).getId(), position);
                        }
                        mPopupWindowManager.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Refresh resets to page 0, and load-more asks for the next page. For example, a refresh
     * followed by two load-mores requests pages 0, 1 and 2.
     */
    private void requsetData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (this.isRefresh) {
            this.mPage = 0;
        } else {
            this.mPage++;
        }
        if (mType == 1) {
            mMsgListPresenter.getMsgList(mId, this.mPage);
        } else {
            mMsgListPresenter.getPushHistory(mType, this.mPage);
        }
    }

    /**
     * 设置推送历史列表数据
     */
    private void setRecyclerData(PushHistoryResponse response) {
        // A null response clears and shows the empty state only on refresh. A null load-more page
        // leaves the list and the load-more setting as they were.
        if (response == null) {
            if (this.isRefresh) {
                this.mDataList.clear();
                showEmptyError(" ", R.drawable.empty_msg);
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            // The count includes this page, and on refresh only this page.
            // For example, with 20 rows held, 15 arriving and a total of 35, load-more is turned off.
            List<MsgSecDataBean> page = MsgSecDataBean.formatPush(this.mTitle, this.mIconUnRead, this.mIconReaded,
                    response.getData());
            int held = (this.isRefresh ? 0 : mDataList.size()) + (page == null ? 0 : page.size());
            setRecyclerData(page, held < response.getTotal());
        }
    }

    /**
     * 设置文章列表数据
     */
    private void setRecyclerData(MsgListResponse response) {
        if (response == null) {
            if (this.isRefresh) {
                this.mDataList.clear();
                showEmptyError(" ", R.drawable.empty_msg);
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            // Article pages rely on the server's isMore flag to decide whether load-more stays on,
            // instead of counting rows against a total.
            setRecyclerData(MsgSecDataBean.formatArticle(this.mTitle, this.mIconUnRead, this.mIconReaded,
                    response.getArticles()), response.isMore());
        }
    }

    /**
     * 刷新UI
     */
    private void setRecyclerData(List<MsgSecDataBean> response, boolean isEnableLoadMore) {
        // A non-empty page replaces the list on refresh or is appended on load-more. An empty
        // load-more page changes nothing, so load-more stays enabled.
        if (response != null && response.size() != 0) {
            showContent();//显示内容
            if (this.isRefresh) {
                mDataList.clear();
            }
            this.mDataList.addAll(response);
            this.mAdapter.setDatas(mDataList);
            mRefreshLayout.setEnableLoadMore(isEnableLoadMore);
        } else {
            if (this.isRefresh) {
                this.mDataList.clear();
                showEmptyError(" ", R.drawable.empty_msg);
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * 跳转h5详情界面
     */
    private void toMsgDetail(int position) {
        // Posts a dismiss event with the message id, follows the href only when there is one, and
        // then sets the row to status 2, the same value set by the read paths.
        MsgSecDataBean bean = this.mAdapter.getData(position);
        EntLib.eventPost(new MsgNoticeDismissEvent(bean.getId()));
        if (!TextUtils.isEmpty(bean.getHref())) {
            JumpUtil.jumpHref(this, bean.getHrefType(), bean.getHref(), null, false);
        }
        bean.setStatus(2);
        this.mAdapter.notifyItemChanged(position);
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // Ends whichever animation, refresh or load-more, the failed request started.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        EntLib.showToast(e.getMessage());
        // A failed load-more gives back its page so the next load-more asks for it again.
        if (!isRefresh && (e.getUrl().equals("/article/articles") || e.getUrl().equals("/push/history"))) {
            mPage--;
        }
        // Only list requests that fail with this error code turn into the network-error view with
        // an emptied list. Any other error leaves the rows on screen.
        if ((e.getUrl().equals("/article/articles") || e.getUrl().equals("/push/history")) && e.getErrorCode() == -9990001) {
            showNetError();
            mDataList.clear();
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMsgList(MsgListResponse response) {
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        setRecyclerData(response);
    }

    @Override
    public void showMsgDetail(int position, MsgDetailResponse response) {
        dismissLoadingDialog();
        if (response != null) {
            // Posts the dismiss event before opening the detail screen with the full response.
            EntLib.eventPost(new MsgNoticeDismissEvent(response.getId()));
            MyMsgDetActivity.start(this, response);
        }
    }


    /**
     * 消息列表成功回调
     */
    @Override
    public void showPushHistory(PushHistoryResponse response) {
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        setRecyclerData(response);
    }

    @Override
    public void pushDeleteSuccess(int pos) {
        dismissLoadingDialog();
        // Removes the row by the position captured at long press. The range rebind starts one row
        // earlier, so deleting row 3 rebinds from row 2, and row 0 rebinds from 0.
        this.mDataList.remove(pos);
        this.mAdapter.notifyItemRemoved(pos);
        this.mAdapter.notifyItemRangeChanged(pos > 0 ? pos - 1 : pos, mDataList.size());

        // If the last row is gone, the screen shows the empty state and turns load-more off, as an
        // empty refresh does.
        if (this.mDataList.size() == 0) {
            showEmptyError(" ", R.drawable.empty_msg);
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void readPushSuccess(int position) {
        // For articles, the detail request goes out while the loading dialog stays up until
        // showMsgDetail closes it, and the row is marked read at once. Pushes close the dialog and
        // open in place through toMsgDetail.
        if (this.mType == 1) {
            mMsgListPresenter.getMsgDetail(position, this.mAdapter.getData(position).getId());
            this.mAdapter.getData(position).setStatus(2);
            this.mAdapter.notifyItemChanged(position);
        } else {
            dismissLoadingDialog();
            toMsgDetail(position);
        }
    }

    @Override
    public void clearPushHistorySuccess() {
        dismissLoadingDialog();
        // Only rows already loaded are set to status 2. Pages loaded later come with whatever
        // status the server gives.
        for (MsgSecDataBean bean : mDataList) {
            bean.setStatus(2);
        }
        this.mAdapter.notifyDataSetChanged();
    }
}
