/*
 * Comparator that casts both beans to BankNameModel and compares their pinyin with
 * String.compareTo, so the order is by character code and case-sensitive; any other BaseBean
 * throws ClassCastException.
 */
package com.solnerio.shike.widget;

import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.model.searchlist.BankNameModel;

import java.util.Comparator;

/**
 * Orders BankNameModel rows alphabetically by their pinyin.
 */
public class PinyinCollections implements Comparator<BaseBean> {
    @Override
    public int compare(BaseBean o1, BaseBean o2) {
        return ((BankNameModel) o1).getPinyin().compareTo(((BankNameModel) o2).getPinyin());
    }
}
