/*
 * Downloads an APK with OkHttp to a path named after the version code, reports progress, success
 * or failure to the view, and starts installation of the saved file. downLoadApp sets apkPath and
 * enqueues the request. The callback writes the file on an OkHttp worker thread, and every view
 * notification is posted through a Handler on the main looper. installApp reads the apkPath left
 * by the last downLoadApp, so it has to come after a download. The OkHttpClient is static, created
 * lazily and shared by all instances.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;

import com.zalnenor.entlib.utils.FileUtil;
import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.UpdateAppContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateAppPresenterImpl extends BasePresenterImpl<UpdateAppContract.View> implements UpdateAppContract.Presenter {

    /**
     * The Activity that installApp passes to FileUtil.installFile.
     */
    private Activity mContext;
    private String apkPath;//下载路径
    private Handler mDelivery;//结果返回Handler
    /**
     * Shared by all instances and created on first use in getOkHttpClient.
     */
    private static OkHttpClient mOkHttpClient;
    /**
     * Only the most recent call is kept, and cancelDownLoad cancels only that one.
     */
    private Call downCall;

    @Inject
    public UpdateAppPresenterImpl(Activity mContext) {
        this.mContext = mContext;
        mDelivery = new Handler(Looper.getMainLooper());
    }

    @Override
    public void downLoadApp(String url, String versionCode) {
        // apkPath is set before the URL is checked, so even a malformed URL replaces the path that
        // installApp will use.
        this.apkPath = FileUtil.getDownLoadApkPath() + FileUtil.getApkName(versionCode);//apk名称
        final HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for a malformed URL, so an error is reported without sending
        // any request.
        if (httpUrl == null) {
            sendError();
        } else {
            Request request = new Request.Builder().url(httpUrl).build();
            downCall = getOkHttpClient().newCall(request);
            downCall.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    sendError();
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len;
                    FileOutputStream fos = null;
                    long current = 0;
                    try {
                        // A null body or a non-2xx status is an error; the early return still runs
                        // the finally block, which closes the response.
                        if (response.body() == null || !response.isSuccessful()) {
                            sendError();
                            return;
                        }
                        // contentLength is -1 when the server sends no length.
                        long total = response.body().contentLength();
                        File file1 = new File(apkPath);
                        // An existing file whose size matches the announced length is reused
                        // without downloading. With an unknown length (-1) the sizes never match,
                        // so the file is downloaded again.
                        if (file1.exists() && file1.length() == total) {//已经完整下载
                            sendDownSuccess();
                            return;
                        }
                        // The old file is removed before writing, so the output never mixes old
                        // and new bytes.
                        FileUtil.deleteAllFiles(file1);
                        File file = new File(apkPath);
                        is = response.body().byteStream();
                        fos = new FileOutputStream(file);
                        // The body is read in 2048-byte chunks and progress is posted after each
                        // one, so a 10 MB file posts about 5120 progress messages.
                        while ((len = is.read(buf)) != -1) {
                            current += len;
                            fos.write(buf, 0, len);
                            sendProgress(current, total);
                        }
                        fos.flush();
                        // An unknown length is accepted as complete; otherwise the sizes must
                        // match, for example 4096 bytes written against a total of 5000 reports an
                        // error.
                        if (total < 0 || file.length() == total) {//下载完整
                            sendDownSuccess();
                        } else {
                            sendError();
                        }
                    } catch (Exception e) {
                        // Any exception while reading or writing ends in the same error path as a
                        // failed request.
                        Log.e("testUpdate2", "onFailure:2 " + e.getMessage());
                        sendError();
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // The response is closed on every path, including both early returns.
                        response.close();
                    }
                }
            });
        }


    }

    /**
     * 获取OKHttpClient
     */
    public synchronized OkHttpClient getOkHttpClient() {
        // If creation throws, the field stays null and null is returned; the next call tries
        // again.
        if (mOkHttpClient == null) {
            try {
                mOkHttpClient = newOkHttpClient();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mOkHttpClient;
    }

    private OkHttpClient newOkHttpClient() throws Exception {
        return new OkHttpClient();
    }

    /**
     * 下载回调
     */
    private void sendProgress(final long bytesRead, final long contentLength) {
        // Called on the OkHttp worker thread, so the view update is posted to the main thread.
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (mView != null) {
                    mView.onDownLoadProgress(bytesRead, contentLength);
                }
            }
        });
    }

    /**
     * 下载成功回调
     */
    private void sendDownSuccess() {
        // Both a finished download and an existing complete file lead here; the view then decides
        // when to call installApp.
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (mView != null) {
                    mView.onInstall();
                }
            }
        });
    }

    /**
     * 错误提示
     */
    private void sendError() {
        // Deletes the whole download directory, not just apkPath, and does so on the calling
        // thread before the error is posted.
        FileUtil.deleteAllFiles(new File(FileUtil.getDownLoadApkPath()));//删除老文件
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (mView != null) {
                    mView.showError(new RxException("下载失败！", -9990002));
                }
            }
        });
    }

    @Override
    public void installApp() {
        // Installs whatever file is at apkPath, the path set by the most recent downLoadApp call.
        File file = new File(apkPath);
        FileUtil.installFile(mContext, file);
    }

    @Override
    public void resetDownLoad() {

    }

    /**
     * Cancelling makes the pending callback fail, through onFailure or a read exception, and both
     * end in sendError.
     */
    public void cancelDownLoad() {
        if (downCall != null) {
            downCall.cancel();
        }
    }
}
