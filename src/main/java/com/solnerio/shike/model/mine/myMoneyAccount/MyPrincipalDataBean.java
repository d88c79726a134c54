/*
 * Models an account's principal view: Data bundles a WithdrawalVarsBean of summary sums and
 * counts, an error code and message, a bind flag, and three lists of per-order rows that share one
 * DataBean type. The three lists are kept separate, so a caller picks a list by state rather than
 * filtering one list. Getters return the stored objects as they are; nothing here sorts or totals
 * them, so summary values and list contents are not checked against each other. Every nested
 * reference and list may be null until set.
 */
package com.solnerio.shike.model.mine.myMoneyAccount;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class MyPrincipalDataBean extends BasicBean{

    /**
     * Single entry point to the payload; callers go through getData() before reaching any summary
     * or row.
     */
    private Data data;
    public Data getData() {
        return data;
    }
    public void setData(Data data) {
        this.data = data;
    }
    public static class Data {

        private WithdrawalVarsBean withdrawal_vars;
        /**
         * error is an int, so when unset it reads 0, while error_message is a String and reads
         * null in the same case.
         */
        private int error;
        private String error_message;
        /**
         * The three lists hold the same row type, so one row renderer can serve all of them; a
         * null list and an empty one are different values, and callers may need to handle both.
         */
        private List<DataBean> thawing_res;
        private List<DataBean> freezing_res;
        private List<DataBean> waiting_refund_res;

        /**
         * Held as an int, not a boolean, so the setter keeps any value it is given, not just 0 and
         * 1.
         */
        private int bind_alipay;
        public WithdrawalVarsBean getWithdrawal_vars() {
            return withdrawal_vars;
        }
        public int getBind_alipay() {
            return bind_alipay;
        }
        public void setBind_alipay(int bind_alipay) {
            this.bind_alipay = bind_alipay;
        }
        public void setWithdrawal_vars(WithdrawalVarsBean withdrawal_vars) {
            this.withdrawal_vars = withdrawal_vars;
        }

        public int getError() {
            return error;
        }

        public void setError(int error) {
            this.error = error;
        }

        public String getError_message() {
            return error_message;
        }

        public void setError_message(String error_message) {
            this.error_message = error_message;
        }

        public List<DataBean> getThawing_res() {
            return thawing_res;
        }

        public void setThawing_res(List<DataBean> thawing_res) {
            this.thawing_res = thawing_res;
        }

        public List<DataBean> getFreezing_res() {
            return freezing_res;
        }

        public void setFreezing_res(List<DataBean> freezing_res) {
            this.freezing_res = freezing_res;
        }

        public List<DataBean> getWaiting_refund_res() {
            return waiting_refund_res;
        }

        public void setWaiting_refund_res(List<DataBean> waiting_refund_res) {
            this.waiting_refund_res = waiting_refund_res;
        }

        /**
         * Holds the summary figures paired by name: thawing, freezing and waiting_refund each have
         * a _sum and a _cnt, beside totals, the withdrawal amounts, last_surplus and
         * advance_payment. All are Strings, so a caller that adds or compares them must parse
         * first; nothing here keeps a sum consistent with its count.
         */
        public static class WithdrawalVarsBean {

            private String thawing_sum;
            private String withdrawal_money;
            private String withdrawal_money_limit;//除退款保障金外多余可提现金额
            private String freezing_sum;
            private String total_cnt;
            private String last_surplus;
            private String advance_payment;
            private String thawing_cnt;
            private String total_sum;
            private String waiting_refund_cnt;
            private String waiting_refund_sum;
            private String freezing_cnt;

            public String getWaiting_refund_cnt() {
                return waiting_refund_cnt;
            }

            public void setWaiting_refund_cnt(String waiting_refund_cnt) {
                this.waiting_refund_cnt = waiting_refund_cnt;
            }

            public String getWaiting_refund_sum() {
                return waiting_refund_sum;
            }

            public void setWaiting_refund_sum(String waiting_refund_sum) {
                this.waiting_refund_sum = waiting_refund_sum;
            }
            public String getFreezing_cnt() {
                return freezing_cnt;
            }

            public void setFreezing_cnt(String freezing_cnt) {
                this.freezing_cnt = freezing_cnt;
            }

            public String getThawing_cnt() {
                return thawing_cnt;
            }

            public void setThawing_cnt(String thawing_cnt) {
                this.thawing_cnt = thawing_cnt;
            }

            public String getTotal_sum() {
                return total_sum;
            }

            public void setTotal_sum(String total_sum) {
                this.total_sum = total_sum;
            }

            public String getLast_surplus() {
                return last_surplus;
            }

            public void setLast_surplus(String last_surplus) {
                this.last_surplus = last_surplus;
            }

            public String getAdvance_payment() {
                return advance_payment;
            }

            public void setAdvance_payment(String advance_payment) {
                this.advance_payment = advance_payment;
            }

            public String getWithdrawal_money() {
                return withdrawal_money;
            }

            public void setWithdrawal_money(String withdrawal_money) {
                this.withdrawal_money = withdrawal_money;
            }

            public String getFreezing_sum() {
                return freezing_sum;
            }

            public void setFreezing_sum(String freezing_sum) {
                this.freezing_sum = freezing_sum;
            }

            public String getThawing_sum() {
                return thawing_sum;
            }

            public void setThawing_sum(String thawing_sum) {
                this.thawing_sum = thawing_sum;
            }

            public String getTotal_cnt() {
                return total_cnt;
            }

            public void setTotal_cnt(String total_cnt) {
                this.total_cnt = total_cnt;
            }

            public void setWithdrawal_money_limit(String withdrawal_money_limit) {
                this.withdrawal_money_limit = withdrawal_money_limit;
            }
        }

        /**
         * One per-order row shared by all three lists in Data; it mixes identifiers (trade_id,
         * trade_sn, order_sn, bus_plat_id, bus_shop_id), display text (shop_name, goods_name,
         * goods_img, order_status_name, plat_abbr), money Strings and timing values.
         */
        public static class DataBean {
            /**
             * Not one of the order values: a per-row boolean that starts false and changes only
             * through its setter, so each row carries its own visibility state for the charges
             * detail independently of the others.
             */
            private boolean chargesDetailVisible;

            private String shop_name;
            /**
             * withdrawal_money and order_money are separate Strings; the row does not derive one
             * from the other or from the fees.
             */
            private String withdrawal_money;
            private String order_money;
            /**
             * Both fees start as "0", so a row that never has them set reads "0" rather than null;
             * a later setter call, including one with null, replaces that default.
             */
            private String service_fee="0";//费用
            private String post_fee="0";//邮费
            private String trade_id;
            private String order_status_name;
            /**
             * order_status and order_status_name are set independently, so nothing here keeps them
             * in step.
             */
            private String order_status;
            private String goods_name;
            private String goods_img;
            private String bus_plat_id;
            private String bus_shop_id;
            private String trade_sn;
            public boolean isChargesDetailVisible() {
                return chargesDetailVisible;
            }

            public void setChargesDetailVisible(boolean chargesDetailVisible) {
                this.chargesDetailVisible = chargesDetailVisible;
            }

            private String order_sn;
            private String plat_abbr;
            /**
             * surplus_time is a String while refund_time is a long that reads 0 when unset; the
             * unit of refund_time is not fixed here, so check the producer before formatting it.
             */
            private String surplus_time;
            private long refund_time;

            public String getSurplus_time() {
                return surplus_time;
            }

            public void setSurplus_time(String surplus_time) {
                this.surplus_time = surplus_time;
            }

            public String getTrade_id() {
                return trade_id;
            }

            public void setTrade_id(String trade_id) {
                this.trade_id = trade_id;
            }

            public String getTrade_sn() {
                return trade_sn;
            }

            public void setTrade_sn(String trade_sn) {
                this.trade_sn = trade_sn;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getOrder_money() {
                return order_money;
            }

            public void setOrder_money(String order_money) {
                this.order_money = order_money;
            }

            public String getWithdrawal_money() {
                return withdrawal_money;
            }

            public void setWithdrawal_money(String withdrawal_money) {
                this.withdrawal_money = withdrawal_money;
            }

            public String getBus_shop_id() {
                return bus_shop_id;
            }

            public void setBus_shop_id(String bus_shop_id) {
                this.bus_shop_id = bus_shop_id;
            }

            public String getBus_plat_id() {
                return bus_plat_id;
            }

            public void setBus_plat_id(String bus_plat_id) {
                this.bus_plat_id = bus_plat_id;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getPlat_abbr() {
                return plat_abbr;
            }

            public void setPlat_abbr(String plat_abbr) {
                this.plat_abbr = plat_abbr;
            }

            public String getOrder_status_name() {
                return order_status_name;
            }

            public void setOrder_status_name(String order_status_name) {
                this.order_status_name = order_status_name;
            }

            public String getPost_fee() {
                return post_fee;
            }

            public void setPost_fee(String post_fee) {
                this.post_fee = post_fee;
            }

            public String getService_fee() {
                return service_fee;
            }

            public void setService_fee(String service_fee) {
                this.service_fee = service_fee;
            }

            public long getRefund_time() {
                return refund_time;
            }

            public void setRefund_time(long refund_time) {
                this.refund_time = refund_time;
            }
        }
    }
}
