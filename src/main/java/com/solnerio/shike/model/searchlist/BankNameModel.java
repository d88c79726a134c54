/*
 * Holds a bank name together with its pinyin, which PinyinUtil computes once in the constructor,
 * and an optional short name. The one-argument constructor leaves the short name null.
 */
package com.solnerio.shike.model.searchlist;

import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.utils.PinyinUtil;

public class BankNameModel implements BaseBean {
    private String bank_name;
    private String pinyin;
    private String bank_short_name;

    public BankNameModel(String bankName) {
        this.bank_name = bankName;
        this.pinyin = PinyinUtil.getPinyin(bankName);
    }

    public BankNameModel(String bank_name, String bank_short_name) {
        this.bank_name = bank_name;
        this.bank_short_name = bank_short_name;
        this.pinyin = PinyinUtil.getPinyin(bank_name);
    }

    public String getBank_name() {
        return bank_name;
    }

    /**
     * Returns bank_short_name under the name getShort_code.
     */
    public String getShort_code() {
        return bank_short_name;
    }

    public String getPinyin() {
        return pinyin;
    }


    /**
     * Overwrites the pinyin computed in the constructor; bank_name is left unchanged.
     */
    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
