package com.solnerio.shike.model.searchlist;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class SubBankBean extends BasicBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String sub_branch;
        private String bank_code;

        public String getSub_branch() {
            return sub_branch;
        }

        public String getBank_code() {
            return bank_code;
        }
    }
}
