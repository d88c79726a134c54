package com.selverex.alipaysdk.utils;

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
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes depend on it.
            byte[] bytes = digest.digest(str.getBytes());
            String ret = "";
            for (byte data : bytes) {
                int temp = data & 0xff;
                String temp2 = Integer.toHexString(temp);
                // Pads one-digit hex so each byte gives two chars: 0x0a becomes "0a", and the
                // result is 32 chars.
                if (temp2.length() == 1)
                    temp2 = "0" + temp2;
                ret += temp2;
            }
            return ret;

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
