// Stand-in for the maker's payload codec (com.seldato.android.decode): AES from the JDK.
package com.seldato.android.decode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class DataCipher {
    private DataCipher() {
    }

    /** AES-128/CBC of the text, keyed by the key's digest, with the secret's digest as IV; Base64. */
    public static String encrypt(String text, String key, String secret) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(digest(key), "AES"), new IvParameterSpec(digest(secret)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] digest(String text) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
        return Arrays.copyOf(hash, 16);
    }
}
