/*
 * Holds a reply nested two deep: getData() returns the wrapper, whose own getData() returns the
 * UserDaoBean list beside a msg String.
 */
package com.solnerio.shike.model;

import java.util.List;

public class MailModel extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<UserDaoBean> data;
        private String msg;

        public List<UserDaoBean> getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }
    }
}
