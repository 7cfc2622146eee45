/*
 * Runs the login screen: the account is typed as a spaced phone number, and the account and
 * password go to an injected presenter, which reports back through loginSuccess or showError. A
 * keyboard listener registered through AndroidBug5497Workaround slides the main layout up so the
 * logo stays visible while the keyboard is open. Intent extras can make the screen open with a
 * one-button message dialog or run an update check. The activity also subscribes to the event bus
 * and closes itself on LoginEvent, which ForgetPwdActivity posts after a password reset.
 */
package com.zalnenor.tjxs_ent.biz.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.sharedpreferences.SavePermanentSharePrefs;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.entlib.utils.dialog.DialogMgr;
import com.zalnenor.entlib.widget.AndroidBug5497Workaround;
import com.zalnenor.entlib.widget.YScrollLinearLayout;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.biz.main.MainActivity;
import com.zalnenor.tjxs_ent.biz.mine.ProDialogFragment;
import com.zalnenor.tjxs_ent.dao.entity.UpdateInfoBean;
import com.zalnenor.tjxs_ent.dao.impl.StaticConfigDao;
import com.zalnenor.tjxs_ent.dao.impl.UpdateInfoDao;
import com.zalnenor.tjxs_ent.event.LoginEvent;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.LoginContract;
import com.zalnenor.tjxs_ent.presenter.impl.LoginPresenterImpl;
import com.zalnenor.tjxs_ent.widget.AddSpaceTextWatcher;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc  : 登录
 * </pre>
 */

