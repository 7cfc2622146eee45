// Stand-in for PictureSelector (com.luck.picture.lib), written for this project: the served builds
// are AndroidX and clash with the support library. The settings of one pick, then forResult(code)
// starts Android's picker (see PictureSelector). Settings that apply here: selection mode (1 single,
// 2 multiple), max select count, already selected media, GIFs allowed, crop on/off with its aspect
// ratio and JPEG quality, compression on/off with its minimum size, and the folder for camera
// pictures. The rest set up the library's own gallery, preview and crop screens, which the system
// picker has no counterpart for; they are accepted and have no effect.
package com.luck.picture.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    static final int SINGLE = 1;
    static final int MULTIPLE = 2;

    private final PictureSelector selector;
    final boolean camera;
    int selectionMode = MULTIPLE;
    int maxSelectNum = 9;
    List<LocalMedia> selection = new ArrayList<>();
    boolean gif;
    boolean enableCrop;
    int aspectRatioX;
    int aspectRatioY;
    int cropQuality = 90;
    boolean compress;
    int minimumCompressKb = 100;
    String outputCameraPath;

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        this.camera = camera;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> media) {
        selection = media == null ? new ArrayList<LocalMedia>() : new ArrayList<>(media);
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        cropQuality = quality;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** In KB: smaller files are kept as they are. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        minimumCompressKb = kb;
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String path) {
        outputCameraPath = path;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            if (selectionMode == MULTIPLE) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        PictureSelector.appContext = selector.activity.getApplicationContext();
        PictureSelector.lastRequest = this;
        try {
            if (selector.fragment != null) {
                selector.fragment.startActivityForResult(intent, requestCode);
            } else {
                selector.activity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            Log.e("PictureSelector", "no picker for " + intent, e);
            Toast.makeText(selector.activity, camera ? "没有可用的相机" : "没有可用的相册", Toast.LENGTH_SHORT).show();
        }
    }

    // The library's own screens: no counterpart in the system picker.
    public PictureSelectionModel minSelectNum(int min) {
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synchronous) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean sound) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean drag) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }
}
