/*
 * Models a response of counts and points. data holds an is_cold int and check_data, which wraps an
 * err code, a message and return_data with the numeric limits, totals and counts. Callers reach
 * the numbers through getData().getCheck_data().getReturn_data(), and any level can be null when
 * the payload lacks it. Every value in return_data is an int except is_max, which is a boolean.
 */
package com.solnerio.shike.model.musrbe;

import com.solnerio.shike.model.BasicBean;

public class JianLouNumberBean extends BasicBean {

    /**
     * data : {"check_data":{"err":0,"msg":"获取成功","return_data":{"max_cnt":"10","need_cnt":1,"sum_cnt":51,"used_cnt":11,"vip_pickup_cnt":"9","ordinary_pickup_cnt":"1","vip_point":5,"ordinary_point":1,"order_cnt":5,"is_max":true}},"is_cold":0}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Two levels of wrapping sit between data and the numbers, so each getter in the chain can
     * return null and needs its own check.
     */
    public static class DataBean {
        /**
         * check_data : {"err":0,"msg":"获取成功","return_data":{"max_cnt":"10","need_cnt":1,"sum_cnt":51,"used_cnt":11,"vip_pickup_cnt":"9","ordinary_pickup_cnt":"1","vip_point":5,"ordinary_point":1,"order_cnt":5,"is_max":true}}
         * is_cold : 0
         */

        private CheckDataBean check_data;
        /**
         * A plain int. This sample sends 0 while the JianLouListBean sample sends 1, and nothing
         * here gives either value a meaning.
         */
        private int is_cold;

        public CheckDataBean getCheck_data() {
            return check_data;
        }

        public void setCheck_data(CheckDataBean check_data) {
            this.check_data = check_data;
        }

        public int getIs_cold() {
            return is_cold;
        }

        public void setIs_cold(int is_cold) {
            this.is_cold = is_cold;
        }

        public static class CheckDataBean {
            /**
             * err : 0
             * msg : 获取成功
             * return_data : {"max_cnt":"10","need_cnt":1,"sum_cnt":51,"used_cnt":11,"vip_pickup_cnt":"9","ordinary_pickup_cnt":"1","vip_point":5,"ordinary_point":1,"order_cnt":5,"is_max":true}
             */

            private int err;
            /**
             * The text that comes back beside err. The sample pairs it with err 0 and a success
             * message.
             */
            private String msg;
            private ReturnDataBean return_data;

            /**
             * Returns the code from inside check_data. The int default is also 0 when the key is
             * missing, so 0 alone does not prove the key was sent.
             */
            public int getErr() {
                return err;
            }

            public void setErr(int err) {
                this.err = err;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public ReturnDataBean getReturn_data() {
                return return_data;
            }

            public void setReturn_data(ReturnDataBean return_data) {
                this.return_data = return_data;
            }

            /**
             * Several values that the sample quotes, such as max_cnt "10", vip_pickup_cnt "9" and
             * ordinary_pickup_cnt "1", are declared int here, so binding relies on a mapper that
             * accepts numeric strings.
             */
            public static class ReturnDataBean {
                /**
                 * max_cnt : 10	检索结果数量
                 * need_cnt : 1		需要积分
                 * sum_cnt : 51		总数量
                 * used_cnt : 11	已用数量
                 * vip_pickup_cnt : 9	vip拣楼数量
                 * ordinary_pickup_cnt : 1	普快拣楼数量
                 * vip_point : 5	vip积分
                 * ordinary_point : 1普快积分
                 * order_cnt : 5	订单数量
                 * is_max : true
                 */

                private int max_cnt;
                /**
                 * need_cnt is an int, so a missing key reads as 0, the same as a real zero.
                 */
                private int need_cnt;
                private int sum_cnt;
                /**
                 * Used and total counts are stored separately. In the sample 11 of 51 are used, so
                 * the remainder would be 51 − 11 = 40, which nothing here computes.
                 */
                private int used_cnt;
                /**
                 * vip_pickup_cnt and ordinary_pickup_cnt are 9 and 1 in the sample. They add up to
                 * max_cnt 10, but nothing here checks that relation.
                 */
                private int vip_pickup_cnt;
                private int ordinary_pickup_cnt;
                /**
                 * vip_point and ordinary_point are 5 and 1 in the sample. This class stores them
                 * only and applies no arithmetic.
                 */
                private int vip_point;
                private int ordinary_point;
                private int order_cnt;
                /**
                 * A boolean, so an absent key reads as false.
                 */
                private boolean is_max;

                /**
                 * Named isIs_max because the JavaBeans boolean getter puts "is" before the
                 * property name is_max. Renaming it changes the property name that a name-based
                 * binder sees.
                 */
                public boolean isIs_max() {
                    return is_max;
                }

                public void setIs_max(boolean is_max) {
                    this.is_max = is_max;
                }

                public int getVip_point() {
                    return vip_point;
                }

                public void setVip_point(int vip_point) {
                    this.vip_point = vip_point;
                }

                public int getOrdinary_point() {
                    return ordinary_point;
                }

                public void setOrdinary_point(int ordinary_point) {
                    this.ordinary_point = ordinary_point;
                }

                public int getOrder_cnt() {
                    return order_cnt;
                }

                public void setOrder_cnt(int order_cnt) {
                    this.order_cnt = order_cnt;
                }

                public int getNeed_cnt() {
                    return need_cnt;
                }

                public void setNeed_cnt(int need_cnt) {
                    this.need_cnt = need_cnt;
                }

                public int getMax_cnt() {
                    return max_cnt;
                }

                public void setMax_cnt(int max_cnt) {
                    this.max_cnt = max_cnt;
                }

                public int getSum_cnt() {
                    return sum_cnt;
                }

                public void setSum_cnt(int sum_cnt) {
                    this.sum_cnt = sum_cnt;
                }

                public int getUsed_cnt() {
                    return used_cnt;
                }

                public void setUsed_cnt(int used_cnt) {
                    this.used_cnt = used_cnt;
                }

                public int getVip_pickup_cnt() {
                    return vip_pickup_cnt;
                }

                public void setVip_pickup_cnt(int vip_pickup_cnt) {
                    this.vip_pickup_cnt = vip_pickup_cnt;
                }

                public int getOrdinary_pickup_cnt() {
                    return ordinary_pickup_cnt;
                }

                public void setOrdinary_pickup_cnt(int ordinary_pickup_cnt) {
                    this.ordinary_pickup_cnt = ordinary_pickup_cnt;
                }
            }
        }
    }
}
