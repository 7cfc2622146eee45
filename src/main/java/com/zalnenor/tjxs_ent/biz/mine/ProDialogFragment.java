/*
 * Shows a bottom-anchored app-update dialog. It reads the stored update info, downloads the new
 * APK through the injected update presenter, and installs it when the download finishes. The
 * fragment is the presenter's view: onCreateView injects and attaches it, onDestroyView detaches
 * it, and the presenter calls back with progress, errors and the install signal. Tapping update
 * first looks for an APK already on disk for the new version name and opens it. Otherwise it
 * requests storage permission and starts the download only after that is granted. The forced flag
 * hides the cancel icon and keeps the dialog up while the APK opens.
 */
package com.zalnenor.tjxs_ent.biz.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.entlib.utils.FileUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.app.EntApp;
import com.zalnenor.tjxs_ent.dao.entity.UpdateInfoBean;
import com.zalnenor.tjxs_ent.dao.impl.UpdateInfoDao;
import com.zalnenor.tjxs_ent.di.component.DaggerFragmentComponent;
import com.zalnenor.tjxs_ent.di.component.FragmentComponent;
import com.zalnenor.tjxs_ent.di.module.FragmentModule;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.UpdateAppContract;
import com.zalnenor.tjxs_ent.presenter.impl.UpdateAppPresenterImpl;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class ProDialogFragment extends DialogFragment implements UpdateAppContract.View {
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ll_progress)
    FrameLayout llProgress;
    @BindView(R.id.sl_content)
    ScrollView slContent;
    @Inject
    PermissionManager permissionManager;
    @BindView(R.id.tv_content)
    TextView tvContent;
    Unbinder unbinder;

    @Inject
    UpdateAppPresenterImpl mUpdateAppImpl;
    private UpdateInfoBean updateInfo;
    /**
     * Last percentage written to the views. A new value is applied only when it is at least one
     * point higher, so repeated callbacks within the same percent skip view updates.
     */
    private int oldProgress;
    /**
     * Read from the arguments in onViewCreated. When true, the cancel icon is hidden and
     * checkExistOrDown leaves the dialog open while the installer starts.
     */
    boolean isForced;

    /**
     * The forced flag travels in the arguments Bundle rather than a field, so it is still
     * available when the framework recreates the fragment.
     */
    public static ProDialogFragment newInstance(boolean isForced) {
        ProDialogFragment proDialogFragment = new ProDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("isForced", isForced);
        proDialogFragment.setArguments(args);
        return proDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.UpdateAppDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Outside taps cannot close the dialog. The key listener returns true for every
        // KEYCODE_BACK event, consuming it, so the back key cannot close it either and closing
        // goes through dismissDialog.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode== KeyEvent.KEYCODE_BACK;
            }
        });
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_update_app, container);
        // Binding, injection and attachView must all run here, before onViewCreated reads the
        // bound views and before any click can reach the presenter field, which is unset until
        // inject runs.
        unbinder = ButterKnife.bind(this, view);
        getFragmentComponent().inject(this);
        mUpdateAppImpl.attachView(this);
        return view;
    }

    /**
     * Each call builds a new component from the application component and a module holding this
     * fragment's activity and the fragment itself.
     */
    public FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(EntApp.getAppComponent())
                .fragmentModule(getFragmentModule())
                .build();
    }

    public FragmentModule getFragmentModule(){
        return new FragmentModule(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateInfo = UpdateInfoDao.getInstance().getUpdateInfo();
        isForced = getArguments().getBoolean("isForced");
        if (isForced){
            ivCancel.setVisibility(View.GONE);
        }
        // With no stored update info, the texts keep their layout defaults and the update tap is
        // ignored in onViewClicked.
        if (updateInfo != null) {
            String version = updateInfo.getVerName();
            String desc = updateInfo.getDesc();
            tvContent.setText(desc);
            tvVersion.setText(getString(R.string.update_app_tips, version));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind and attachView done in onCreateView.
        unbinder.unbind();
        mUpdateAppImpl.detachView();
    }

    @Override
    public void showError(RxException e) {
        // Any presenter error closes the dialog and shows the same download-failed toast, whatever
        // the error contains.
        dismissDialog();
        EntLib.showToast("下载失败！");
    }

    @Override
    public void onDownLoadProgress(long bytesRead, long contentLength) {
        // Skips updates while the fragment is being removed, because its views may already be
        // going away.
        if (isRemoving())return;
        // Computes a whole percentage in long arithmetic before the int cast. For example,
        // 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25.
        int current = (int) ((bytesRead * 100) / contentLength);
        if (current - oldProgress >= 1) {
            tvProgress.setText(current + "%");
            progressBar.setProgress(current);
            oldProgress = current;
        }
    }

    @Override
    public void onInstall() {
        // Re-enables the button that the download start disabled and restores its text, then hands
        // installation to the presenter.
        tvUpdate.setText(getString(R.string.update_app_now));
        tvUpdate.setEnabled(true);
        mUpdateAppImpl.installApp();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Wraps the normal show so that an exception from the fragment transaction, such as one
        // raised after the activity saved its state, is printed instead of crashing the caller.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissDialog() {
        // Dismisses only while a host activity exists and is not finishing. Allowing state loss
        // lets the dismiss go through even after the activity has saved its state.
        if (getActivity()!=null && !getActivity().isFinishing())
            super.dismissAllowingStateLoss();
    }

    @OnClick({R.id.iv_cancel, R.id.tv_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                // Stops any running download before the dialog closes.
                mUpdateAppImpl.cancelDownLoad();
                dismissDialog();
                break;
            case R.id.tv_update:
                if (updateInfo != null) {
                    checkExistOrDown();
                }
                break;
        }
    }

    public void checkExistOrDown() {
        // The expected APK path joins the download directory with a name derived from the version
        // name, so an earlier download of the same version is reused instead of fetched again.
        String downLoadApk = FileUtil.getDownLoadApkPath() + FileUtil.getApkName(updateInfo.getVerName());
        // 判断下载好的apk文件
        if (FileUtil.fileExist(downLoadApk)) {
            // Non-forced updates close the dialog before the installer opens; forced updates keep
            // it showing.
            if (!isForced){
                dismissDialog();
            }
            FileUtil.openFile(getActivity(), new File(downLoadApk));
        } else {
            requestPermission();
        }
    }

    private void requestPermission() {
        // The download starts only after the storage permission group is granted. A denial does
        // nothing, and the dialog stays on its description view.
        permissionManager.addPermission(Permission.Group.STORAGE)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        // Swaps the description for the progress view and disables the button, so
                        // a second tap cannot start another download while this one runs.
                        slContent.setVisibility(View.GONE);
                        llProgress.setVisibility(View.VISIBLE);
                        String url = updateInfo.getDownloadUrl();
                        mUpdateAppImpl.downLoadApp(url, updateInfo.getVerName());
                        tvUpdate.setText(getString(R.string.update_app_ing));
                        tvUpdate.setEnabled(false);
                    }

                    @Override
                    public void onFailed(List<String> permissions) {

                    }
                });
    }

}
