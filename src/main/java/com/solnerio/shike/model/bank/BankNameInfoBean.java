/*
 * Holds a reply whose data is a bare list of bank entries, each with a full and a short name; the
 * entries also implement BaseBean.
 */
package com.solnerio.shike.model.bank;

import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class BankNameInfoBean extends BasicBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements BaseBean {
        private String bank_name;
        private String bank_short_name;

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_short_name() {
            return bank_short_name;
        }
    }
}
