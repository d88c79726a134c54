/*
 * Holds a list reply with an int end flag, a total_money string, and entries carrying comment,
 * nickname, return_money and record, create and add time strings.
 */
package com.solnerio.shike.model.mine.myInvite.myInviteIncome;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class InviteIncomeDetailDataBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Named isTheEnd but declared as an int and read through getIsTheEnd(), so callers compare
         * it with a number rather than test it as a boolean.
         */
        private int isTheEnd;
        /**
         * A string that this bean does not derive from the entries' return_money values; nothing
         * here sums them.
         */
        private String total_money;
        private List<ListBean> list;

        public int getIsTheEnd() {
            return isTheEnd;
        }

        public String getTotal_money() {
            return total_money;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String comment;
            private String nickname;
            private String return_money;
            private String record_time;
            private String create_time;
            private String add_time;

            public String getComment() {
                return comment;
            }

            public String getNickname() {
                return nickname;
            }

            public String getReturn_money() {
                return return_money;
            }

            public String getRecord_time() {
                return record_time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
