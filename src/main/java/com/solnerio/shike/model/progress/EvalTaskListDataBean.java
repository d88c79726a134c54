/*
 * Holds a response that adds a DataBean with two int counters and two TradeBean lists to the
 * fields inherited from BasicBean, all through plain getters and setters.
 */
package com.solnerio.shike.model.progress;

import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.TradeBean;

import java.util.ArrayList;
import java.util.List;

public class EvalTaskListDataBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {


        /**
         * Both counts start at 0 and are set separately from the lists, so chase_comment_cnt can
         * differ from chase_comment_list.size().
         */
        private int chase_comment_cnt = 0;
        private int comment_cnt = 0;
        /**
         * Both lists start empty rather than null, so iterating them on a fresh DataBean does
         * nothing. The setters store the passed reference, not a copy.
         */
        private List<TradeBean> chase_comment_list = new ArrayList<>();
        private List<TradeBean> comment_list = new ArrayList<>();

        public int getChase_comment_cnt() {
            return chase_comment_cnt;
        }

        public void setChase_comment_cnt(int chase_comment_cnt) {
            this.chase_comment_cnt = chase_comment_cnt;
        }

        public int getComment_cnt() {
            return comment_cnt;
        }

        public void setComment_cnt(int comment_cnt) {
            this.comment_cnt = comment_cnt;
        }

        public List<TradeBean> getChase_comment_list() {
            return chase_comment_list;
        }

        public void setChase_comment_list(List<TradeBean> chase_comment_list) {
            this.chase_comment_list = chase_comment_list;
        }

        public List<TradeBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<TradeBean> comment_list) {
            this.comment_list = comment_list;
        }
    }
}
