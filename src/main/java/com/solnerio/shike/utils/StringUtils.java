package com.solnerio.shike.utils;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.solnerio.shike.config.Constants;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * String helpers used across the app.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null and "".
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * True when each of the first count values (all of them, if there are fewer) is neither null
     * nor empty.
     */
    public static boolean firstFilled(int count, String... values) {
        for (int i = 0; i < Math.min(count, values.length); i++) {
            if (isEmpty(values[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null-safe equality: two nulls are equal.
     */
    public static boolean isEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /**
     * The text in one colour, to be appended to other coloured parts.
     */
    public static SpannableStringBuilder getColorSpan(String text, String color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * text with every occurrence of highLight in color.
     */
    public static CharSequence initHighLight(String highLight, String text, int color) {
        SpannableString span = new SpannableString(text);
        int index = text.indexOf(highLight);
        while (index >= 0 && highLight.length() > 0) {
            span.setSpan(new ForegroundColorSpan(color), index, index + highLight.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = text.indexOf(highLight, index + highLight.length());
        }
        return span;
    }

    /**
     * Digits grouped by four with a space, spaces typed by the user dropped first:
     * "6222021234567" gives "6222 0212 3456 7".
     */
    public static String getBankNoType(String no) {
        String digits = no.replace(" ", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }

    /**
     * The UTF-8 text of an asset file; "" when it cannot be read.
     */
    public static String getAssetsFileData(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String urlEncode(String str) {
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    /**
     * Whether the web view may load this URL: an http(s) URL on one of the hosts the app is
     * configured for (API host, H5 host, H5 and taoke pages), read from Constants each time so a
     * host set by Constants.resetBaseHost counts at once.
     */
    public static boolean isTopURL(String url) {
        if (isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (isEmpty(host)) {
            return false;
        }
        String[] configured = {Constants.BASE, Constants.BASE_H5, Constants.H5_URL, Constants.TK_URL};
        for (String base : configured) {
            if (!isEmpty(base) && host.equalsIgnoreCase(Uri.parse(base).getHost())) {
                return true;
            }
        }
        return false;
    }
}
