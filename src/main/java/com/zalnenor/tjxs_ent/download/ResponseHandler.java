/*
 * Runs on the Looper given at construction and forwards each message to a ProgressHandler. It
 * holds that handler weakly, so a pending message does not keep it alive.
 */
package com.zalnenor.tjxs_ent.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 把消息转交给 ProgressHandler.handleMessage；只弱引用 ProgressHandler，回收后的消息直接丢弃
 */
public class ResponseHandler extends Handler {

    private final WeakReference<ProgressHandler> mProgressHandler;

    public ResponseHandler(ProgressHandler progressHandler, Looper looper) {
        super(looper);
        this.mProgressHandler = new WeakReference<>(progressHandler);
    }

    @Override
    public void handleMessage(Message msg) {
        // Read once into a local so the referent cannot be cleared between the null check and the
        // call.
        ProgressHandler progressHandler = mProgressHandler.get();
        if (progressHandler != null) {
            progressHandler.handleMessage(msg);
        }
    }
}
