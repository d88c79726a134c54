/*
 * Holds a login reply whose data carries a token, the mobile number, a URL and four int flags,
 * read only through getters.
 */
package com.solnerio.shike.model;

public class LoginBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply had no token key.
         */
        private String token;
        private String mobile;
        private String newer_url;
        /**
         * The is_ flags are ints, so any flag absent from the reply reads as 0.
         */
        private int is_new_user;
        private int is_register;
        private int is_wx;
        private int is_qq;

        public String getToken() {
            return token;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNewer_url() {
            return newer_url;
        }

        public int getIs_new_user() {
            return is_new_user;
        }

        public int getIs_register() {
            return is_register;
        }

        public int getIs_wx() {
            return is_wx;
        }

        public int getIs_qq() {
            return is_qq;
        }
    }
}
