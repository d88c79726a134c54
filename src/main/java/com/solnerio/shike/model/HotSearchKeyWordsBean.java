/*
 * Holds a reply whose data lists hot search entries, each reduced to a single search_kwd String;
 * getHot_search returns null when the reply had no such list.
 */
package com.solnerio.shike.model;

import java.util.List;

public class HotSearchKeyWordsBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HotSearchBean> hot_search;

        public List<HotSearchBean> getHot_search() {
            return hot_search;
        }

        public static class HotSearchBean {
            private String search_kwd;

            public String getSearch_kwd() {
                return search_kwd;
            }
        }
    }
}
