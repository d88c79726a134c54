package com.solnerio.shike.model.homepage;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

/**
 * Reply whose payload sits under data.info, as in general.InfoDataBean.
 */
public class HomeEntranceDataBean extends BasicBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Object> info;

        public List<Object> getInfo() {
            return info;
        }
    }
}
