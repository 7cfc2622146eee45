/*
 * Collects a free-text feedback message and submits it through FeedBackPresenterImpl. initInject
 * injects the presenter and attaches this activity as its view, and onDestroyActivity detaches it.
 * Tapping submit checks the trimmed text, shows a loading dialog and calls the presenter. The
 * presenter then answers through onFeedBackSuccess, which shows its message and closes the screen,
 * or through showError.
 */
package com.zalnenor.tjxs_ent.biz.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.FeedBackContract;
import com.zalnenor.tjxs_ent.presenter.impl.FeedBackPresenterImpl;

import javax.inject.Inject;

public class FeedBackActivity extends BaseActivity implements FeedBackContract.View {

    @Inject
    FeedBackPresenterImpl mFeedBackPresenter;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.et_content)
    EditText et_content;


    /**
     * Opens this screen and applies the base class's enter transition.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FeedBackActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initInject() {
        // The presenter is null until inject runs, so attachView must follow it.
        super.initInject();
        getActivityComponent().inject(this);
        mFeedBackPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.feedback_title));
        tv_top_right.setText(getString(R.string.feedback_submit));
        // Filters emoji from the message and caps it at 200 characters.
        ViewUtil.filterEmoji(et_content,200);
    }

    @Override
    public void onDestroyActivity() {
        // Runs the base class's teardown before detaching the presenter.
        super.onDestroyActivity();
        mFeedBackPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.ll_top_right:
                doSubmit();
                break;
        }
    }

    private void doSubmit() {
        // Trimming means a message made only of spaces counts as empty and is rejected.
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            EntLib.showToast("请填写反馈信息");
            return;
        }
        // Dismissed by onFeedBackSuccess or showError.
        showLoadingDialog();
        mFeedBackPresenter.doFeedBackSubmit(content);
    }


    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }

    @Override
    public void onFeedBackSuccess(String msg) {
        dismissLoadingDialog();
        // Shows the message text the presenter passes in, then leaves the screen.
        EntLib.showToast(msg);
        doCommonBack();
    }
}
