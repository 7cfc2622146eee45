/*
 * Downloads a PDF from a URL into a local download directory, shows the progress, and then
 * displays the file in a PDFView with a share button. startForDownload asks for the storage
 * permission group and launches the screen only if it is granted, passing the URL as an extra.
 * initInject attaches the injected download presenter, and initEventAndData reads the URL and
 * starts the download. The presenter then reports back through downLoadProgress,
 * downLoadFileSuccess or downError. onDestroyActivity cancels the download, detaches the presenter
 * and recycles the PDF view.
 */
package com.zalnenor.tjxs_ent.biz.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.entlib.utils.FileUtil;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.DownLoadFileContract;
import com.zalnenor.tjxs_ent.presenter.impl.DownLoadFilePresenterImpl;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class PreviewPDFReportActivity extends BaseActivity implements DownLoadFileContract.View {
    /**
     * Intent extra key under which startForDownload stores the file URL and initEventAndData reads
     * it.
     */
    private static final String EXTRA_FILE_URL = "extra_file_url";

    @BindView(R.id.fl_sum)
    FrameLayout fl_sum;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.fl_progress)
    FrameLayout fl_progress;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_progress)
    TextView tv_progress;

    @BindView(R.id.pdfView)
    PDFView mPDFView;

    @Inject
    DownLoadFilePresenterImpl mDownLoadFilePresenter;

    /**
     * Target directory handed to the presenter; it is set in startDownLoad.
     */
    private String filePath = "";
    private String mFileUrl;
    /**
     * Absolute path of the downloaded file, set only in downLoadFileSuccess; the share button
     * passes it to ViewUtil.doSystemShareFile as it is.
     */
    private String absFilePath;
    /**
     * Last percentage written to the progress views, starting at 0; downLoadProgress compares
     * against it to throttle updates.
     */
    private int oldProgress;


    /**
     * Builds a PermissionManager for the storage group; the activity is started only from
     * onSuccess, and a denial reaches onFailed, which starts nothing.
     */
    public static void startForDownload(final Activity activity, final String fileUrl) {
        new PermissionManager(activity)
                .addPermission(Permission.Group.STORAGE)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissionList) {
                        Intent intent = new Intent(activity, PreviewPDFReportActivity.class);
                        intent.putExtra(EXTRA_FILE_URL, fileUrl);
                        activity.startActivity(intent);
                        inOverridePendingTransition(activity);
                    }

                    @Override
                    public void onFailed(List<String> permissionList) {

                    }
                });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_preview_file;
    }

    /**
     * Injection has to come before attachView, because mDownLoadFilePresenter is still null until
     * getActivityComponent().inject(this) runs.
     */
    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mDownLoadFilePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        setTargetView(fl_sum);
        ViewUtil.setRightIcon(tv_top_right, R.drawable.file_share_icon);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing or empty extra becomes "", and the download is still started with that
            // empty URL.
            mFileUrl = TextUtils.isEmpty(intent.getStringExtra(EXTRA_FILE_URL)) ?
                    "" : intent.getStringExtra(EXTRA_FILE_URL);
            startDownLoad();
        }
    }

    /**
     * Stops the running download before detaching the presenter, then releases the PDF view's
     * rendering resources.
     */
    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mDownLoadFilePresenter.cancelDownLoad();
        mDownLoadFilePresenter.detachView();
        mPDFView.recycle();
    }

    /**
     * The null check covers a dialog cancel that arrives before injection has set the presenter.
     */
    @Override
    public void onLoadingDialogCancel(DialogInterface dialog) {
        super.onLoadingDialogCancel(dialog);
        if (mDownLoadFilePresenter != null) {
            mDownLoadFilePresenter.cancelDownLoad();
        }
    }

    @Override
    public void showError(RxException e) {

    }


    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.ll_top_right:
                // Shares whatever absFilePath holds at that moment, which is null until a download
                // has succeeded.
                ViewUtil.doSystemShareFile(this, absFilePath);
                break;
        }
    }


    private void startDownLoad() {
        // Builds the target directory with FileUtil.getPath from "/download/", then hands the URL
        // and that directory to the presenter.
        filePath = FileUtil.getPath("/download/");
        mDownLoadFilePresenter.downLoadFile(mFileUrl, filePath);
    }

    /**
     * Loads the file with vertical swiping, double-tap zoom, antialiasing and page snapping, with
     * fling and auto spacing turned off; a null file leaves the view unchanged.
     */
    private void setData(File file) {
        if (file != null) {
            mPDFView.fromFile(file)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .enableAntialiasing(true)
                    .autoSpacing(false)
                    .pageSnap(true)
                    .pageFling(false)
                    .load();
        }
    }

    @Override
    public void downLoadFileSuccess(File file) {
        // Hides the progress overlay and shows the PDF view before loading, and then uses the file
        // name as the screen title.
        showContent();
        fl_progress.setVisibility(View.GONE);
        mPDFView.setVisibility(View.VISIBLE);
        setData(file);

        absFilePath = file.getAbsolutePath();
        tv_top_title.setText(file.getName());
    }

    @Override
    public void downError(String message) {
        // On failure the network-error state replaces the content, and both the progress overlay
        // and the PDF view are hidden.
        showNetError();
        fl_progress.setVisibility(View.GONE);
        mPDFView.setVisibility(View.GONE);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void downLoadProgress(long done, long total) {
        // Skips UI updates once the activity is finishing, so a late callback does not touch views
        // of a closing screen.
        if (!isFinishing()) {
            // Multiplies before dividing in long arithmetic so the fraction is not truncated
            // early; for example, done 512 and total 2048 give 51200 / 2048 = 25.
            int progress = (int) (done * 100 / total);
            // Redraws only when the percentage has risen by at least 2 over the last shown value;
            // starting from 0, a report of 1 is ignored and 2 is shown.
            if (progress - oldProgress > 1) {
                tv_progress.setText(String.format("正在加载 %d%%", progress));
                mProgressBar.setProgress(progress);
                oldProgress = progress;
            }
        }
    }
}
