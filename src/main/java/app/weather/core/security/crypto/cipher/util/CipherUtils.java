package app.weather.core.security.crypto.cipher.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher of the app's server protocol: AES (ECB, PKCS#5) with a key made from the app id and key,
 * the cipher text in Base64; and the MD5 signature of request parameters.
 */
public final class CipherUtils {
    private CipherUtils() {
    }

    /** The key, as hex, for an app id and key. */
    public static String buildKey(int appId, String appKey) {
        return md5Hex(appId + appKey);
    }

    public static String encrypt(String keyHex, String plain) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, keyHex).doFinal(plain.getBytes(StandardCharsets.UTF_8)),
                    Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text, or null where the text is not cipher text of this key. */
    public static String decrypt(String keyHex, String encrypted) {
        try {
            byte[] plain = cipher(Cipher.DECRYPT_MODE, keyHex).doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The signature of the parameters in key order, with the app key. */
    public static String sign(Map<String, String> params, String appKey) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> param : new TreeMap<>(params).entrySet()) {
            text.append(param.getKey()).append('=').append(param.getValue()).append('&');
        }
        return md5Hex(text.append(appKey).toString());
    }

    private static Cipher cipher(int mode, String keyHex) throws GeneralSecurityException {
        byte[] key = new byte[keyHex.length() / 2];
        for (int i = 0; i < key.length; i++) {
            key[i] = (byte) Integer.parseInt(keyHex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }

    private static String md5Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
