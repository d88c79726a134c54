/*
 * Adds a DataBean, holding a TradeBean list and an is_the_end flag, to the fields inherited from
 * BasicBean, all through plain getters and setters.
 */
package com.solnerio.shike.model.personal;

import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.TradeBean;

import java.util.List;

public class PayBackBean extends BasicBean {



    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * list has no initializer, so it is null until set, unlike the lists in the progress
         * beans, which start empty.
         */
        private List<TradeBean> list;
        /**
         * is_the_end is a boolean here, read through isIs_the_end, while RechargeBean carries the
         * same key as an int.
         */
        private boolean is_the_end;

        public List<TradeBean> getList() {
            return list;
        }

        public void setList(List<TradeBean> list) {
            this.list = list;
        }

        public boolean isIs_the_end() {
            return is_the_end;
        }

        public void setIs_the_end(boolean is_the_end) {
            this.is_the_end = is_the_end;
        }
    }
}
