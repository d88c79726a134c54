/*
 * Holds a response envelope whose data carries two picture records and an int chase_gold, with an
 * int app_store_passed on the envelope itself beside code, type, message and time. The two picture
 * classes have the same four String fields but are separate types, so a value of one cannot be
 * stored in the other's slot even when their contents match. Nothing is validated or copied; unset
 * objects and Strings read as null, unset ints as 0.
 */
package com.solnerio.shike.model;

public class PopWindowDataBean {

    private String code;
    private String type;
    private String message;
    private DataBean data;
    private int time;
    /**
     * Sits on the envelope here, whereas InitConfigBean keeps a field with this name inside its
     * DataBean; reading it from the wrong level gives 0 from an unset field, not an error.
     */
    private int app_store_passed;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getApp_store_passed() {
        return app_store_passed;
    }

    public void setApp_store_passed(int app_store_passed) {
        this.app_store_passed = app_store_passed;
    }

    public static class DataBean {

        /**
         * Both picture fields stay null until their setters run, so check each before reading
         * pic_src or pic_link.
         */
        private AppPictureBean app_picture;
        private AppPictureFloatBean app_picture_float;
        /**
         * An int that reads as 0 when setChase_gold was never called.
         */
        private int chase_gold;

        public AppPictureBean getApp_picture() {
            return app_picture;
        }

        public void setApp_picture(AppPictureBean app_picture) {
            this.app_picture = app_picture;
        }

        public AppPictureFloatBean getApp_picture_float() {
            return app_picture_float;
        }

        public void setApp_picture_float(AppPictureFloatBean app_picture_float) {
            this.app_picture_float = app_picture_float;
        }

        public int getChase_gold() {
            return chase_gold;
        }

        public void setChase_gold(int chase_gold) {
            this.chase_gold = chase_gold;
        }

        public static class AppPictureBean {

            private String pic_src;
            private String pic_link;
            /**
             * pic_order and pic_status are text; sorting pictures by pic_order as Strings puts
             * "10" before "9", so parse with Integer.parseInt first, which throws
             * NumberFormatException on null or non-digit text.
             */
            private String pic_order;
            private String pic_status;

            public String getPic_src() {
                return pic_src;
            }

            public void setPic_src(String pic_src) {
                this.pic_src = pic_src;
            }

            public String getPic_link() {
                return pic_link;
            }

            public void setPic_link(String pic_link) {
                this.pic_link = pic_link;
            }

            public String getPic_order() {
                return pic_order;
            }

            public void setPic_order(String pic_order) {
                this.pic_order = pic_order;
            }

            public String getPic_status() {
                return pic_status;
            }

            public void setPic_status(String pic_status) {
                this.pic_status = pic_status;
            }
        }

        /**
         * Field for field the same as AppPictureBean, but a separate class, so a change made to
         * one is not carried over to the other.
         */
        public static class AppPictureFloatBean {

            private String pic_src;
            private String pic_link;
            private String pic_order;
            private String pic_status;

            public String getPic_src() {
                return pic_src;
            }

            public void setPic_src(String pic_src) {
                this.pic_src = pic_src;
            }

            public String getPic_link() {
                return pic_link;
            }

            public void setPic_link(String pic_link) {
                this.pic_link = pic_link;
            }

            public String getPic_order() {
                return pic_order;
            }

            public void setPic_order(String pic_order) {
                this.pic_order = pic_order;
            }

            public String getPic_status() {
                return pic_status;
            }

            public void setPic_status(String pic_status) {
                this.pic_status = pic_status;
            }
        }
    }
}
