/*
 * Encrypts text with an RSA public key that is decoded from EntConstants.RSA_PUBLIC_KEY on first
 * use and then cached in sPublicKey. Each call builds its own Cipher, encrypts the UTF-8 bytes and
 * returns Base64 without line breaks. Any GeneralSecurityException is rethrown as an
 * IllegalStateException.
 */
package com.zalnenor.tjxs_ent.utils;

import android.util.Base64;

import com.zalnenor.tjxs_ent.constant.EntConstants;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 用服务器的 RSA 公钥（EntConstants.RSA_PUBLIC_KEY，X.509 格式的 Base64）加密密码，
 * RSA/ECB/PKCS1Padding，结果为不换行的 Base64。
 */
public class RsaUtil {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private static PublicKey sPublicKey;

    /**
     * 加密 UTF-8 文本；null 原样返回
     */
    public static String encryptByPublicKey(String data) {
        if (data == null) {
            return null;
        }
        try {
            // A new Cipher is created per call because Cipher instances are not thread-safe; only
            // the decoded key is shared between calls.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getPublicKey());
            // PKCS#1 v1.5 padding limits the input to the key length in bytes minus 11, so a
            // longer text fails here and surfaces as IllegalStateException.
            byte[] encrypted = cipher.doFinal(data.getBytes(Charset.forName("UTF-8")));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("RSA encrypt failed", e);
        }
    }

    /**
     * Synchronized so that concurrent first calls build the key once and all see the same cached
     * instance.
     */
    private static synchronized PublicKey getPublicKey() throws GeneralSecurityException {
        if (sPublicKey == null) {
            byte[] keyBytes = Base64.decode(EntConstants.RSA_PUBLIC_KEY, Base64.DEFAULT);
            sPublicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        }
        return sPublicKey;
    }
}
