/*
 * Gives this app's activities a shared base: a fixed creation order, fragment switching, a
 * per-activity Dagger component, page transitions, hiding the keyboard on a tap, one reusable
 * loading dialog and empty-state views. onCreate sets the layout, binds views, then calls
 * initInject and initEventAndData, so both hooks see bound views. The framework lifecycle calls
 * forward to onResumeActivity, onPauseActivity and onDestroyActivity. The component, the dialog
 * and the EmptyViewHelper are each created on first use and kept for the life of the activity.
 */
package com.zalnenor.tjxs_ent.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zalnenor.tjxs_ent.app.EntApp;
import com.zalnenor.tjxs_ent.di.component.ActivityComponent;
import com.zalnenor.tjxs_ent.di.component.DaggerActivityComponent;
import com.zalnenor.tjxs_ent.di.module.ActivityModule;
import com.zalnenor.tjxs_ent.http.utils.progress.CustomProgressDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类
 * 创建时依次：setContentView(getLayout()) → ButterKnife 绑定 → initInject() → initEventAndData()
 * 生命周期钩子：onResumeActivity / onPauseActivity / onDestroyActivity
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 当前 Activity 本身
     */
    protected Context mContext;
    /**
     * onCreate 收到的状态（页面重建时不为 null）
     */
    protected Bundle mSavedInstanceState;

    private Unbinder mUnbinder;
    private ActivityComponent mActivityComponent;
    private CustomProgressDialog mLoadingDialog;
    private EmptyViewHelper mEmptyViewHelper;

    /**
     * 点击输入框以外的地方时是否收起软键盘
     */
    private boolean isEnableKeyBoard = false;
    /**
     * 收起软键盘时，点到另一个输入框是否也算“外面”（false：点到输入框时键盘保持）
     */
    private boolean isEditTextTouchOutSide = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mSavedInstanceState = savedInstanceState;
        // The layout must be set before ButterKnife.bind, because bind looks up the @BindView ids
        // in that layout.
        setContentView(getLayout());
        mUnbinder = ButterKnife.bind(this);
        initInject();
        initEventAndData();
    }

    /**
     * 页面布局
     */
    public abstract int getLayout();

    /**
     * 初始化数据和事件，在布局绑定和注入之后调用
     */
    public abstract void initEventAndData();

    /**
     * 依赖注入，需要时子类里调用 getActivityComponent().inject(this)
     */
    public void initInject() {
    }

    public void onResumeActivity() {
    }

    public void onPauseActivity() {
    }

    public void onDestroyActivity() {
    }

    /**
     * 放 Fragment 的容器 id，0 表示没有
     */
    public int getFragmentGroupId() {
        return 0;
    }

    /**
     * 把 getFragmentGroupId() 容器里的内容换成该类的 Fragment；容器里已是该类（以类名为 tag）时保持不变
     */
    public void replaceFragment(Class<? extends Fragment> fragmentClass) {
        // A subclass that does not override getFragmentGroupId gets 0, and this call then throws.
        int containerId = getFragmentGroupId();
        if (containerId == 0) {
            throw new RuntimeException("Fragment parent id is not found...");
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The class name serves as the tag, and only the fragment now in the container is
        // compared; an instance of the same class held elsewhere does not stop the replace.
        String tag = fragmentClass.getName();
        Fragment current = fragmentManager.findFragmentById(containerId);
        if (current != null && tag.equals(current.getTag())) {
            return;
        }
        Fragment fragment;
        try {
            // newInstance needs an accessible no-argument constructor; any failure is rethrown
            // unchecked, with the tag in the message.
            fragment = fragmentClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Can not create " + tag, e);
        }
        // commitAllowingStateLoss also works after the state has been saved, but the change can
        // then be lost when the activity is restored.
        fragmentManager.beginTransaction()
                .replace(containerId, fragment, tag)
                .commitAllowingStateLoss();
    }

    /**
     * 本页面的 ActivityComponent（首次调用时创建）
     */
    public ActivityComponent getActivityComponent() {
        // Built once and cached, so every inject call in this activity uses the same component;
        // EntApp's AppComponent must already exist.
        if (mActivityComponent == null) {
            mActivityComponent = DaggerActivityComponent.builder()
                    .appComponent(EntApp.getAppComponent())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return mActivityComponent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeActivity();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPauseActivity();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed and the subclass hook runs before views are unbound, so
        // onDestroyActivity can still use bound fields; super.onDestroy comes last.
        dismissLoadingDialog();
        onDestroyActivity();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    /**
     * 返回键与标题栏返回一致：关闭页面并使用退出动画
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and not passed to super, so back always goes through
        // doCommonBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doCommonBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 关闭当前页面
     */
    public void doCommonBack() {
        finish();
        // The transition is set right after finish so that it applies to this closing.
        outOverridePendingTransition(this);
    }

    // ========== 页面切换动画 ==========

    /**
     * 打开新页面
     */
    public static void inOverridePendingTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 关闭页面
     */
    public static void outOverridePendingTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * 淡入淡出（闪屏、广告、看大图）
     */
    public static void fadeInOverridePendingTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 从下方弹出的页面打开时
     */
    public static void upOverridePendingTransition(Activity activity) {
        // 0 means no animation for that side: the page underneath stays still while the new page
        // fades in. downOverridePendingTransition mirrors this when the page closes.
        activity.overridePendingTransition(android.R.anim.fade_in, 0);
    }

    /**
     * 从下方弹出的页面关闭时
     */
    public static void downOverridePendingTransition(Activity activity) {
        activity.overridePendingTransition(0, android.R.anim.fade_out);
    }

    // ========== 状态栏与软键盘 ==========

    /**
     * 全屏，隐藏状态栏
     */
    public void hideStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void setEnableKeyBoard(boolean enableKeyBoard) {
        this.isEnableKeyBoard = enableKeyBoard;
    }

    public void setEditTextTouchOutSide(boolean editTextTouchOutSide) {
        this.isEditTextTouchOutSide = editTextTouchOutSide;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first press of a gesture is checked, and only while a text field has focus. The
        // event goes on to super in every case, so the touch still reaches its target.
        if (isEnableKeyBoard && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText && isTouchOutside(ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 按下的位置不在当前焦点输入框内（isEditTextTouchOutSide 为 false 时，落在任一输入框内都不算外面）
     */
    private boolean isTouchOutside(MotionEvent ev) {
        View focus = getCurrentFocus();
        // A press inside the focused field never hides the keyboard.
        if (focus != null && isInView(focus, ev)) {
            return false;
        }
        if (!isEditTextTouchOutSide) {
            // The whole window tree is searched, so a tap on any visible text field keeps the
            // keyboard open.
            return !isInEditText(getWindow().getDecorView(), ev);
        }
        return true;
    }

    private boolean isInEditText(View view, MotionEvent ev) {
        // isShown also checks ancestors, so fields inside hidden containers never match; the
        // search goes depth-first and stops at the first hit.
        if (view instanceof EditText && view.isShown() && isInView(view, ev)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (isInEditText(group.getChildAt(i), ev)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isInView(View view, MotionEvent ev) {
        int[] location = new int[2];
        // Both sides use screen coordinates (getLocationOnScreen and the raw event position), and
        // the edges count as inside. Example: a view at (100, 200) sized 300×50 accepts x from 100
        // to 400 and y from 200 to 250.
        view.getLocationOnScreen(location);
        float x = ev.getRawX();
        float y = ev.getRawY();
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }

    // ========== 加载框 ==========

    /**
     * 同一个加载框反复使用，每次更新提示文字和能否取消
     */
    public void showLoadingDialog(String tip, boolean cancel) {
        // Nothing is shown on an activity that is finishing.
        if (isFinishing()) {
            return;
        }
        // Created once. Touches outside never cancel it, and any cancel is passed to
        // onLoadingDialogCancel.
        if (mLoadingDialog == null) {
            mLoadingDialog = new CustomProgressDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onLoadingDialogCancel(dialog);
                }
            });
        }
        // The text and cancelability are updated on every call, even while the dialog is showing;
        // show is called only when it is hidden.
        mLoadingDialog.setTipText(tip);
        mLoadingDialog.setCancelable(cancel);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog("", true);
    }

    public void dismissLoadingDialog() {
        // Does nothing if the dialog was never created or is not showing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 用户取消了加载框（返回键）
     */
    public void onLoadingDialogCancel(DialogInterface dialog) {
    }

    // ========== 空状态 ==========

    /**
     * 指定空状态/网络错误要替换的 View，需在该 View 已加入布局后调用
     */
    public final void setTargetView(View targetView) {
        getEmptyViewHelper().setTargetView(targetView);
    }

    public final void setTargetView(View targetView, int gravity) {
        getEmptyViewHelper().setTargetView(targetView, gravity);
    }

    public void showEmptyError(String tips, int imgRes) {
        getEmptyViewHelper().showEmptyError(tips, imgRes);
    }

    public void showEmptyError() {
        getEmptyViewHelper().showEmptyError();
    }

    public void showNetError() {
        getEmptyViewHelper().showNetError();
    }

    public void showContent() {
        getEmptyViewHelper().showContent();
    }

    private EmptyViewHelper getEmptyViewHelper() {
        // Created on the first call to any empty-state method and reused after that.
        if (mEmptyViewHelper == null) {
            mEmptyViewHelper = new EmptyViewHelper(this);
        }
        return mEmptyViewHelper;
    }
}
