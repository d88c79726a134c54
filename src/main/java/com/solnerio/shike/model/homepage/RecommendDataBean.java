/*
 * Holds a list reply whose items reuse FreeBean.DataBean.ListBean, so any change to that type
 * changes what this reply exposes; is_the_end sits beside the list as an int.
 */
package com.solnerio.shike.model.homepage;

import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.FreeBean;

import java.util.List;

public class RecommendDataBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int is_the_end;
        private List<FreeBean.DataBean.ListBean> list;

        public int getIs_the_end() {
            return is_the_end;
        }

        public List<FreeBean.DataBean.ListBean> getList() {
            return list;
        }
    }
}
