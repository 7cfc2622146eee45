/*
 * Immutable snapshot of one transfer progress step, set once by its constructor and afterwards
 * only read through getters.
 */
package com.zalnenor.tjxs_ent.download;

/**
 * 一次进度：已传字节数、总字节数（未知时为 -1）、是否完成
 */
public class ProgressBean {

    private long bytesRead;
    /**
     * Compare with -1 before computing a fraction from it, or an unknown length gives a negative
     * result.
     */
    private long contentLength;
    private boolean done;

    public ProgressBean(long bytesRead, long contentLength, boolean done) {
        this.bytesRead = bytesRead;
        this.contentLength = contentLength;
        this.done = done;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public long getContentLength() {
        return contentLength;
    }

    public boolean isDone() {
        return done;
    }
}
