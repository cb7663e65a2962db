/*
 * Wraps javax.crypto AES around Base64 text: ciphertext comes back as single-line Base64, and
 * decrypt expects that same form. The two-argument encrypt and decrypt use ECB with PKCS5 padding
 * and need the same key. The CBC variants add an IV: IX for encrypt2, and a caller-supplied value
 * for encrypt3 and the three-argument encrypt. Failures are logged through handleException and
 * return null, except in encrypt3, which prints the trace and returns an empty string.
 */
package com.midebex.cjdg.util;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    private static final String TAG = AesUtils.class.getSimpleName();

    /**
     * 加密
     * 解密 AES   秘钥
     */
    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";
    private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;

    private static final String AES = "AES";

    private static final String CBC_PKCS5_PADDING = "AES/CBC/PKCS5Padding";
    private static final String KEY_ALGORITHM = "AES";
    private static final String CIPHER_ALGORITHM2 = "AES/ECB/PKCS5Padding";

    /**
     * 秘钥
     */
    public static final String secretKey = "YOUR_AES_SECRET_KEY";

    /**
     * AES服务器 iv参数
     */

    public static final String IX = "A-16-Cjdg-String";

    /**
     * AES 服务器 字的编码
     */
    public static final String CODE_TYPE = "UTF-8";




    /**
     * AES/ECB 加密
     *
     * @param key     加密秘钥
     * @param content 加密内容
     * @return Base64 密文，失败返回 null
     */
    public static String encrypt(String key, String content) {
        try {
            // The key is its UTF-8 bytes, and AES accepts only 16, 24 or 32 of them; any other
            // length throws at init, so the method returns null.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(CHARSET_UTF8), AES);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            // 初始化
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] byteContent = content.getBytes(CHARSET_UTF8);
            // 加密
            byte[] result = cipher.doFinal(byteContent);
            // 通过Base64转码返回
            return base64Encode(result);
        } catch (Exception e) {
            handleException("encrypt", e);
            return null;
        }
    }


    /**
     * 服务器 加密
     *
     * @param content
     * @param password
     * @return
     */
    public static String encrypt2(String content, String password) {

        try {
            // Null or empty content skips encryption and falls through to return the input
            // unchanged.
            if (content != null && !"".equals(content)) {
                Cipher cipher = Cipher.getInstance(CBC_PKCS5_PADDING);
                // CBC needs a 16-byte IV; here it is always IX in UTF-8, so decryption needs the
                // same IX bytes.
                IvParameterSpec iv1 = new IvParameterSpec(IX.getBytes(CODE_TYPE));
                byte[] byteContent = content.getBytes(CODE_TYPE);
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(password.getBytes(CODE_TYPE), AES), iv1);
                byte[] encrypted = cipher.doFinal(byteContent);
                return base64Encode(encrypted);
            }

        } catch (Exception e) {
            handleException("encrypt2", e);
            return null;
        }
        return content;


    }


    /**
     * 服务器 加密
     *
     * @param content
     * @param password
     * @return
     */
    public static String encrypt3(String content, String password, String push, String algorithm) {

        try {
            if (!TextUtils.isEmpty(content)) {
                // Encryption happens only when UtileUse.isDeppon() is true; otherwise the content
                // is returned as given. algorithm must name a transformation that accepts an IV,
                // since init passes iv1.
                if (UtileUse.isDeppon()) {
                    Cipher cipher = Cipher.getInstance(algorithm);
                    IvParameterSpec iv1 = new IvParameterSpec(push.getBytes(CODE_TYPE));
                    byte[] byteContent = content.getBytes(CODE_TYPE);
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(password.getBytes(CODE_TYPE), AES), iv1);
                    byte[] encrypted = cipher.doFinal(byteContent);
                    String bs = base64Encode(encrypted);
                    return bs;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the other methods, a failure here returns an empty string rather than null.
            return "";
        }
        return content;
    }


    public static String encrypt(String key, String content, String ig) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(CHARSET_UTF8), AES);

            // ig.getBytes() uses the platform default charset, unlike the key and content, which
            // use UTF-8; the result must be 16 bytes for CBC.
            IvParameterSpec iv = new IvParameterSpec(ig.getBytes());


            Cipher cipher = Cipher.getInstance(CBC_PKCS5_PADDING);
            // 初始化
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
            byte[] byteContent = content.getBytes(CHARSET_UTF8);
            // 加密
            byte[] result = cipher.doFinal(byteContent);
            // 通过Base64转码返回
            return base64Encode(result);
        } catch (Exception e) {
            handleException("encrypt", e);
            return null;
        }
    }


    /**
     * 解密
     *
     * @param key     解密的密钥值 解密AES秘钥
     * @param content 解密的内容
     * @return
     */
    public static String decrypt(String key, String content) {
        try {
            // Content must be Base64 as produced by base64Encode; malformed input makes
            // Base64.decode throw, and the catch below turns that into null.
            byte[] byteContent = base64Decode(content);

            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(CHARSET_UTF8), AES);

            // Must match the ECB transformation of encrypt(key, content); a wrong key or corrupted
            // data usually fails the padding check in doFinal and returns null.
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);

            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            // 解密
            byte[] result = cipher.doFinal(byteContent);

            return new String(result, CHARSET_UTF8);
        } catch (Exception e) {
            handleException("decrypt", e);
            return null;
        }
    }

    public static String base64Encode(byte[] bytes) {
        // NO_WRAP keeps the output on one line with no newline characters, so it can be embedded
        // directly in request strings.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] base64Decode(String base64Code) {
        return Base64.decode(base64Code, Base64.NO_WRAP);
    }


    /**
     * 异常提醒
     *
     * @param content
     * @param e
     */
    private static void handleException(String content, Exception e) {
        // Logs the stack trace plus a tagged line, e.g. label "decrypt" gives "decrypt---->"
        // followed by the exception's toString.
        e.printStackTrace();
        Log.e(TAG, content + "----" + ">" + e);
    }


}
