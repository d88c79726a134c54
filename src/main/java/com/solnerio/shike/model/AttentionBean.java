/*
 * Reply whose data holds a single action string; getData() is null when the reply has no data.
 */
package com.solnerio.shike.model;

public class AttentionBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String action;

        public String getAction() {
            return action;
        }
    }
}
