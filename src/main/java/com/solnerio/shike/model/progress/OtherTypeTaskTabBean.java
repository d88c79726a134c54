package com.solnerio.shike.model.progress;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class OtherTypeTaskTabBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String order_type;
        private List<TabListBean> tab_list;

        public String getType() {
            return type;
        }

        public String getOrder_type() {
            return order_type;
        }

        public List<TabListBean> getTab_list() {
            return tab_list;
        }

        public static class TabListBean {
            private String name;
            private String list_type;
            private String get_status;
            private int num;

            public String getName() {
                return name;
            }

            public String getList_type() {
                return list_type;
            }

            public String getGet_status() {
                return get_status;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
