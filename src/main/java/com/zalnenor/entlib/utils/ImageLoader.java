/*
 * Wraps Glide loads into an ImageView with four presets: plain with an optional placeholder,
 * center-crop with rounded corners, circle crop, and circle with a gray fallback. Each one first
 * passes canLoad, which drops the request for a null context or view, or for an Activity already
 * destroyed.
 */
package com.zalnenor.entlib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Glide 4.8 图片加载。source 可以是网址、本地路径、File、Uri 或 drawable 资源 id。
 */
public class ImageLoader {

    public static void load(Context context, Object source, ImageView imageView) {
        load(context, source, imageView, 0);
    }

    /**
     * @param placeholder 加载中与失败时显示的资源，0 表示不设
     */
    public static void load(Context context, Object source, ImageView imageView, int placeholder) {
        if (!canLoad(context, imageView)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        // 0 sets neither a placeholder nor an error image. Any nonzero id is used for both.
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        Glide.with(context).load(source).apply(options).into(imageView);
    }

    /**
     * 居中裁剪后加圆角
     *
     * @param radiusDp 圆角半径，单位 dp
     */
    public static void loadRoundCorners(Context context, Object source, ImageView imageView, int radiusDp) {
        if (!canLoad(context, imageView)) {
            return;
        }
        // At least 1 px, because Glide's RoundedCorners rejects a radius of 0. For example,
        // radiusDp 0 gives 0 px, which is raised to 1.
        int radius = Math.max(1, DensityUtil.dp2px(context, radiusDp));
        // CenterCrop runs first, so the corners are rounded on the cropped image rather than on
        // the source.
        RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius));
        Glide.with(context).load(source).apply(options).into(imageView);
    }

    /**
     * 圆形图片
     */
    public static void loadCircle(Context context, Object source, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(source).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 圆形头像：没有头像或加载失败时显示灰色圆
     */
    public static void loadCircleHead(Context context, Object source, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        GradientDrawable defaultHead = new GradientDrawable();
        defaultHead.setShape(GradientDrawable.OVAL);
        defaultHead.setColor(0xffdddddd);
        // placeholder shows while loading, error on failure, and fallback when source is null. All
        // three use the same gray circle.
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(defaultHead)
                .error(defaultHead)
                .fallback(defaultHead);
        Glide.with(context).load(source).apply(options).into(imageView);
    }

    /**
     * Glide 不能给已销毁的 Activity 开始加载（异步结果可能晚于页面关闭）
     */
    private static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        // Only Activity contexts are checked, and any other context passes.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isDestroyed exists only from API 17, so older devices skip this check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                return false;
            }
        }
        return true;
    }
}
