// Stand-in for PictureSelector (com.luck.picture.lib), written for this project: the served builds
// are AndroidX and clash with the support library. The kind of media to pick: images only here.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
