/*
 * Models one page of withdrawal records. data holds the rows, a last-page flag, a holder name and
 * a running sum, and a type string sits beside data rather than inside it. Ids and amounts are
 * kept as Strings, so each row carries exactly the text the payload sends.
 */
package com.solnerio.shike.model.mine.withDraw.WithdrawRecord;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class WithDrawRecordDataBean extends BasicBean {

    /**
     * data : {"withList":[{"id":1,"withdrawal_amount":"139.50","user_amount":"149.00","add_date":"1522844870"},{"id":2,"withdrawal_amount":"9.50","user_amount":"9.50","add_date":"1522844914"}],"isTheEnd":1}
     */

    private DataBean data;
    /**
     * type is not in the sample payload, so it stays null unless the payload carries it or setType
     * is called.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * withList : [{"id":1,"withdrawal_amount":"139.50","user_amount":"149.00","add_date":"1522844870"},{"id":2,"withdrawal_amount":"9.50","user_amount":"9.50","add_date":"1522844914"}]
         * isTheEnd : 1
         */

        private int isTheEnd;
        private String trueName;
        /**
         * Has no default, so it is null rather than empty when the payload omits withList. Check
         * it before iterating or calling size().
         */
        private List<WithListBean> withList;
        /**
         * Starts at "0", so a payload that leaves out sum still yields a displayable value instead
         * of null.
         */
        private String sum="0";

        public String getTrueName() {
            return trueName;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        /**
         * Converts the stored int to a boolean: only exactly 1 gives true. The default 0, or any
         * other number such as 2, reads as not the last page.
         */
        public boolean getIsTheEnd() {
            return isTheEnd==1;
        }

        public void setIsTheEnd(int isTheEnd) {
            this.isTheEnd = isTheEnd;
        }

        public List<WithListBean> getWithList() {
            return withList;
        }

        public void setWithList(List<WithListBean> withList) {
            this.withList = withList;
        }

        /**
         * One record row. id is a String even though the sample sends the number 1. In the first
         * sample row withdrawal_amount is 139.50 and user_amount is 149.00, so the two are
         * distinct values rather than copies.
         */
        public static class WithListBean {
            /**
             * id : 1
             * withdrawal_amount : 139.50
             * user_amount : 149.00
             * add_date : 1522844870
             */

            private String id;
            private String withdrawal_amount;
            private String user_amount;
            private String add_date;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getWithdrawal_amount() {
                return withdrawal_amount;
            }

            public void setWithdrawal_amount(String withdrawal_amount) {
                this.withdrawal_amount = withdrawal_amount;
            }

            public String getUser_amount() {
                return user_amount;
            }

            public void setUser_amount(String user_amount) {
                this.user_amount = user_amount;
            }

            public String getAdd_date() {
                return add_date;
            }

            public void setAdd_date(String add_date) {
                this.add_date = add_date;
            }
        }
    }
}
