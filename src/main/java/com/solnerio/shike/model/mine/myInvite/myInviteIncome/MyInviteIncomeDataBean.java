/*
 * Groups invite income into three parallel sections under one DataBean: rebate amounts, card
 * counts and ticket counts, each split into a total, this month and last month. The outer bean
 * adds a type string beside the data. Getters only return what setters stored, so every level from
 * getData() down may be null until filled.
 */
package com.solnerio.shike.model.mine.myInvite.myInviteIncome;

import com.solnerio.shike.model.BasicBean;

public class MyInviteIncomeDataBean extends BasicBean{

    private String type;
    private DataBean data;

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

    /**
     * Each section is reached through its own getter, and any one can be absent while the others
     * are present, so check each before reading its fields.
     */
    public static class DataBean {

        private RebateDataBean rebate_data;

        private CardDataBean card_data;

        private TicketDataBean ticket_data;

        public RebateDataBean getRebate_data() {
            return rebate_data;
        }

        public void setRebate_data(RebateDataBean rebate_data) {
            this.rebate_data = rebate_data;
        }

        public CardDataBean getCard_data() {
            return card_data;
        }

        public void setCard_data(CardDataBean card_data) {
            this.card_data = card_data;
        }

        public TicketDataBean getTicket_data() {
            return ticket_data;
        }

        public void setTicket_data(TicketDataBean ticket_data) {
            this.ticket_data = ticket_data;
        }

        public static class RebateDataBean {
            /**
             * Rebate values are Strings while card and ticket values are ints, so rebates reach
             * the caller as text (null if unset) and the other two as numbers that read 0 when
             * unset.
             */
            private String total_rebate;
            private String this_month_rebate;
            private String last_month_rebate;

            public String getTotal_rebate() {
                return total_rebate;
            }

            public void setTotal_rebate(String total_rebate) {
                this.total_rebate = total_rebate;
            }

            public String getLast_month_rebate() {
                return last_month_rebate;
            }

            public void setLast_month_rebate(String last_month_rebate) {
                this.last_month_rebate = last_month_rebate;
            }

            public String getThis_month_rebate() {
                return this_month_rebate;
            }

            public void setThis_month_rebate(String this_month_rebate) {
                this.this_month_rebate = this_month_rebate;
            }
        }

        public static class CardDataBean {
            /**
             * Being primitive, an unset count reads 0 and cannot be told apart from a real zero;
             * for example a freshly built CardDataBean returns 0 from all three getters.
             */
            private int total_card;
            private int this_month_card;
            private int last_month_card;

            public int getTotal_card() {
                return total_card;
            }

            public void setTotal_card(int total_card) {
                this.total_card = total_card;
            }

            public int getLast_month_card() {
                return last_month_card;
            }

            public void setLast_month_card(int last_month_card) {
                this.last_month_card = last_month_card;
            }

            public int getThis_month_card() {
                return this_month_card;
            }

            public void setThis_month_card(int this_month_card) {
                this.this_month_card = this_month_card;
            }
        }

        public static class TicketDataBean {
            /**
             * Same total, this-month and last-month layout as CardDataBean, with the same 0
             * default for unset values; the getters are listed in a different order from the
             * fields, which has no effect.
             */
            private int total_ticket;
            private int this_month_ticket;
            private int last_month_ticket;

            public int getTotal_ticket() {
                return total_ticket;
            }

            public void setTotal_ticket(int total_ticket) {
                this.total_ticket = total_ticket;
            }

            public int getLast_month_ticket() {
                return last_month_ticket;
            }

            public void setLast_month_ticket(int last_month_ticket) {
                this.last_month_ticket = last_month_ticket;
            }

            public int getThis_month_ticket() {
                return this_month_ticket;
            }

            public void setThis_month_ticket(int this_month_ticket) {
                this.this_month_ticket = this_month_ticket;
            }
        }
    }
}
