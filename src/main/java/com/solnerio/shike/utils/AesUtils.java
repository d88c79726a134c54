/*
 * Each call builds and initialises its own Cipher through cipher(mode), so encrypt and decrypt
 * share no state. Text becomes bytes in Constants.ENCODINGFORMAT before encrypting and is rebuilt
 * from bytes after decrypting. The key bytes must have a length AES accepts (16, 24 or 32) and the
 * IV must be 16 bytes, or init throws.
 */
package com.solnerio.shike.utils;

import android.util.Base64;

import com.solnerio.shike.config.Constants;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with key Constants.SKEY and IV Constants.IVPARAMETER; ciphertext travels as
 * Base64 text without line breaks. Callers catch the exceptions.
 */
public class AesUtils {

    private AesUtils() {
    }

    public static String encrypt(String text) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(Constants.ENCODINGFORMAT));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String text) throws Exception {
        byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP));
        return new String(out, Constants.ENCODINGFORMAT);
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Constants.SKEY.getBytes(Constants.ENCODINGFORMAT), "AES"),
                new IvParameterSpec(Constants.IVPARAMETER.getBytes(Constants.ENCODINGFORMAT)));
        return cipher;
    }
}
