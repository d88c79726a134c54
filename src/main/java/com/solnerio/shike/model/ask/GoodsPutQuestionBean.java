/*
 * Holds a response that sorts TradeBean records into five status lists: the top object keeps code,
 * type and message strings and one DataBean, whose single list member is an AnsListBean object
 * that owns the five lists. Nothing is computed; each getter returns what the matching setter
 * stored.
 */
package com.solnerio.shike.model.ask;

import com.solnerio.shike.model.TradeBean;

import java.util.List;

public class GoodsPutQuestionBean {



    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * type, message and data are declared after the accessors that use them; Java resolves fields
     * regardless of their order.
     */
    private String type;
    private String message;
    private DataBean data;

    public static class DataBean {
        /**
         * Despite its name, list holds one AnsListBean object, not a collection; the collections
         * are inside it.
         */
        private AnsListBean list;

        public AnsListBean getList() {
            return list;
        }

        public void setList(AnsListBean list) {
            this.list = list;
        }

        public static class AnsListBean {
            /**
             * Each status keeps its own list, and any of them may be null while others are filled,
             * so callers check each one before iterating; the same TradeBean element type is used
             * for every status.
             */
            private List<TradeBean> rejected;
            private List<TradeBean> wait_check;
            private List<TradeBean> wait_continue;
            private List<TradeBean> wait_copy;
            private List<TradeBean> wait_pay;

            public List<TradeBean> getRejected() {
                return rejected;
            }

            public void setRejected(List<TradeBean> rejected) {
                this.rejected = rejected;
            }

            public List<TradeBean> getWait_check() {
                return wait_check;
            }

            public void setWait_check(List<TradeBean> wait_check) {
                this.wait_check = wait_check;
            }

            public List<TradeBean> getWait_copy() {
                return wait_copy;
            }

            public void setWait_copy(List<TradeBean> wait_copy) {
                this.wait_copy = wait_copy;
            }

            public List<TradeBean> getWait_pay() {
                return wait_pay;
            }

            public void setWait_pay(List<TradeBean> wait_pay) {
                this.wait_pay = wait_pay;
            }

            public List<TradeBean> getWait_continue() {
                return wait_continue;
            }

            public void setWait_continue(List<TradeBean> wait_continue) {
                this.wait_continue = wait_continue;
            }
        }
    }
}
