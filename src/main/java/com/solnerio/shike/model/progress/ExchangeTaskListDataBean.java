/*
 * Holds a response that adds a DataBean with two int counters and two TradeBean lists to the
 * fields inherited from BasicBean, all through plain getters and setters.
 */
package com.solnerio.shike.model.progress;

import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.TradeBean;

import java.util.ArrayList;
import java.util.List;

public class ExchangeTaskListDataBean extends BasicBean {
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {


        /**
         * Both counts start at 0 and are set separately from the lists, so prize_ticket_cnt can
         * differ from prize_ticket_list.size().
         */
        private int prize_exchange_cnt = 0;
        private int prize_ticket_cnt = 0;
        /**
         * Both lists start as empty ArrayLists, so a fresh DataBean yields empty lists rather than
         * null. A setter replaces the reference with the one passed, including null.
         */
        private List<TradeBean> prize_exchange_list = new ArrayList<>();
        private List<TradeBean> prize_ticket_list = new ArrayList<>();

        public int getPrize_exchange_cnt() {
            return prize_exchange_cnt;
        }

        public void setPrize_exchange_cnt(int prize_exchange_cnt) {
            this.prize_exchange_cnt = prize_exchange_cnt;
        }

        public int getPrize_ticket_cnt() {
            return prize_ticket_cnt;
        }

        public void setPrize_ticket_cnt(int prize_ticket_cnt) {
            this.prize_ticket_cnt = prize_ticket_cnt;
        }

        public List<TradeBean> getPrize_exchange_list() {
            return prize_exchange_list;
        }

        public void setPrize_exchange_list(List<TradeBean> prize_exchange_list) {
            this.prize_exchange_list = prize_exchange_list;
        }

        public List<TradeBean> getPrize_ticket_list() {
            return prize_ticket_list;
        }

        public void setPrize_ticket_list(List<TradeBean> prize_ticket_list) {
            this.prize_ticket_list = prize_ticket_list;
        }
    }
}
