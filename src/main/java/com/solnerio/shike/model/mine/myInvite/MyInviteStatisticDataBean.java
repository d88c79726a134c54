/*
 * Carries invite counts in three nested levels: the outer bean holds a type string and a DataBean,
 * DataBean holds one MyInviteAllBean, and that holds the three counts. No method computes
 * anything; each getter returns what the matching setter last stored, so a reader walks
 * getData().getMy_invite() and must handle null at either step.
 */
package com.solnerio.shike.model.mine.myInvite;

import com.solnerio.shike.model.BasicBean;

public class MyInviteStatisticDataBean extends BasicBean{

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

    public static class DataBean {

        private MyInviteAllBean my_invite;

        public MyInviteAllBean getMy_invite() {
            return my_invite;
        }

        public void setMy_invite(MyInviteAllBean my_invite) {
            this.my_invite = my_invite;
        }

        public static class MyInviteAllBean {

            /**
             * All three counts are Strings, so callers parse them before doing arithmetic; nothing
             * here checks that they are numeric.
             */
            private String invite_cnt;
            private String mouth_cnt;
            private String month_success_cnt;

            public String getInvite_cnt() {
                return invite_cnt;
            }

            public void setInvite_cnt(String invite_cnt) {
                this.invite_cnt = invite_cnt;
            }

            public String getMouth_cnt() {
                return mouth_cnt;
            }

            public void setMouth_cnt(String mouth_cnt) {
                this.mouth_cnt = mouth_cnt;
            }

            public String getMonth_success_cnt() {
                return month_success_cnt;
            }

            public void setMonth_success_cnt(String month_success_cnt) {
                this.month_success_cnt = month_success_cnt;
            }
        }
    }
}
