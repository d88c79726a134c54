/*
 * Holds a reply whose data carries two URL Strings, jump_url and img_url; either getter returns
 * null if its key was absent.
 */
package com.solnerio.shike.model;

public class SolnerioKoulinResultBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String jump_url;
        private String img_url;

        public String getJump_url() {
            return jump_url;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
