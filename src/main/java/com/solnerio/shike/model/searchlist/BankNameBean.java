package com.solnerio.shike.model.searchlist;

import java.util.List;

public class BankNameBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BankNameModel> bank_info;
        private List<Province> province_info;

        public List<BankNameModel> getBank_info() {
            return bank_info;
        }

        public List<Province> getProvince_info() {
            return province_info;
        }
    }

    public static class Province {
        private String province_name;

        public String getProvince_name() {
            return province_name;
        }
    }
}
