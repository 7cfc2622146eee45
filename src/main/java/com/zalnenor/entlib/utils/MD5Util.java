/*
 * Computes the MD5 digest of a file's contents by streaming the file through MessageDigest in 8 KB
 * chunks, then turns the 16-byte result into 32 lowercase hex characters with toHex. A missing,
 * unreadable or non-regular file gives null instead of an exception.
 */
package com.zalnenor.entlib.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，结果为 32 位小写十六进制
 */
public class MD5Util {

    /**
     * Lookup table indexed by a 4-bit nibble value from 0 to 15.
     */
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * 文件内容的 MD5；文件读不到时返回 null
     */
    public static String md5ForFile(File file) {
        // Directories and paths that don't exist fail isFile, so null is returned before any
        // stream is opened.
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return toHex(digest.digest());
        } catch (NoSuchAlgorithmException | IOException e) {
            // Both failures are printed and mapped to null, so the caller sees the same result as
            // for a missing file.
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask is needed because bytes are signed: 0xAB is -85, and -85 >> 4 is -6; -6 &
            // 0x0f is 10, giving 'a'. The low nibble 11 gives 'b', so the byte becomes "ab".
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }
}
