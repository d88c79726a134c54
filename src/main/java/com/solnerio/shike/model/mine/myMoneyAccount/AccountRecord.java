/*
 * Holds an account reply made of an int end flag, the account string, four float money totals, and
 * a list of entries with action date, score count and action type strings.
 */
package com.solnerio.shike.model.mine.myMoneyAccount;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class AccountRecord extends BasicBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int isTheEnd;
        private String user_account;
        /**
         * The money totals are floats, which keep about seven significant digits, so 0.1f is
         * stored as 0.100000001 and printing needs formatting such as %.2f.
         */
        private float preMonthMoney;
        private float historyMoney;
        private float inMoney;
        private float outMoney;
        private List<ListBean> list;

        public int getIsTheEnd() {
            return isTheEnd;
        }

        public String getUser_account() {
            return user_account;
        }

        public float getPreMonthMoney() {
            return preMonthMoney;
        }

        public float getHistoryMoney() {
            return historyMoney;
        }

        public float getInMoney() {
            return inMoney;
        }

        public float getOutMoney() {
            return outMoney;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String action_date;
            /**
             * score_nums is a string, unlike the float totals above, so callers parse it before
             * comparing it with them.
             */
            private String score_nums;
            private String action_type;

            public String getAction_date() {
                return action_date;
            }

            public String getScore_nums() {
                return score_nums;
            }

            public String getAction_type() {
                return action_type;
            }
        }
    }
}
