/*
 * Shows a startup ad image with a seconds countdown, then moves on to the guide, main or login
 * screen. start passes the ad bean in the intent. initEventAndData either skips at once when no
 * bean arrives, or loads the image and starts a one-second RxJava ticker whose subscription is
 * kept in mTimer. Skip, the countdown reaching zero, a tap on a linked ad and destruction all
 * cancel mTimer. goIntent picks the next screen from the stored guide version and login state, and
 * the back key is swallowed.
 */
package com.zalnenor.tjxs_ent.biz.splash;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.sharedpreferences.SavePermanentSharePrefs;
import com.zalnenor.entlib.utils.AndroidUtil;
import com.zalnenor.entlib.utils.ImageLoader;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.biz.login.LoginActivity;
import com.zalnenor.tjxs_ent.biz.main.MainActivity;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;
import com.zalnenor.tjxs_ent.http.model.response.StaticConfigResponse;
import com.zalnenor.tjxs_ent.utils.JumpUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class AdActivity extends BaseActivity {
    /**
     * Key under which start stores the parcelable ad bean and initEventAndData reads it back.
     */
    private static final String EXTRAT_AD_BEAN = "extrat_ad_bean";
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_skip)
    TextView tv_skip;

    private StaticConfigResponse.StartUpAdBean mAdBean;
    /**
     * Subscription of the countdown ticker. It stays null until onSubscribe runs, and it is
     * cancelled before each way out so that no later tick can call doSkip again.
     */
    private Subscription mTimer;

    public static void start(Activity context, StaticConfigResponse.StartUpAdBean bean) {
        Intent starter = new Intent(context, AdActivity.class);
        starter.putExtra(EXTRAT_AD_BEAN, bean);
        context.startActivity(starter);
        BaseActivity.fadeInOverridePendingTransition(context);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_ad;
    }

    @Override
    public void initEventAndData() {
        hideStatusBar();
        Intent intent = getIntent();
        if (intent == null) {
            doSkip();
        } else {
            mAdBean = intent.getParcelableExtra(EXTRAT_AD_BEAN);
            if (mAdBean == null) {
                doSkip();
            } else {
                setData(mAdBean);
            }
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @OnClick({R.id.iv_img, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_img:
                // A tap does nothing unless the ad has a link. With one, the countdown stops, the
                // next screen from goIntent is started, JumpUtil.jumpHref then handles the link,
                // and this activity finishes.
                if (!TextUtils.isEmpty(mAdBean.getHref())) {
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    startActivity(goIntent());
                    JumpUtil.jumpHref(this, mAdBean.getHrefType(), mAdBean.getHref(), mAdBean.getTitle(), false);
                    finish();
                }
                break;
            case R.id.tv_skip:
                doSkip();
                break;
        }
    }

    private void setData(StaticConfigResponse.StartUpAdBean bean) {
        // getImages() is used without a null check, so the bean must carry an images object. An
        // empty default URL only leaves the image unloaded.
        if (!TextUtils.isEmpty(bean.getImages().getDefaultX())) {
            ImageLoader.load(this, bean.getImages().getDefaultX(), iv_img, 0);
        }

        // When skipping is not allowed, only the button is hidden; the countdown still ends the
        // ad.
        tv_skip.setVisibility(bean.isAllowSkip() ? View.VISIBLE : View.GONE);
        // The delay is in milliseconds and integer division turns it into whole seconds. For
        // example, 3500 becomes 3, so any remainder under a second is dropped.
        tv_skip.setText(getString(R.string.ad_second, bean.getDelayTime() / 1000));
        startTimer(bean.getDelayTime() / 1000);
    }

    private void startTimer(final int sumTime) {
        // Emits 0, 1, 2 and so on: the first value at once, then one per second on a new thread.
        // Values are delivered on the main thread so that onNext can update views.
        Flowable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        mTimer = s;
                        // Requests an unbounded number of ticks, so the stream ends only when
                        // mTimer is cancelled.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The isFinishing check stops a tick already queued on the main thread
                        // from routing again after finish.
                        if (aLong == null || isFinishing())
                            return;
                        // Remaining seconds. With sumTime 3, ticks 0, 1 and 2 show 3, 2 and 1, and
                        // tick 3 gives 0 and skips. A delay under 1000 ms gives sumTime 0, so the
                        // first tick skips at once.
                        long time = sumTime - aLong;
                        if (time == 0) {
                            doSkip();
                        } else {
                            tv_skip.setText(getString(R.string.ad_second, time));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mTimer.cancel();
                    }

                    @Override
                    public void onComplete() {
                        mTimer.cancel();
                    }
                });
    }

    /**
     * doSkip can run from initEventAndData before any timer exists, hence the null check.
     */
    private void doSkip() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        startActivity(goIntent());
        BaseActivity.fadeInOverridePendingTransition(this);
        finish();
    }

    /**
     * Uses the same rule as SplashActivity.goIntent. The guide is chosen when the installed
     * version code exceeds the stored "guide_version"; with nothing stored, the default 0 sends
     * any positive version code to the guide. Otherwise the choice is main or login by login
     * state, and only those two intents get extra_check_update.
     */
    private Intent goIntent() {
        Intent intent;
        int guideVersion = SavePermanentSharePrefs.getInstance().getDataInt("guide_version", 0);
        if (AndroidUtil.getAppVersionCode(this) > guideVersion) {
            intent = new Intent(this, GuideActivity.class);
        } else {
            if (EntUserMgr.getInstance().isLogin()) {
                intent = new Intent(this, MainActivity.class);
            } else {
                intent = new Intent(this, LoginActivity.class);
            }
            intent.putExtra("extra_check_update", true);

        }
        return intent;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so it cannot cut the ad short; other keys get the
        // default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
