package com.solnerio.shike.model.mine.myAccount.personalInfo;

import com.solnerio.shike.model.BasicBean;

/**
 * Reply whose payload sits under data.info, as in general.InfoDataBean.
 */
public class SetBirthdayBean extends BasicBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String info;

        public String getInfo() {
            return info;
        }
    }
}
