/*
 * Delays a fragment's data loading until its view exists and it is visible to the user, which
 * suits ViewPager pages. onCreateView marks the view ready and setUserVisibleHint reports
 * visibility. Both go through isCanLoadData, so lazyLoad runs once per view lifetime and stopLoad
 * runs when a loaded page becomes hidden. onDestroyView resets both flags so that a recreated view
 * loads again. The class also builds the Dagger fragment component and owns one reusable loading
 * dialog.
 */
package com.zalnenor.tjxs_ent.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zalnenor.tjxs_ent.app.EntApp;
import com.zalnenor.tjxs_ent.base.BaseEmptyFragment;
import com.zalnenor.tjxs_ent.di.component.DaggerFragmentComponent;
import com.zalnenor.tjxs_ent.di.component.FragmentComponent;
import com.zalnenor.tjxs_ent.di.module.FragmentModule;
import com.zalnenor.tjxs_ent.http.utils.progress.CustomProgressDialog;

/**
 * fragment懒加载
 */

public abstract class LazyLoadFragment extends BaseEmptyFragment {

    public View view;

    /**
     * isInit means the view and bindings exist, and isLoad means lazyLoad has already run for this
     * view.
     */
    protected boolean isInit = false;
    protected boolean isLoad = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(setContentView(), null);
        ButterKnife.bind(this, view);
        // isInit is set before initView and isCanLoadData run, so a page that is already visible
        // loads during creation.
        isInit = true;
        initInject();
        initView();
        isCanLoadData();
        return view;
    }

    /**
     * Builds a new component on each call, so subclasses should inject once, normally from
     * initInject.
     */
    public FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(EntApp.getAppComponent())
                .fragmentModule(getFragmentModule())
                .build();
    }

    public FragmentModule getFragmentModule() {
        return new FragmentModule(getActivity(), this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView, and the isInit check in isCanLoadData makes
        // that early call do nothing.
        isCanLoadData();
    }

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }


    /**
     * Example: the hint is true before the view exists, so nothing happens. onCreateView then
     * calls lazyLoad and sets isLoad. Later hints of false call stopLoad, and a true hint
     * afterwards does not reload. isLoad is never cleared here, so stopLoad can run on each hide.
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) {
            if (!isLoad) {
                lazyLoad();
            }
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Closing the dialog before the view is torn down keeps a visible dialog from outliving
        // the page.
        dismissLoadingDialog();
        super.onDestroyView();
        // Clearing both flags lets the next onCreateView run lazyLoad again.
        isInit = false;
        isLoad = false;
    }

    /**
     * 获取内容View
     */
    protected View getContentView() {
        return view;
    }

    protected abstract int setContentView();

    protected void initInject() {

    }

    protected abstract void initView();

    /**
     * 此方法将在视图显示的时候完成用户数据的加载
     */
    protected abstract void lazyLoad();

    /**
     * 停止加载数据
     */
    protected void stopLoad() {
    }

    // ========== 进度条 ==========

    private CustomProgressDialog mLoadingDialog;

    /**
     * Builds the dialog on first use and reuses it afterwards. The tip and cancelable flag are
     * applied again on each call. Touching outside never closes it, but back can cancel when
     * cancel is true, and that reaches onLoadingDialogCancel.
     */
    protected void showLoadingDialog(String tip, boolean cancel) {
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
        mLoadingDialog.show();
    }

    /**
     * Shows no tip text and lets back cancel the dialog.
     */
    protected void showLoadingDialog() {
        showLoadingDialog("", true);
    }

    public void onLoadingDialogCancel(DialogInterface dialog) {

    }


    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    protected void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

}
