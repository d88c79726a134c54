/*
 * Holds a list reply whose end flag is a boolean rather than an int; each entry carries user_id,
 * face, nickname, comments, reg_time, last_task_time and invite_num, all as strings.
 */
package com.solnerio.shike.model.mine.myInvite;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class MyFriendListDataBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The field and its getter share the name isTheEnd, which Java allows because fields and
         * methods live in separate namespaces.
         */
        private boolean isTheEnd;
        private List<ListBean> list;

        public boolean isTheEnd() {
            return isTheEnd;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String user_id;
            private String face;
            private String nickname;
            private String comments;
            /**
             * reg_time and last_task_time are strings, so ordering or formatting them needs
             * parsing by the caller.
             */
            private String reg_time;
            private String last_task_time;
            private String invite_num;

            public String getUser_id() {
                return user_id;
            }

            public String getFace() {
                return face;
            }

            public String getNickname() {
                return nickname;
            }

            public String getComments() {
                return comments;
            }

            public String getReg_time() {
                return reg_time;
            }

            public String getLast_task_time() {
                return last_task_time;
            }

            public String getInvite_num() {
                return invite_num;
            }
        }
    }
}
