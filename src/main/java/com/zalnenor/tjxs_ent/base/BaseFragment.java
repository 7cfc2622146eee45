/*
 * Does for fragments what BaseActivity does for activities: inflate and bind views in
 * onCreateView, then inject and set up in onViewCreated, with one reusable loading dialog and a
 * new Dagger component on each request. The setup hooks follow the view lifecycle, so initInject
 * and initEventAndData run again each time the view is recreated. onCreateFragment and
 * onDestroyFragment run once per fragment instance.
 */
package com.zalnenor.tjxs_ent.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnenor.tjxs_ent.app.EntApp;
import com.zalnenor.tjxs_ent.di.component.DaggerFragmentComponent;
import com.zalnenor.tjxs_ent.di.component.FragmentComponent;
import com.zalnenor.tjxs_ent.di.module.FragmentModule;
import com.zalnenor.tjxs_ent.http.utils.progress.CustomProgressDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类
 * onCreate → onCreateFragment；视图创建后：ButterKnife 绑定 → initInject() → initEventAndData()
 * 视图销毁 → onDestroyViewFragment；销毁 → onDestroyFragment
 */
public abstract class BaseFragment extends BaseEmptyFragment {

    protected Context mContext;
    private Unbinder mUnbinder;
    private CustomProgressDialog mLoadingDialog;

    /**
     * 页面布局
     */
    public abstract int getLayout();

    /**
     * 初始化数据和事件，在布局绑定和注入之后调用
     */
    public abstract void initEventAndData();

    /**
     * 依赖注入，需要时子类里调用 getFragmentComponent().inject(this)
     */
    public void initInject() {
    }

    public void onCreateFragment(Bundle savedInstanceState) {
    }

    public void onDestroyViewFragment() {
    }

    public void onDestroyFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is stored at attach time, before onCreate and before any view work.
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateFragment(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(getLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initInject();
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed and the hook runs before views are unbound, so
        // onDestroyViewFragment still sees bound fields. The dialog object is kept and reused if
        // the view is created again.
        dismissLoadingDialog();
        onDestroyViewFragment();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        onDestroyFragment();
        super.onDestroy();
    }

    /**
     * 每次调用都新建一个 FragmentComponent
     */
    public FragmentComponent getFragmentComponent() {
        // This reads getActivity(), so call it while the fragment is attached, as initInject is.
        return DaggerFragmentComponent.builder()
                .appComponent(EntApp.getAppComponent())
                .fragmentModule(new FragmentModule(getActivity(), this))
                .build();
    }

    // ========== 加载框 ==========

    public void showLoadingDialog(String tip, boolean cancel) {
        // Returns without showing anything when the fragment is detached or the host is finishing.
        // Otherwise it reuses one dialog and updates the tip and cancelability on each call.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new CustomProgressDialog(getActivity());
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onLoadingDialogCancel(dialog);
                }
            });
        }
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
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void onLoadingDialogCancel(DialogInterface dialog) {
    }
}
