/*
 * Shows a message page inside a WebViewFragment in one of two modes. A parcelled MsgDetailResponse
 * gives a fixed title plus a share and like bar with counts. A plain title and URL gives only the
 * page. Share and like requests go through their presenters, and their success callbacks change
 * the counts held in mResponse and redraw the labels. The back button and the hardware keys go to
 * the fragment when there is one.
 */
package com.zalnenor.tjxs_ent.biz.msg;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.biz.common.WebViewFragment;
import com.zalnenor.tjxs_ent.http.model.response.MsgDetailResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.model.ShareBean;
import com.zalnenor.tjxs_ent.presenter.contract.MsgOperContract;
import com.zalnenor.tjxs_ent.presenter.contract.ShareContract;
import com.zalnenor.tjxs_ent.presenter.impl.MsgOperPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.SharePresenterImpl;
import com.umeng.socialize.bean.SHARE_MEDIA;

import javax.inject.Inject;

/**
 * h5消息详情界面
 */

public class MyMsgDetActivity extends BaseActivity implements MsgOperContract.View, ShareContract.View {

    private static final String EXTRA_MSG_BEAN = "extra_msg_bean";

    @BindView(R.id.fl_msg_det) FrameLayout fl_msg_det;
    @BindView(R.id.fl_oper) FrameLayout fl_oper;

    @BindView(R.id.tv_num_forward) TextView tv_num_forward;
    @BindView(R.id.fl_num_forward) FrameLayout fl_num_forward;
    @BindView(R.id.tv_num_like) TextView tv_num_like;
    @BindView(R.id.tv_top_title) TextView tv_top_title;


    @Inject MsgOperPresenterImpl mMsgOperPresenter;
    @Inject SharePresenterImpl mSharePresenter;

    private WebViewFragment mFragment;
    /**
     * Stays null in title-and-URL mode, which makes share, like and the count updates do nothing.
     */
    private MsgDetailResponse mResponse;

