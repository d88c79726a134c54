/*
 * Holds a reply with two objects reached through getData(): user_info with face, nickname,
 * reg_time and last_task_time, and invite_vars with invite, success and unsuccess counts, all as
 * strings.
 */
package com.solnerio.shike.model.mine.myInvite.herInvite;

import com.solnerio.shike.model.BasicBean;

public class HerInviteDataBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Neither part has an initializer, so each stays null unless the reply fills it; callers
         * check user_info and invite_vars separately.
         */
        private UserInfoBean user_info;
        private InviteVarsBean invite_vars;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public InviteVarsBean getInvite_vars() {
            return invite_vars;
        }

        public static class InviteVarsBean {
            /**
             * The counts are strings, so a ratio needs parsing first: "3" and "5" become 3 and 5
             * before dividing, giving 0.6.
             */
            private String invite_cnt;
            private String success_cnt;
            private String unsuccess_cnt;

            public String getInvite_cnt() {
                return invite_cnt;
            }

            public String getSuccess_cnt() {
                return success_cnt;
            }

            public String getUnsuccess_cnt() {
                return unsuccess_cnt;
            }
        }

        public static class UserInfoBean {
            private String face;
            private String nickname;
            private String reg_time;
            private String last_task_time;

            public String getFace() {
                return face;
            }

            public String getNickname() {
                return nickname;
            }

            public String getReg_time() {
                return reg_time;
            }

            public String getLast_task_time() {
                return last_task_time;
            }
        }
    }
}