public class LoginActivity extends BaseActivity implements AndroidBug5497Workaround.OnKeyboardListener, LoginContract.View {
    /**
     * start stores an empty string under this key, which shows no dialog; startByShowDialog stores
     * the message to show.
     */
    private static final String EXTRA_DIALOG_MSG = "extra_dialog_msg";
    private static final int SCROLL_DURTION = 200;              //软键盘弹起动画时间
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    @Inject
    LoginPresenterImpl mLoginPresenter;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.ll_sum)
    YScrollLinearLayout ll_sum;//软键盘弹起时整体上移的布局
    @BindView(R.id.iv_logo)
    ImageView iv_logo;

    private int[] mIconImgLocation;
    private AddSpaceTextWatcher phoneWatcher;

    /**
     * Accepts any Context; the transition is applied only when it is an Activity, since
     * overridePendingTransition belongs to Activity.
     */
    public static void start(Context activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(EXTRA_DIALOG_MSG, "");
        activity.startActivity(intent);
        if (activity instanceof Activity) {
            inOverridePendingTransition((Activity) activity);
        }
    }

    public static void startByShowDialog(Context activity, String msg) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(EXTRA_DIALOG_MSG, msg);
        activity.startActivity(intent);
        if (activity instanceof Activity) {
            inOverridePendingTransition((Activity) activity);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(LoginActivity.this);
        mLoginPresenter.attachView(LoginActivity.this);
    }

    @Override
    public void onDestroyActivity() {
        mLoginPresenter.detachView();
        // Pairs with eventRegister in initEventAndData so the bus stops delivering events to a
        // destroyed activity.
        EntLib.eventUnRegister(this);
    }

    @Override
    public void initEventAndData() {
        // The register link is usable only when the static config's register setting is on.
        tv_register.setEnabled(StaticConfigDao.getInstance().getStaticConfig().getSetting_register());
        tv_register.setClickable(StaticConfigDao.getInstance().getStaticConfig().getSetting_register());
        AndroidBug5497Workaround.assistActivity(this);
        if (EntLib.width == 0) {
            ViewUtil.setDensityWH(this);
        }
        hideStatusBar();
        // Any editor action on the password field, such as the keyboard's done key, attempts a
        // login. Returning false leaves the action unconsumed for the default handling.
        etPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                doLogin();
                return false;
            }
        });

        // Formats the account like a mobile number up to 13 characters; doLogin reads it back
        // without the spaces.
        phoneWatcher = new AddSpaceTextWatcher(etAccount, 13);
        phoneWatcher.setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType);

        etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        EntLib.eventRegister(this);
        // Prefills the last saved account and puts the cursor at its end.
        String spAccount = SavePermanentSharePrefs.getInstance().getDataString("sp_key_account");
        if (!TextUtils.isEmpty(spAccount)) {
            etAccount.setText(spAccount);
            etAccount.setSelection(etAccount.getText().toString().length());
        }
        String dialogMsg = getIntent().getStringExtra(EXTRA_DIALOG_MSG);
        // A blank message, as sent by start, opens nothing. Otherwise a type-1 dialog with only a
        // confirm button is shown, and it cannot be closed by tapping outside.
        if (!TextUtils.isEmpty(dialogMsg)) {
            DialogMgr.with(this).setType(1)
                    .setTitle(dialogMsg)
                    .setPositive(getString(R.string.sure))
                    .setTouchOutSide(false).create();
        }
        // Neither start method sets this flag, so the update check runs only when another launcher
        // adds it.
        boolean mBoolean = getIntent().getBooleanExtra("extra_check_update", false);
        if (mBoolean) {
            checkVersion();
        }
    }

    @OnClick({R.id.tv_login, R.id.tv_register, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                doLogin();
                break;
            case R.id.tv_register:
                RegisterActivity.start(LoginActivity.this);
                break;
            case R.id.tv_forget_pwd:
                ForgetPwdActivity.start(LoginActivity.this);
                break;
            default:
                break;
        }
    }

    /**
     * Only emptiness is checked here, unlike the reset screen. The keyboard is hidden before the
     * loading dialog opens, and loginSuccess or showError closes it.
     */
    private void doLogin() {
        String account = phoneWatcher.getTextNotSpace();
        String password = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            EntLib.showToast(getString(R.string.login_check_info_complete));
            return;
        }
        ViewUtil.hideInputWindow(LoginActivity.this);
        showLoadingDialog();
        mLoginPresenter.doLogin(account, password);
    }

    /**
     * Update info with a version code above 43 opens the update dialog. getForced() equal to 1
     * makes it a forced update, and any other value an optional one. Nothing happens when no
     * update info is stored.
     */
    public void checkVersion() {
        boolean forced;
        UpdateInfoBean updateInfoBean = UpdateInfoDao.getInstance().getUpdateInfo();
        // 43: 当前版本号
        if (updateInfoBean != null && 43 < updateInfoBean.getVerCode()) {
            forced = updateInfoBean.getForced() == 1;
            ProDialogFragment proDialogFragment = ProDialogFragment.newInstance(forced);
            proDialogFragment.show(getSupportFragmentManager(), "update");
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }

    /**
     * Opens the main screen, closes this one and applies the transition after finish.
     */
    @Override
    public void loginSuccess() {
        dismissLoadingDialog();
        MainActivity.start(LoginActivity.this);
        this.finish();
        inOverridePendingTransition(this);
    }

    /**
     * Called by the keyboard workaround when the keyboard shows or hides, with the keyboard's
     * height.
     */
    @Override
    public void onShow(boolean showKeyboard, int height) {
        int[] iconImgLocation;
        int tm;
        if (iv_logo != null && ll_sum != null) {
            iconImgLocation = mIconImgLocation;
            // The logo position is measured once, on the first call, and cached for later calls.
            if (iconImgLocation == null) {
                iconImgLocation = mIconImgLocation = new int[2];
                iv_logo.getLocationOnScreen(iconImgLocation);     //获取布局在屏幕中的绝对位置
            }
            //视图底部部分是要布局到屏幕以外的所以坐标需要加上视图的高度
            //布局顶到屏幕上方后，不需要到达输入框上面，露出图标就可以了，所以视图能到达的最大高度应该是键盘高度
            tm = iconImgLocation[1] + iv_logo.getHeight();
            // The scroll distance is the logo's bottom edge on screen, clamped to the keyboard
            // height. For example, a logo at y 300 with height 200 gives 500, so a 700-pixel
            // keyboard scrolls 500 and a 400-pixel one scrolls 400.
            tm = tm > height ? height : tm;
            if (showKeyboard) {
                ll_sum.yScrollTo(tm, SCROLL_DURTION);
            } else {
                ll_sum.yScrollTo(0, SCROLL_DURTION);
            }
        }
    }

    /**
     * Runs on the main thread when a LoginEvent is posted, such as after a password reset, so this
     * screen does not remain behind the main screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginEvent evnent) {
        this.finish();
    }
}
