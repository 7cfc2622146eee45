// Stand-in for PictureSelector (com.luck.picture.lib), written for this project: the served builds
// are AndroidX and clash with the support library. The crop and the compression the picker applies
// to a picked image. Without the crop screen, the crop is the largest centred part of the image of
// the requested aspect ratio (the whole image when no ratio is set). Compression re-encodes a file
// larger than the minimum size as JPEG (quality 80, at most 1920 px on the longer side) and keeps
// the smaller of the two.
package com.luck.picture.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

final class ImageFiles {
    private static final String TAG = "PictureSelector";
    private static final int MAX_SIDE = 1920;
    private static final int COMPRESS_QUALITY = 80;

    private ImageFiles() {
    }

    /** The cropped copy in dir, or null when src is not a readable image. */
    static File crop(File src, int aspectX, int aspectY, int quality, File dir) {
        Bitmap bitmap = decode(src);
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cw = w;
        int ch = h;
        if (aspectX > 0 && aspectY > 0) {
            if ((long) w * aspectY > (long) h * aspectX) {
                cw = (int) ((long) h * aspectX / aspectY);
            } else {
                ch = (int) ((long) w * aspectY / aspectX);
            }
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
        return write(cut, quality <= 0 ? 90 : quality, new File(dir, "CUT_" + System.currentTimeMillis() + ".jpg"));
    }

    /** src when it is at most minKb kilobytes or re-encoding does not make it smaller; null when src is not a readable image. */
    static File compress(File src, int minKb, File dir) {
        if (src.length() <= minKb * 1024L) {
            return src;
        }
        Bitmap bitmap = decode(src);
        if (bitmap == null) {
            return null;
        }
        File out = write(bitmap, COMPRESS_QUALITY, new File(dir, "CMP_" + System.currentTimeMillis() + ".jpg"));
        if (out == null || out.length() >= src.length()) {
            if (out != null) {
                out.delete();
            }
            return src;
        }
        return out;
    }

    private static Bitmap decode(File src) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (opts.inSampleSize * 2) >= MAX_SIDE) {
            opts.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(src.getAbsolutePath(), opts);
    }

    private static File write(Bitmap bitmap, int quality, File file) {
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } finally {
                out.close();
            }
            return file;
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file, e);
            return null;
        }
    }
}
