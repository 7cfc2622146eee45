/*
 * Callback for transfer progress: bytes so far, total length, and whether the transfer has
 * finished.
 */
package com.zalnenor.tjxs_ent.download;

/**
 * 提交进度的接口
 */

public interface ProgressListener {
    void onProgress(long currentBytes, long contentLength, boolean done);
}
