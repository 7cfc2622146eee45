package com.zalnenor.tjxs_ent.download;

import android.os.Message;

/**
 * 进度回调的基类：传输线程调用 sendMessage 投递进度，
 * 子类通过 ResponseHandler 在其 Looper 线程的 handleMessage 中取出，再回调 onProgress
 */
public abstract class ProgressHandler {

    /**
     * 在传输线程调用，投递一次进度
     */
    protected abstract void sendMessage(ProgressBean progressBean);

    /**
     * 在 ResponseHandler 的 Looper 线程调用
     */
    protected abstract void handleMessage(Message msg);

    /**
     * 进度回调
     *
     * @param progress 已传字节数
     * @param total    总字节数
     * @param done     是否完成
     */
    protected abstract void onProgress(long progress, long total, boolean done);
}
