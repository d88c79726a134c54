package com.selverex.wxpaysdk.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密
 */
public class MD5 {

    /**
     * MD5加密
     *
     * @param str ==>加密字符串
     * @return ==>加密后的字符串
     */
    public static String getMD5(String str) {
        // Null or empty input returns "" without hashing.
        if (TextUtils.isEmpty(str))
            return "";
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // Bytes use the platform default charset, so non-ASCII input hashes depend on it.
            byte[] bytes = md5.digest(str.getBytes());
            String result = "";
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xff);
                // Pads one-digit hex, so 0x05 becomes "05" and the hash is 32 chars.
                if (temp.length() == 1)
                    temp = "0" + temp;
                result += temp;
            }
            return result;

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
