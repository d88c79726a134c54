package com.solnerio.shike.jeyjeyweb.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * String helpers of the web pages.
 */
public class StringUtils {

    /**
     * Whether the text is an http(s) URL on one of the app's hosts (the app's StringUtils test).
     */
    public static boolean isTopURL(String str) {
        return com.solnerio.shike.utils.StringUtils.isTopURL(str);
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    public static String toConvertString(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        try {
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            is.close();
        }
        return out.toString("UTF-8");
    }
}
