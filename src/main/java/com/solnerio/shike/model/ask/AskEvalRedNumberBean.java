/*
 * Holds a reply whose data carries four count values, all typed as Strings: callers must parse
 * them before any arithmetic, and a key missing from the reply leaves its getter returning null.
 */
package com.solnerio.shike.model.ask;

import com.solnerio.shike.model.BasicBean;

public class AskEvalRedNumberBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String qtn_cnt;
        private String ans_cnt;
        private String vote_cnt;
        private String care_cnt;

        public String getQtn_cnt() {
            return qtn_cnt;
        }

        public String getAns_cnt() {
            return ans_cnt;
        }

        public String getVote_cnt() {
            return vote_cnt;
        }

        public String getCare_cnt() {
            return care_cnt;
        }
    }
}
