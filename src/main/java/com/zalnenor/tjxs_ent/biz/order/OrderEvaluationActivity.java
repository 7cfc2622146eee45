/*
 * Shows a screen where the user rates an order with three star bars plus an optional text, or
 * views an evaluation that was already posted. The screen is opened through start for publishing
 * or startForPreview for viewing, and reads the order number and mode from the intent. In publish
 * mode the bar listeners keep the star fields current and submit sends them through the injected
 * comment presenter. In preview mode the presenter loads the saved comment, which comes back
 * through showComment and fills the bars and text with input disabled. The presenter replies
 * through showError, evaSuccess and showComment, and each of these first dismisses the loading
 * dialog shown before the request.
 */
package com.zalnenor.tjxs_ent.biz.order;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.entlib.widget.AndroidBug5497Workaround;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.event.OrderEvaSuccessEvent;
import com.zalnenor.tjxs_ent.http.model.response.CommentViewResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.CommentContract;
import com.zalnenor.tjxs_ent.presenter.impl.CommentPresenterImpl;
import com.zalnenor.tjxs_ent.widget.RatingBarView;

import javax.inject.Inject;

/**
 * It also listens for keyboard changes through AndroidBug5497Workaround so the scroll area can
 * make room for the keyboard.
 */
public class OrderEvaluationActivity extends BaseActivity implements CommentContract.View, AndroidBug5497Workaround.OnKeyboardListener {
    /**
     * Intent key for the mode. Its value is either EVA_TYPE_PUBLISH or EVA_TYPE_PREVIEW.
     */
    public static final String EXTRA_EVA_TYPE = "extra_eva_type";
    private final static int EVA_TYPE_PUBLISH = 1;
    private final static int EVA_TYPE_PREVIEW = 2;
    @BindView(R.id.rbv_response)
    RatingBarView rbv_response;
    @BindView(R.id.rbv_level)
    RatingBarView rbv_level;
    @BindView(R.id.rbv_attitude)
    RatingBarView rbv_attitude;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.ll_top_right)
    LinearLayout ll_top_right;
    @BindView(R.id.sv_sum)
    ScrollView sv_sum;
    @BindView(R.id.ll_starts)
    LinearLayout ll_starts;
    @Inject
    CommentPresenterImpl mCommentViewPresenter;
    /**
     * Each of the three scores starts at 3, matching the bars initRatingBar sets up in publish
     * mode. If the user never touches a bar, 3 is what gets sent.
     */
    private int mResponseStar = 3;
    private int mLevelStar = 3;
    private int mAttitudeStar = 3;
    private long mOrderNo;
    /**
     * Stays 0 only when there is no intent, and 0 matches neither mode, so initEventAndData then
     * sets up neither mode.
     */
    private int mType = 0;


    /**
     * Opens the screen in publish mode for the given order, using the same transition as the rest
     * of the app.
     */
    public static void start(Activity activity, long orderNo) {
        Intent intent = new Intent(activity, OrderEvaluationActivity.class);
        intent.putExtra("extra_order_no", orderNo);
        intent.putExtra(EXTRA_EVA_TYPE, EVA_TYPE_PUBLISH);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    /**
     * Same as start, but in preview mode: the screen is read-only and loads the saved evaluation.
     */
    public static void startForPreview(Activity activity, long orderNo) {
        Intent intent = new Intent(activity, OrderEvaluationActivity.class);
        intent.putExtra("extra_order_no", orderNo);
        intent.putExtra(EXTRA_EVA_TYPE, EVA_TYPE_PREVIEW);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_order_evaluation;
    }

    /**
     * The presenter is injected by getActivityComponent before attachView is called. In the other
     * order, the presenter field would still be null.
     */
    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mCommentViewPresenter.attachView(this);
    }

    /**
     * Both branches of the switch depend on mOrderNo and mType, so these fields are read from the
     * intent first.
     */
    @Override
    public void initEventAndData() {
        AndroidBug5497Workaround.assistActivity(OrderEvaluationActivity.this);
        Intent intent = this.getIntent();
        if (intent != null) {
            // A missing order number becomes 0 and is sent to the presenter as is.
            mOrderNo = intent.getLongExtra("extra_order_no", 0);
            mType = intent.getIntExtra(EXTRA_EVA_TYPE, EVA_TYPE_PUBLISH);
        }
        tv_top_title.setText(getString(R.string.order_eva_title));
        tv_top_right.setText(getString(R.string.order_eva_str));
        ViewUtil.filterEmoji(et_content,200);//设置et_content文字最大长度200
        switch (mType) {
            case EVA_TYPE_PUBLISH:
                ll_top_right.setVisibility(View.VISIBLE);
                // Publish mode shows the submit button and makes the bars editable.
                initRatingBar(3, 3, 3, true);
                et_content.setEnabled(true);
                et_content.setClickable(true);
                et_content.setFocusable(true);
                break;
            case EVA_TYPE_PREVIEW:
                // Hides the submit button so a preview cannot be sent again.
                ll_top_right.setVisibility(View.GONE);
                et_content.setEnabled(false);
                et_content.setClickable(false);
                et_content.setFocusable(false);
                // The loading dialog stays up until the presenter calls showComment or showError.
                showLoadingDialog();
                mCommentViewPresenter.getCommentData(mOrderNo);
                break;
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mCommentViewPresenter.detachView();
    }

    /**
     * Shared click handler that the binding attaches to the top-right submit area and the back
     * button.
     */
    @OnClick({R.id.ll_top_right, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_right:
                submit();
                break;
            case R.id.tv_top_back:
                doCommonBack();
                break;
        }
    }

    /**
     * Blank text is sent as an empty string after trimming. The dialog is closed by evaSuccess or
     * showError.
     */
    private void submit() {
        showLoadingDialog();
        String content = et_content.getText().toString().trim();
        mCommentViewPresenter.evaOrder(mOrderNo, mResponseStar, mLevelStar
                , mAttitudeStar, content);
    }

    /**
     * Sets all three bars and whether they respond to touch. The listeners write each new score
     * into its field, so submit always sends the latest values. In preview mode the bars cannot be
     * clicked, so those fields keep their defaults.
     */
    private void initRatingBar(int resStar, int levelStar, int attiStar, boolean clickable) {
        rbv_response.setStar(resStar, false);
        rbv_response.setClickable(clickable);
        rbv_level.setStar(levelStar, false);
        rbv_level.setClickable(clickable);
        rbv_attitude.setStar(attiStar, false);
        rbv_attitude.setClickable(clickable);
        //星星监听
        rbv_response.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int RatingScore) {
                mResponseStar = RatingScore;
            }
        });
        rbv_level.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int RatingScore) {
                mLevelStar = RatingScore;
            }
        });
        rbv_attitude.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int RatingScore) {
                mAttitudeStar = RatingScore;
            }
        });
    }

    /**
     * Shows the error's message as a toast and keeps the screen open, so the user can try again.
     */
    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }

    /**
     * Posts OrderEvaSuccessEvent on the app's event bus before leaving, so subscribers can react
     * to the new evaluation.
     */
    @Override
    public void evaSuccess(String msg) {
        dismissLoadingDialog();
        EntLib.showToast(msg);
        EntLib.eventPost(new OrderEvaSuccessEvent());
        doCommonBack();
    }

    /**
     * With null data the dialog is closed but the bars and text stay in their initial state. For
     * example, resp 4, tech 5, atti 2 with an empty description shows those scores as read-only
     * and hides the text box.
     */
    @Override
    public void showComment(CommentViewResponse data) {
        dismissLoadingDialog();
        if (null != data) {
            initRatingBar(data.getResp(), data.getTech(), data.getAtti(), false);
            et_content.setText(TextUtils.isEmpty(data.getDesc()) ? "" : data.getDesc());
            et_content.setVisibility(TextUtils.isEmpty(data.getDesc()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Pushes the scroll view up by adding a bottom margin equal to the keyboard height. A 700 px
     * keyboard gives a 700 px margin, and hiding it resets the margin to 0. Fresh layout params
     * replace the old ones each time, always full width and wrapping the content height.
     */
    @Override
    public void onShow(boolean showKeyboard, int keyboardHeight) {
        int height = showKeyboard ? keyboardHeight : 0;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, height);
        sv_sum.setLayoutParams(params);
    }
}
