/*
 * Holds a reply whose data carries one face string, read through getData().getFace(); it stays
 * null unless the reply fills it.
 */
package com.solnerio.shike.model.mine.myAccount.personalInfo;

import com.solnerio.shike.model.BasicBean;

public class ChangeHeadImgBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String face;

        public String getFace() {
            return face;
        }
    }
}
