/*
 * Holds a reply whose payload is a list of entries, each an id, a name and an image string;
 * callers reach the list through getData().getInfo().
 */
package com.solnerio.shike.model.homepage;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

/**
 * Reply whose payload sits under data.info, as in general.InfoDataBean.
 */
public class HomeSubCateBean extends BasicBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Has no initializer, so it stays null until a reply fills it; callers check it before
         * iterating.
         */
        private List<DataBean> info;

        public List<DataBean> getInfo() {
            return info;
        }
    }

    public static class DataBean {
        private String id;
        private String name;
        private String img;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
