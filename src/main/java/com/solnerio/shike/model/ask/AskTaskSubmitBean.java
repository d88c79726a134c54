/*
 * Holds a reply whose data carries a tab String; the DataBean implements Serializable, so it can
 * be passed through Java serialization.
 */
package com.solnerio.shike.model.ask;

import com.solnerio.shike.model.BasicBean;

import java.io.Serializable;

public class AskTaskSubmitBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String tab;

        public String getTab() {
            return tab;
        }
    }
}
