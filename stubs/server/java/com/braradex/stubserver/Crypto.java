// Stand-in server for the app's IPTV backend, used by tests and the start command.
// Crypto: the app's text encryption, AES/CBC/PKCS5Padding with key = MD5(key text), IV = 16 zero
// bytes, output standard Base64 without line breaks.
package com.braradex.stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Crypto {
    private Crypto() {
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] k = MessageDigest.getInstance("MD5").digest((key == null ? "" : key).getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(new byte[16]));
        return c;
    }

    /** Encrypts text with key; returns Base64 text. */
    public static String encrypt(String text, String key) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decrypts Base64 text with key; returns null when it does not decrypt. */
    public static String decrypt(String b64, String key) {
        if (b64 == null || b64.isEmpty()) return null;
        try {
            byte[] raw = Base64.getDecoder().decode(b64.trim().replace(' ', '+'));
            if (raw.length == 0 || raw.length % 16 != 0) return null;
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
