// Stand-in for UMeng share (com.umeng.socialize), written for this project: the UMeng share SDK is
// not served here. The thumbnail of a shared web page: an image URL or a drawable id, and how it is
// to be compressed. The Android share sheet sends text only, so the thumbnail is carried as data.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle;
    final String imageUrl;
    final int imageResId;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
        this.imageResId = 0;
    }

    public UMImage(Context context, int imageResId) {
        this.imageUrl = null;
        this.imageResId = imageResId;
    }
}
