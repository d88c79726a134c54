package com.solnerio.shike.widget;

import com.solnerio.shike.utils.PinyinUtil;

/**
 * Turns Chinese text into its pinyin spelling, for sorting contacts by letter. The spelling itself
 * comes from PinyinUtil.
 */
public class CharacterParser {
    private static CharacterParser characterParser = new CharacterParser();

    public static CharacterParser getInstance() {
        return characterParser;
    }

    public String getSelling(String chs) {
        return PinyinUtil.getPinyin(chs);
    }
}
