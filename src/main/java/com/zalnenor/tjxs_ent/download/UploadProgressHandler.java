/*
 * Upload progress handler that sends each ProgressBean to a ResponseHandler on the main Looper.
 * handleMessage turns a message with the upload code into an onProgress call with bytes read,
 * total length and the done flag.
 */
package com.zalnenor.tjxs_ent.download;

import android.os.Looper;
import android.os.Message;

/**
 *
 *  上传文件进度监听类
 *
 */
public abstract class UploadProgressHandler extends ProgressHandler {

    /**
     * Uses 0 where the download handler uses 1, so the two kinds of message carry different codes.
     */
    private static final int UPLOAD_PROGRESS = 0x0;

    protected ResponseHandler mHandler=new ResponseHandler(this, Looper.getMainLooper());

    @Override
    protected void sendMessage(ProgressBean progressBean) {
        mHandler.obtainMessage(UPLOAD_PROGRESS, progressBean).sendToTarget();
    }

    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            case UPLOAD_PROGRESS: {
                ProgressBean progressBean = (ProgressBean) msg.obj;
                onProgress(progressBean.getBytesRead(), progressBean.getContentLength(), progressBean.isDone());
                break;
            }
        }
    }


}
