// Stand-in for PictureSelector (com.luck.picture.lib), written for this project: the served builds
// are AndroidX and clash with the support library. The request code the app's pickers report with.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
