/*
 * Holds a dialog reply made of an int err, a title, content and two buttons, each with info text,
 * a type and a url.
 */
package com.solnerio.shike.model.musrbe;

import com.google.gson.annotations.SerializedName;
import com.solnerio.shike.model.BasicBean;

public class MustBeDialogBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A primitive int, so it stays at the Java default 0 when the reply does not fill it,
         * never null.
         */
        private int err;
        private String title;
        private String content;
        private ButtonBean leftButton;
        private ButtonBean rightButton;

        public int getErr() {
            return err;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public ButtonBean getLeftButton() {
            return leftButton;
        }

        public ButtonBean getRightButton() {
            return rightButton;
        }

        public static class ButtonBean {
            private String info;
            /**
             * Gson reads the JSON key type into typeX, so the Java name can differ from the wire
             * name, but the annotation value must keep matching the reply.
             */
            @SerializedName("type")
            private String typeX;
            private String url;

            public String getInfo() {
                return info;
            }

            public String getTypeX() {
                return typeX;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
