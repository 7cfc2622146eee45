/*
 * Opens the PictureSelector image picker with several fixed configurations: a single cropped
 * square picture for an avatar from the gallery or the camera, one uncropped picture, or up to
 * nine pictures. Each method only launches the picker. The result comes back through
 * onActivityResult of the Activity or Fragment passed in, and every method uses the same request
 * code 188. A caller that uses more than one of these methods in the same screen cannot tell them
 * apart by request code alone. Camera photos go to the directory returned by
 * FileUtil.getPath("/images/").
 */
package com.zalnenor.tjxs_ent.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.zalnenor.entlib.utils.FileUtil;
import com.zalnenor.tjxs_ent.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class SelectImgUtil {

    //头像
    public static void selectAvatarImg(Activity context) {
        // Uses single selection with crop forced to a 1:1 ratio, a circular dim layer over the
        // crop area, and no free-style crop, so the result is a square image meant for a round
        // avatar. Preview is off, so tapping an image selects it directly. glideOverride sets the
        // 160 by 160 thumbnail size for the grid. Images below the minimum compress size are left
        // uncompressed, and cropped output is saved at quality 90.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_style)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .setOutputCameraPath(FileUtil.getPath("/images/"))
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true) //同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true) //是否圆形
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .isDragFrame(false)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .forResult(188);//结果回调onActivityResult code

    }

    //拍摄头像
    public static void takePhotoAvatar(Activity context) {
        // Opens the camera directly instead of the gallery, then applies the same square crop and
        // circular layer as selectAvatarImg. The taken photo is written under the images path, and
        // the result arrives with request code 188 like the gallery variant.
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_style)
                .selectionMode(1)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)
                .setOutputCameraPath(FileUtil.getPath("/images/"))
                .enableCrop(true)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true) //是否圆形
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .previewEggs(false)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .forResult(188);//结果回调onActivityResult code

    }

    /**
     * Has the same settings as selectImgMultiple for an Activity: multiple selection of up to nine
     * images with preview and no crop. The list passed in is shown as already selected, so the
     * result holds the full set rather than only new picks.
     */
    public static void selectRequirementImg(Activity context, List<LocalMedia> selectList) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_style)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)
                .maxSelectNum(9) //最大选择
                .minSelectNum(0) //最小选择
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .setOutputCameraPath(FileUtil.getPath("/images/"))
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true) //同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true) //是否圆形
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectList) //已选择数据
                .isDragFrame(false)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .forResult(188);//结果回调onActivityResult code

    }

    //一般使用
    public static void selectSingleImgNoCrop(Activity context) {
        // Uses single selection without crop, so the picked image keeps its own aspect ratio.
        // withAspectRatio and the crop-frame settings only matter when crop is on. Compression
        // still runs synchronously before the result is returned.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_style)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .setOutputCameraPath(FileUtil.getPath("/images/"))
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true) //同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true) //是否圆形
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .isDragFrame(false)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .forResult(188);//结果回调onActivityResult code

    }

    //多选图片
    public static void selectImgMultiple(Activity context, List<LocalMedia> selectList) {
        // Multiple selection allows from zero to nine images, and preview is enabled so a tapped
        // image opens full screen. Pass the list returned last time to keep earlier choices; an
        // empty list starts with nothing checked.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_style)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)
                .maxSelectNum(9) //最大选择
                .minSelectNum(0) //最小选择
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .setOutputCameraPath(FileUtil.getPath("/images/"))
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true) //同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true) //是否圆形
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectList) //已选择数据
                .isDragFrame(false)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .forResult(188);//结果回调onActivityResult code

    }

    /**
     * This Fragment overload creates the picker from the fragment, so the result goes to the
     * fragment's onActivityResult and not the host Activity's.
     */
    public static void selectImgMultiple(Fragment context, List<LocalMedia> selectList) {
        // The settings match the Activity version of selectImgMultiple, so a change to one should
        // be copied to the other to keep both screens the same.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_style)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)
                .maxSelectNum(9) //最大选择
                .minSelectNum(0) //最小选择
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .setOutputCameraPath(FileUtil.getPath("/images/"))
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true) //同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true) //是否圆形
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectList) //已选择数据
                .isDragFrame(false)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .forResult(188);//结果回调onActivityResult code

    }


}
