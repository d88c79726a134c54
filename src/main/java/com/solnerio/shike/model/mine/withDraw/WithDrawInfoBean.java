/*
 * Holds the withdrawal-page payload, a BasicBean subclass whose data field nests the bound bank
 * card, the withdrawable amount, total and used withdrawal counts, two integer flags and a fee
 * rate. Field names mirror the keys in the sample payload comment, so a mapper that binds by name
 * can fill them. Callers read through getData() and then the nested getters, and every level stays
 * null until it is set.
 */
package com.solnerio.shike.model.mine.withDraw;

import com.solnerio.shike.model.BasicBean;

public class WithDrawInfoBean extends BasicBean {

    /**
     * data : {"bind_bank":{"true_name":"f","bank_name":"f","card_no":"95"},"withdrawal_money":"95","all_withdrawal_times":5,"used_withdrawal_times":1,"with_limit":0,"is_limit":0,"fee_percent":5.5}
     */

    private DataBean data;

    /**
     * Returns null when setData was never called or the payload had no data object, so check it
     * before calling the nested getters.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * bind_bank : {"true_name":"f","bank_name":"f","card_no":"95"}
         * withdrawal_money : 95
         * all_withdrawal_times : 5
         * used_withdrawal_times : 1
         * with_limit : 0	申请提现多次是否限制(1 限制 0不限制)
         * is_limit : 0	是否需要支付（1 需要支付 2不需要支付）
         * fee_percent : 5.5 = 提现手续费率
         */

        private BindBankBean bind_bank;
        /**
         * Kept as a String such as "95", so it must be parsed before it is compared with a
         * requested amount.
         */
        private String withdrawal_money;
        private int all_withdrawal_times;
        /**
         * Only the total and the used count are stored, and nothing here works out what is left;
         * for the sample that would be 5 − 1 = 4.
         */
        private int used_withdrawal_times;
        /**
         * 申请提现多次是否限制(1 限制 0不限制)
         */
        private int with_limit;
        /**
         * 是否需要支付（1 需要支付 2不需要支付）
         */
        private int is_limit;
        /**
         * 提现手续费率
         */
        private float fee_percent;

        public BindBankBean getBind_bank() {
            return bind_bank;
        }

        public void setBind_bank(BindBankBean bind_bank) {
            this.bind_bank = bind_bank;
        }

        public String getWithdrawal_money() {
            return withdrawal_money;
        }

        public void setWithdrawal_money(String withdrawal_money) {
            this.withdrawal_money = withdrawal_money;
        }

        public int getAll_withdrawal_times() {
            return all_withdrawal_times;
        }

        public void setAll_withdrawal_times(int all_withdrawal_times) {
            this.all_withdrawal_times = all_withdrawal_times;
        }

        public int getUsed_withdrawal_times() {
            return used_withdrawal_times;
        }

        public void setUsed_withdrawal_times(int used_withdrawal_times) {
            this.used_withdrawal_times = used_withdrawal_times;
        }

        public int getWith_limit() {
            return with_limit;
        }

        public void setWith_limit(int with_limit) {
            this.with_limit = with_limit;
        }

        /**
         * Returns the raw flag. If the key is absent, the int default 0 comes back, which is
         * neither of the two documented values 1 and 2.
         */
        public int getIs_limit() {
            return is_limit;
        }

        public void setIs_limit(int is_limit) {
            this.is_limit = is_limit;
        }

        /**
         * A float, so the sample 5.5 is held exactly but a decimal rate such as 0.1 is only
         * approximated. No fee is calculated in this class.
         */
        public float getFee_percent() {
            return fee_percent;
        }

        public void setFee_percent(float fee_percent) {
            this.fee_percent = fee_percent;
        }

        /**
         * Bound card details, all three kept as Strings. Holding card_no as text keeps any leading
         * zeros that a numeric type would drop.
         */
        public static class BindBankBean {
            /**
             * true_name : f
             * bank_name : f
             * card_no : 95
             */

            private String true_name;
            private String bank_name;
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
}
