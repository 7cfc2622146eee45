/*
 * Download progress handler that sends each ProgressBean to a ResponseHandler on the main Looper,
 * tagged with its own message code. handleMessage unpacks a message with that code into onProgress
 * as bytes read, total length and the done flag.
 */
package com.zalnenor.tjxs_ent.download;

import android.os.Looper;
import android.os.Message;

/**
 *
 *   下载文件进度监听类
 *
 */

public abstract class DownloadProgressHandler extends ProgressHandler {

    private static final int DOWNLOAD_PROGRESS = 0x1;

    protected ResponseHandler mHandler = new ResponseHandler(this, Looper.getMainLooper());

    @Override
    protected void sendMessage(ProgressBean progressBean) {
        mHandler.obtainMessage(DOWNLOAD_PROGRESS, progressBean).sendToTarget();
    }

    @Override
    protected void handleMessage(Message msg) {
        // Messages with any other what value fall through the switch and are ignored.
        switch (msg.what) {
            case DOWNLOAD_PROGRESS: {
                ProgressBean progressBean = (ProgressBean) msg.obj;
                onProgress(progressBean.getBytesRead(), progressBean.getContentLength(), progressBean.isDone());
                break;
            }
        }
    }

}