    public static void start(Activity activity, MsgDetailResponse response) {
        Intent intent = new Intent(activity, MyMsgDetActivity.class);
        intent.putExtra(EXTRA_MSG_BEAN, response);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    /**
     * Opens the page without detail data, so the share and like bar stays hidden.
     */
    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, MyMsgDetActivity.class);
        intent.putExtra("extra_h5_title", title);
        intent.putExtra("extra_h5_url", url);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_msg_det;
    }

    @Override
    public int getFragmentGroupId() {
        // The container that holds the web fragment.
        return R.id.fl_msg_det;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
        mMsgOperPresenter.attachView(this);
        mSharePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        // The label text is set first and stays whenever a count is zero or no detail data came
        // with the intent.
        tv_num_forward.setText(getString(R.string.mymsg_forward));
        tv_num_like.setText(getString(R.string.mymsg_like));

        // The share and like bar shows only with the message's details.
        fl_oper.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null) {
            mResponse = intent.getParcelableExtra(EXTRA_MSG_BEAN);
            String title = intent.getStringExtra("extra_h5_title");
            String url = intent.getStringExtra("extra_h5_url");

            if (mResponse != null) {//带有消息详情数据
                tv_top_title.setText("详情");
                fl_oper.setVisibility(View.VISIBLE);
                mFragment = WebViewFragment.initWebViewFragment(this, mResponse.getUrl());
                tv_num_like.setSelected(mResponse.getPraise() == 1);//是否点过赞
                // INVISIBLE rather than GONE, so the like button keeps its place when sharing is
                // not allowed.
                fl_num_forward.setVisibility(mResponse.getShare() == 1 ? View.VISIBLE : View.INVISIBLE);//是否可以分享
                updateForwardAndLikeNum();
            } else {//只有标题和链接时
                tv_top_title.setText(TextUtils.isEmpty(title) ? "" : title);
                mFragment = WebViewFragment.initWebViewFragment(this, url);
            }
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mMsgOperPresenter.detachView();
        mSharePresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.fl_num_forward, R.id.fl_num_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                if (mFragment != null) {
                    // With a fragment, back is handed to the fragment's onKeyDown. Only without
                    // one does the screen finish with the exit transition.
                    mFragment.onKeyDown(KeyEvent.KEYCODE_BACK);
                } else {
                    finish();
                    outOverridePendingTransition(this);
                }
                break;
            case R.id.fl_num_forward:
                doShare();
                break;
            case R.id.fl_num_like:
                doLike();
                break;
            default:
                break;
        }
    }

    /**
     * 分享
     */
    private void doShare() {
        // A share value of 0 only shows a toast. Otherwise the share dialog opens, and a completed
        // share comes back through onShareSuccess.
        if (mResponse != null) {
            if (mResponse.getShare() == 0) {
                EntLib.showToast("此消息不能分享");
            } else {
                ShareBean shareBean = new ShareBean(this);
                shareBean.setId(mResponse.getId());
                shareBean.setUrl(mResponse.getUrl());
                shareBean.setThumb(mResponse.getIcon());
                shareBean.setTitle(mResponse.getTitle());
                shareBean.setDescription(mResponse.getDesc());
                mSharePresenter.showShareWithDisplay(shareBean);
            }
        }
    }

    /**
     * 点赞
     */
    private void doLike() {
        if (mResponse != null) {
            // A like value of 1 means already liked, so no second request is sent.
            // doSubmitPraiseSuccess later sets the value to 1.
            if (mResponse.getPraise() == 1) {
                EntLib.showToast("您已点过赞了哟");
            } else {
                showLoadingDialog();
                mMsgOperPresenter.doSubmitPraiseMsg(mResponse.getId());
            }
        }
    }

    /**
     * 转发和点赞数量更新
     */
    private void updateForwardAndLikeNum() {
        if (mResponse != null) {
            // A zero count shows the label text, and any other count shows the number. For
            // example, a share count of 3 shows "3".
            tv_num_forward.setText(mResponse.getShareCount() == 0 ?
                    getString(R.string.mymsg_forward) :
                    String.valueOf(mResponse.getShareCount()));
            tv_num_like.setText(mResponse.getPraiseCount() == 0 ?
                    getString(R.string.mymsg_like) :
                    String.valueOf(mResponse.getPraiseCount()));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When a fragment exists, every key goes to it and its result is returned, so the
        // activity's own handling is never reached.
        return mFragment != null ? mFragment.onKeyDown(keyCode) : super.onKeyDown(keyCode, event);
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }

    /**
     * 分享回调成功
     */
    @Override
    public void onShareSuccess(SHARE_MEDIA platform, int shareType, long id) {
        // Reports the completed share to the server. doSubmitShareSuccess then adds one to the
        // shared count.
        showLoadingDialog();
        mMsgOperPresenter.doSubmitShareMsg(id, shareType);
    }

    /**
     * There is nothing to undo, because the loading dialog is shown only after a share succeeds.
     */
    @Override
    public void onShareFailed(SHARE_MEDIA platform, Throwable throwable) {

    }

    @Override
    public void onShareCancel(SHARE_MEDIA platform) {

    }

    /**
     * 提交分享信息成功
     */
    @Override
    public void doSubmitShareSuccess(String toast) {
        dismissLoadingDialog();
        if (mResponse != null) {
            // Counted locally without reloading, so the label reads one more than the count that
            // was passed in.
            this.mResponse.setShareCount(this.mResponse.getShareCount() + 1);
            updateForwardAndLikeNum();
        }
    }

    /**
     * 提交点赞信息成功
     */
    @Override
    public void doSubmitPraiseSuccess(String toast) {
        dismissLoadingDialog();
        if (this.mResponse != null) {
            // Sets the liked state before the count, so a later like tap is stopped by doLike's
            // check.
            this.mResponse.setPraise(1);
            this.tv_num_like.setSelected(true);
            this.mResponse.setPraiseCount(this.mResponse.getPraiseCount() + 1);
            updateForwardAndLikeNum();
        }
    }
}
