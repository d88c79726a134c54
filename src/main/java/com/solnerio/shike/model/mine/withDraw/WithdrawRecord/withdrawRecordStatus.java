/*
 * Carries the detail of one withdrawal. data pairs a WithInfo record with a BankInfo card, and
 * WithInfo turns its numeric status string into a display sentence. Reading goes getData(), then
 * getWithInfo() or getBankInfo(), and each level is null until it is set.
 */
package com.solnerio.shike.model.mine.withDraw.WithdrawRecord;

import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.utils.StringUtils;

public class withdrawRecordStatus extends BasicBean {
    /**
     * Package-private rather than private, so other classes in this package can reach the field
     * without the accessor.
     */
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data{
        WithInfo withInfo;
        BankInfo bankInfo;

        public WithInfo getWithInfo() {
            return withInfo;
        }

        public void setWithInfo(WithInfo withInfo) {
            this.withInfo = withInfo;
        }

        public BankInfo getBankInfo() {
            return bankInfo;
        }

        public void setBankInfo(BankInfo bankInfo) {
            this.bankInfo = bankInfo;
        }
    }

    public static class WithInfo{
        /**
         * id : 63
         * withdrawal_sn : W18091161182320
         * user_id : 1
         * bank_id : 0
         * withdrawal_amount : 0.50
         * comment :
         * user_amount : 0.50
         * order_sn :
         * bankName : 招商银行
         * addressee :
         * withdrawal_status :
         * note : .
         * add_date : 1536640703
         * update_date : 0
         */

        private String withdrawal_sn;
        /**
         * Starts as "" so that, when nothing sets the status, getWithDrawStatusScrip takes its
         * empty branch and returns "" without parsing.
         */
        private String withdrawal_status="";
        private String withdrawal_amount;
        private String user_amount;
        private String add_date;
        private String comment;

        public String getWithdrawal_sn() {
            return withdrawal_sn;
        }

        public void setWithdrawal_sn(String withdrawal_sn) {
            this.withdrawal_sn = withdrawal_sn;
        }

        public String getWithdrawal_status() {
            return withdrawal_status;
        }

        public void setWithdrawal_status(String withdrawal_status) {
            this.withdrawal_status = withdrawal_status;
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

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        /**
         * Parses withdrawal_status as an index into six texts: 0 submitted, 1 approved, 2
         * credited, 3 failed, 4 bank processing and 5 failed. For example, "4" returns the
         * bank-processing sentence, and 3 and 5 give the same failure text. A non-numeric status
         * throws NumberFormatException, and a number outside 0–5 throws
         * ArrayIndexOutOfBoundsException.
         */
        public String getWithDrawStatusScrip(){
            String[] statusTexts={
                    "提现申请已成功提交","提现申请已审核通过",
                    "已到账请注意查收",    "提现失败",
                    "银行处理中",          "提现失败"
            };
            return !StringUtils.isEmpty(withdrawal_status)?statusTexts[Integer.parseInt(withdrawal_status)]:"";
        }
    }

    /**
     * Holds the same three card keys as bind_bank in WithDrawInfoBean, but it is a separate class,
     * so a change to one does not carry over to the other.
     */
    public static class BankInfo{
        private String bank_name;
        private String true_name;
        private String card_no;

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }
    }

}
