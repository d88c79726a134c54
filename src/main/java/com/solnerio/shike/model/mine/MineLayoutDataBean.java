/*
 * Holds the layout config reply as two lists, center_config_more and center_config_must, whose
 * items carry a login flag, name, app flag, jump URL, image URL, title and tips. The two item
 * classes declare the same fields but are separate types, so items from one list cannot be passed
 * where the other's are expected without conversion.
 */
package com.solnerio.shike.model.mine;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class MineLayoutDataBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Neither list has an initializer, so each stays null unless the reply fills it and needs
         * its own null check.
         */
        private List<CenterConfigMoreBean> center_config_more;
        private List<CenterConfigMustBean> center_config_must;

        public List<CenterConfigMoreBean> getCenter_config_more() {
            return center_config_more;
        }

        public List<CenterConfigMustBean> getCenter_config_must() {
            return center_config_must;
        }

        public static class CenterConfigMoreBean {
            /**
             * Read through isCheck_login(); when the reply does not fill it, it keeps the Java
             * default false.
             */
            private boolean check_login;
            private String name;
            private String app_flag;
            private String jump_url;
            private String img_url;
            private String title;
            private String tips;

            public boolean isCheck_login() {
                return check_login;
            }

            public String getName() {
                return name;
            }

            public String getApp_flag() {
                return app_flag;
            }

            public String getJump_url() {
                return jump_url;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getTitle() {
                return title;
            }

            public String getTips() {
                return tips;
            }
        }

        /**
         * A field added here for the must list has to be added to CenterConfigMoreBean too if both
         * lists are to keep the same shape.
         */
        public static class CenterConfigMustBean {
            private boolean check_login;
            private String name;
            private String app_flag;
            private String jump_url;
            private String img_url;
            private String title;
            private String tips;

            public boolean isCheck_login() {
                return check_login;
            }

            public String getName() {
                return name;
            }

            public String getApp_flag() {
                return app_flag;
            }

            public String getJump_url() {
                return jump_url;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getTitle() {
                return title;
            }

            public String getTips() {
                return tips;
            }
        }
    }
}
