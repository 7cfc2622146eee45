/*
 * Downloads a file over HTTP into a local path on a background thread and reports progress,
 * success or errors to the view on the main thread. downLoadFile queues retrofitDown on a
 * single-thread executor, so downloads run one at a time in the order requested. retrofitDown
 * takes the file name from a preset value or a response header, reuses an existing file of the
 * expected length, and otherwise streams the body to disk. Every report is posted to a main-looper
 * Handler, and server error bodies are mapped through fliterException.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zalnenor.entlib.utils.FileUtil;
import com.zalnenor.entlib.utils.JsonUtils;
import com.zalnenor.tjxs_ent.app.EntApp;
import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.biz.login.LoginActivity;
import com.zalnenor.tjxs_ent.http.config.HttpApi;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.interceptor.RequestInterceptor;
import com.zalnenor.tjxs_ent.presenter.contract.DownLoadFileContract;
import com.zalnenor.tjxs_ent.utils.LoginUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DownLoadFilePresenterImpl extends BasePresenterImpl<DownLoadFileContract.View> implements DownLoadFileContract.Presenter {

    /**
     * Holds the Call of the latest download; each download replaces it, and cancelDownLoad acts on
     * whichever Call it holds.
     */
    private Call<ResponseBody> downCall;
    private Retrofit retrofit;
    private Handler mDelivery;
    /**
     * With a single worker thread, a second request waits until the first download has finished.
     */
    private ExecutorService executor;
    /**
     * Set by the three-argument downLoadFile. Once set, it stays for later downloads on this
     * instance, and the header is no longer read. A header name applies to its own download only.
     */
    private String fileName;

    @Inject
    public DownLoadFilePresenterImpl() {
        // Builds its own OkHttp client with a 10 second connect timeout and a RequestInterceptor;
        // no read timeout is set here.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.addInterceptor(new RequestInterceptor(false));
        retrofit = new Retrofit.Builder().client(builder.build()).baseUrl("https://gateway.example").build();
        mDelivery = new Handler(Looper.getMainLooper());
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void downLoadFile(final String url, final String filePath) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                retrofitDown(url, filePath);
            }
        });
    }

    private void retrofitDown(String url, String filePath) {
        // HttpUrl.parse returns null for text that is not a valid http or https URL. Such input is
        // reported as an error before any request is made.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            sendError("文件地址错误");
            return;
        }
        // The Call is stored in downCall so that cancelDownLoad can reach it from another thread.
        downCall = retrofit.create(HttpApi.class).downloadFile(url);
        InputStream is = null;
        FileOutputStream fos = null;
        // The buffer size also sets the threshold below: a body of 2048 bytes or less is treated
        // as an error response.
        byte[] buf = new byte[2048];
        try {
            Response<ResponseBody> response = downCall.execute();
            if (response.isSuccessful()) {
                long total = 0;
                // contentLength is -1 when the server gives no length. That value takes the
                // small-body branch and never matches an existing file's length.
                long contentLength = response.body().contentLength();
                String fileName = this.fileName;
                // The header is used only when no name is preset. For example, a%2Fb.pdf decodes
                // to a/b.pdf, and getName keeps b.pdf. A name of . or .. is rejected, which leaves
                // the name empty.
                if (TextUtils.isEmpty(fileName)) {
                    Headers headers = response.headers();
                    if (!TextUtils.isEmpty(headers.get("KXD-SR-FILE-NAME"))) {
                        String headerName = new File(URLDecoder.decode(headers.get("KXD-SR-FILE-NAME"), "UTF-8")).getName();
                        if (!".".equals(headerName) && !"..".equals(headerName)) {
                            fileName = headerName;
                        }
                    }
                }
                File file;
                // With no name, filePath itself is the target file; with a name, filePath is the
                // directory that holds it.
                if (TextUtils.isEmpty(fileName)) {
                    file = new File(filePath);
                } else {
                    file = new File(filePath, fileName);
                }
                // An existing file whose length equals contentLength counts as already downloaded:
                // the body is closed unread and success is reported.
                if (file != null && file.exists() && file.length() == contentLength) {
                    response.body().close();
                    sendDownSuccess(file);
                    return;
                } else {
                    is = response.body().byteStream();
                    // Example: contentLength 5000 is read in chunks of at most 2048 bytes, giving
                    // one progress report per chunk, such as 2048, 4096 and 5000.
                    if (contentLength > buf.length) {
                        fos = new FileOutputStream(file);
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            total += len;
                            fos.write(buf, 0, len);
                            sendProgress(total, contentLength);
                        }
                        fos.flush();
                        // Success requires the written length to equal contentLength exactly; a
                        // stream that ends early is reported as an error.
                        if (file.length() == contentLength) {
                            sendDownSuccess(file);
                        } else {
                            sendError("文件下载出现错误");
                        }
                    } else {
                        // A body no larger than the buffer is treated as an error response from the server
                        BufferedSource source = response.body().source();
                        if (source != null) {
                            // Loads the whole small body into the source buffer, then parses a
                            // clone as BaseResponse and throws it as RxException for the catch
                            // below.
                            source.request(Long.MAX_VALUE);
                            Buffer buffer = source.buffer();
                            if (buffer != null) {
                                Charset charset = Charset.forName("UTF-8");
                                String bodyString = buffer.clone().readString(charset);
                                BaseResponse baseResponse = JsonUtils.JsonToObject(bodyString, BaseResponse.class);
                                throw new RxException(baseResponse);
                            }
                        }
                        // Reached only when no source or buffer is available. The bare Exception
                        // has a null message, which is passed to sendError.
                        throw new Exception();
                    }
                }
            } else {
                // A status outside 200 to 299 reports a fixed network error without reading the
                // body.
                sendError("网络异常");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An RxException carries a server error code and goes to fliterException. Any other
            // exception, including an IOException from the call or the file, reports its own
            // message.
            if (e instanceof RxException) {
                fliterException((RxException) e);
            } else {
                sendError(e.getMessage());
            }
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void fliterException(RxException e) {
        // Codes 401, 403, 500 and 999000 to 999002 report an empty message. Codes 999003, 999004
        // and 999010 to 999012 also log the user out unless the current activity is LoginActivity.
        // Any other code reports the exception's message.
        switch (e.getErrorCode()) {
            case 401:
            case 403:
            case 500:
            case 999000:
            case 999001:
            case 999002:
                sendError("");
                break;
            case 999003:
            case 999004:
            case 999010:
            case 999011:
            case 999012:
                sendError("");
                if (!(EntApp.getInstance().currentActivity() instanceof LoginActivity)) {
                    LoginUtil.doExitByTokenInvalid(e.getMessage());
                }
                break;
            default:
                sendError(e.getMessage());
                break;
        }
    }

    /**
     * Stores the name on the presenter before queueing; retrofitDown reads it on the executor
     * thread when that download starts.
     */
    public void downLoadFile(String url, String filePath, String fileName) {
        this.fileName = fileName;
        downLoadFile(url, filePath);
    }

    private void sendProgress(final long bytesRead, final long contentLength) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (mView != null) {
                    mView.downLoadProgress(bytesRead, contentLength);
                }
            }
        });
    }

    private void sendDownSuccess(final File file) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (mView != null) {
                    mView.downLoadFileSuccess(file);
                }
            }
        });
    }

    private void sendError(final String error) {
        // Before posting the error, clears the files under FileUtil.getDownLoadApkPath().
        FileUtil.deleteAllFiles(new File(FileUtil.getDownLoadApkPath()));
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (mView != null) {
                    mView.downError(error);
                }
            }
        });
    }

    @Override
    public void cancelDownLoad() {
        // Only a Call that has started executing is cancelled. Cancelling makes the blocked read
        // fail, which ends in the catch block and an error report.
        if (downCall != null && downCall.isExecuted()) {
            downCall.cancel();
        }
    }
}
