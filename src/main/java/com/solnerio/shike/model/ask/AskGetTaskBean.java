/*
 * Holds a reply whose data carries a single url String, null when the reply omits it.
 */
package com.solnerio.shike.model.ask;

import com.solnerio.shike.model.BasicBean;

public class AskGetTaskBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
