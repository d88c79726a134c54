package com.solnerio.shike.utils;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Chinese text to upper-case pinyin without spaces ("招商银行" gives "ZHAOSHANGYINXING"), so the
 * first letter matches the A-Z index bar. Uses the platform ICU transliterator (API 29+).
 */
public class PinyinUtil {

    private static Transliterator transliterator;

    private PinyinUtil() {
    }

    public static String getPinyin(String text) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text).replace(" ", "").toUpperCase(Locale.US);
    }
}
