/*
 * Launch screen that asks for permissions, fetches the static configuration and routes to the ad,
 * guide, main or login screen. After permissions are granted, startRequest asks the presenter for
 * the config and arms a 5-second fallback timer. The presenter answers through
 * onStaticConfigSuccess or showError, and each of these cancels the timer and loads area data. The
 * config is saved; if it has a startup ad whose image loads, AdActivity opens. Otherwise, and on
 * error or timeout, checkLogin routes after one second.
 */
package com.zalnenor.tjxs_ent.biz.splash;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.entlib.sharedpreferences.SavePermanentSharePrefs;
import com.zalnenor.entlib.utils.AndroidUtil;
import com.zalnenor.entlib.utils.JsonUtils;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.app.EntApp;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.biz.login.LoginActivity;
import com.zalnenor.tjxs_ent.biz.main.MainActivity;
import com.zalnenor.tjxs_ent.constant.EntConstants;
import com.zalnenor.tjxs_ent.dao.entity.StaticConfigBean;
import com.zalnenor.tjxs_ent.dao.impl.BannerDao;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;
import com.zalnenor.tjxs_ent.dao.impl.StaticConfigDao;
import com.zalnenor.tjxs_ent.dao.impl.UpdateInfoDao;
import com.zalnenor.tjxs_ent.http.model.response.StaticConfigResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.model.AreaBean;
import com.zalnenor.tjxs_ent.presenter.contract.StaticConfigContract;
import com.zalnenor.tjxs_ent.presenter.impl.StaticConfigPresenterImpl;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity implements StaticConfigContract.View {

    @Inject
    PermissionManager mPermissionManager;
    @Inject
    StaticConfigPresenterImpl mStaticConfigPresenter;

    /**
     * Pause in milliseconds that both checkLogin and jumpToAd wait before leaving.
     */
    private static final int SUCCESS_DELAY_TIME = 1000;
    /**
     * Milliseconds to wait for a presenter callback before routing without a config.
     */
    private static final int LONGEST_TIME = 5000;
    /**
     * A java.util.Timer runs its task on its own background thread, so the task posts its work
     * back with runOnUiThread.
     */
    private Timer mTimer;

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initInject() {
        super.initInject();
        // The presenter is attached right after injection so its callbacks reach this view;
        // onDestroyActivity detaches it.
        getActivityComponent().inject(this);
        mStaticConfigPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        // EntLib.width of 0 is taken as "not yet measured", so the measurement runs only while it
        // is still 0.
        if(EntLib.width == 0)
            ViewUtil.setDensityWH(this);
        hideStatusBar();
        requesetPermission();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mStaticConfigPresenter.detachView();
        cancelTimer();
    }

    private void cancelTimer() {
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void requesetPermission() {
        mPermissionManager
                .addRationale()
                .addPermission(EntConstants.START_PERMISSIONS)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        startRequest();
                    }

                    @Override
                    public void onFailed(List<String> permissions) {
                        // Denied permissions end the app: finish followed by System.exit(0) stops
                        // the process.
                        finish();
                        System.exit(0);
                    }
                }, false);
    }

    private void startRequest() {
        // The cached config is used without a null check, and only its version goes to the
        // presenter.
        StaticConfigBean cacheStaticConfig = StaticConfigDao.getInstance().getStaticConfig();
        mStaticConfigPresenter.getStaticConfig(cacheStaticConfig.getVer());

        // The timer is armed after the request is sent. If neither callback comes within 5000 ms,
        // it loads area data and routes through checkLogin; a callback that arrives first cancels
        // it through cancelTimer.
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setAreaData();
                        checkLogin();
                    }
                });
            }
        }, LONGEST_TIME);
    }

    private void setStaticConfig(StaticConfigResponse response) {
        // A null response is treated as having no config: nothing is saved and routing goes on as
        // normal.
        if (response == null) {
            checkLogin();
        } else {
            UpdateInfoDao.getInstance().saveUpdateInfo(response.getUpd());
            BannerDao.getInstance().saveBannerList(response.getAds());
            StaticConfigDao.getInstance().saveStaticConfig(response);
            // With an ad, its image is loaded into a bitmap first, and AdActivity opens only once
            // the load succeeds. A failed load falls back to normal routing. getImages() is used
            // without a null check here too.
            if (response.getStartupAd() == null) {
                checkLogin();
            } else {
                final StaticConfigResponse.StartUpAdBean adBean = response.getStartupAd();
                Glide.with(this).asBitmap().load(adBean.getImages().getDefaultX()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        jumpToAd(adBean);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        checkLogin();
                    }
                });
            }
        }
    }

    private void jumpToAd(final StaticConfigResponse.StartUpAdBean bean) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the activity is already finishing, no ad screen is started, but finish is
                // still called.
                if (!isFinishing()) {
                    AdActivity.start(SplashActivity.this, bean);
                }
                finish();
            }
        }, SUCCESS_DELAY_TIME);
    }

    private void checkLogin() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    startActivity(goIntent());
                }
                BaseActivity.fadeInOverridePendingTransition(SplashActivity.this);
                finish();
            }
        }, SUCCESS_DELAY_TIME);
    }

    /**
     * Besides the version check, the fallback chooses main or login by login state, and only those
     * two intents get extra_check_update. With no stored "guide_version", the default 0 sends any
     * positive version code to the guide.
     */
    private Intent goIntent() {
        Intent intent;
        //如果当前版本号大于之前保存的版本号，进入引导页面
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

    private List<AreaBean> initAreaData() {
        // Reads area.json from the app assets and parses it into a list of AreaBean.
        String json = JsonUtils.getAssetsJson(this, "area.json");
        return JsonUtils.jsonToArrayList(json, AreaBean.class);
    }

    private void setAreaData() {
        EntApp.getInstance().setAreaList(initAreaData());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key while the splash is showing; other keys get the
        // default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public void showError(RxException e) {
        // The timer is cancelled first so that it cannot route a second time; routing then goes on
        // without a config.
        cancelTimer();
        setAreaData();
        checkLogin();
    }

    @Override
    public void onStaticConfigSuccess(StaticConfigResponse response) {
        // After cancelling the timer and loading area data, setStaticConfig chooses between the ad
        // and normal routing.
        cancelTimer();
        setAreaData();
        setStaticConfig(response);
    }
}
