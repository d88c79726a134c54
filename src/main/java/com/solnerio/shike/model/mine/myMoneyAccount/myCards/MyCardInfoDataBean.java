/*
 * Holds card figures and a list of paid options: DataBean carries three int card counts and a
 * pay_gold_list of ExchangeItemData, each pairing ticket, card and give counts with a flag. The
 * data field and pay_gold_list have package access, so code in this package can reach them without
 * the accessors.
 */
package com.solnerio.shike.model.mine.myMoneyAccount.myCards;

import com.google.gson.annotations.SerializedName;
import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class MyCardInfoDataBean extends BasicBean{
    DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All three counts are ints and read 0 when unset; getters return them as stored, without
         * relating can_use_card_num to the two before_sum values.
         */
        private int can_use_card_num;
        private int before_sum_card;
        private int before_sum_out_card;
        List<ExchangeItemData> pay_gold_list;

        public int getCan_use_card_num() {
            return can_use_card_num;
        }

        public void setCan_use_card_num(int can_use_card_num) {
            this.can_use_card_num = can_use_card_num;
        }

        public int getBefore_sum_card() {
            return before_sum_card;
        }

        public void setBefore_sum_card(int before_sum_card) {
            this.before_sum_card = before_sum_card;
        }

        public int getBefore_sum_out_card() {
            return before_sum_out_card;
        }

        public void setBefore_sum_out_card(int before_sum_out_card) {
            this.before_sum_out_card = before_sum_out_card;
        }

        public List<ExchangeItemData> getPay_gold_list() {
            return pay_gold_list;
        }

        public void setPay_gold_list(List<ExchangeItemData> pay_gold_list) {
            this.pay_gold_list = pay_gold_list;
        }
    }

    public static class ExchangeItemData{

        private int ticket;
        private int card;
        private int give;
        /**
         * default is a reserved word in Java and cannot name a field, so Gson binds the JSON key
         * "default" to defaultX through this annotation; changing the annotation value breaks that
         * binding.
         */
        @SerializedName("default")
        private boolean defaultX;

        public int getTicket() {
            return ticket;
        }

        public void setTicket(int ticket) {
            this.ticket = ticket;
        }

        public int getCard() {
            return card;
        }

        public void setCard(int card) {
            this.card = card;
        }

        public int getGive() {
            return give;
        }

        public void setGive(int give) {
            this.give = give;
        }

        public boolean isDefaultX() {
            return defaultX;
        }

        public void setDefaultX(boolean defaultX) {
            this.defaultX = defaultX;
        }
    }
}
