/*
 * Builds paths under one root folder on external storage, creating folders on demand. It also
 * wraps common file actions: recursive clearing, channel copy, and opening or installing a file
 * through an ACTION_VIEW intent. Opening picks the MIME type from the extension. On Android 7.0
 * and later it shares the file through a FileProvider content Uri, with read permission granted to
 * the receiving app.
 */
package com.zalnenor.entlib.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Locale;

/**
 * 本地文件：应用目录、apk 下载与安装、复制与删除。
 * 所有目录都在外部存储的 tjxs_ent 目录下，返回的目录路径都以 "/" 结尾。
 */
public class FileUtil {

    private static final String ROOT_DIR = "tjxs_ent";
    private static final String APK_DIR = "apk/";
    private static final String APK_MIME = "application/vnd.android.package-archive";

    /**
     * 应用目录下的子目录（不存在就创建），"audio/" 与 "/audio/" 相同。
     */
    public static String getPath(String dir) {
        // Strips leading and trailing slashes, so "/audio/" becomes "audio" and the result is the
        // storage root plus tjxs_ent/audio/. A null or empty dir returns the root folder itself.
        String sub = dir == null ? "" : dir.replaceAll("^/+", "").replaceAll("/+$", "");
        File file = new File(Environment.getExternalStorageDirectory(), ROOT_DIR);
        if (!TextUtils.isEmpty(sub)) {
            file = new File(file, sub);
        }
        if (!file.exists()) {
            // The mkdirs result is not checked, and the path is returned either way.
            file.mkdirs();
        }
        return file.getAbsolutePath() + File.separator;
    }

    /**
     * apk 下载目录
     */
    public static String getDownLoadApkPath() {
        return getPath(APK_DIR);
    }

    /**
     * 某个版本的安装包文件名
     */
    public static String getApkName(String version) {
        // For example, version "2.1" gives tjxs_ent_2.1.apk. Only the name is returned; combine it
        // with getDownLoadApkPath for the full path.
        return ROOT_DIR + "_" + version + ".apk";
    }

    public static boolean fileExist(String path) {
        // True only for an existing regular file, not for a directory.
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /**
     * 文件直接删除；目录则删除其中所有文件和子目录，目录本身保留。
     */
    public static void deleteAllFiles(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Subfolders are emptied first because File.delete removes only empty
                    // directories.
                    if (child.isDirectory()) {
                        deleteAllFiles(child);
                    }
                    // Delete results are ignored, and whatever cannot be removed stays.
                    child.delete();
                }
            }
        } else {
            file.delete();
        }
    }

    /**
     * 复制文件，目标目录不存在时先创建
     */
    public static void fileChannelCopy(File source, File dest) throws IOException {
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(dest);
            FileChannel inChannel = in.getChannel();
            FileChannel outChannel = out.getChannel();
            // Copies with one transferTo call, from offset 0 over the source size.
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } finally {
            // Both streams are closed even if the copy throws, and the exception still propagates.
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * 安装 apk
     */
    public static void installFile(Context context, File file) {
        startView(context, file, APK_MIME);
    }

    /**
     * 用系统中能处理该类型的应用打开文件，apk 即安装
     */
    public static void openFile(Context context, File file) {
        startView(context, file, getMimeType(file));
    }

    /**
     * 对外提供的文件 Uri：7.0 起经 FileProvider（authority 为 包名.fileprovider）
     */
    static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider that the app declares, and the file must lie
            // in a path that provider exposes, or getUriForFile throws.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The extension is the text after the last dot, lowercased, so Report.PDF gives pdf. A
        // name with no dot gives an empty extension.
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
        // apk is answered directly rather than looked up in MimeTypeMap.
        if ("apk".equals(ext)) {
            return APK_MIME;
        }
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return mime == null ? "*/*" : mime;
    }

    private static void startView(Context context, File file, String mime) {
        // A missing context, a null file or a file that does not exist does nothing.
        if (context == null || file == null || !file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity context start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the receiving app read the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(getUriForFile(context, file), mime);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no app handles the type, the error is only logged.
            e.printStackTrace();
        }
    }
}
