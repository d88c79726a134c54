/*
 * Reply listing free-trial list configurations, one DataBean per list, each with a name, a type,
 * search tags, rank options, banners and extra filter groups. A DataBean crosses a Parcel as one
 * JSON string written and read by Gson, so its nested beans travel without being Parcelable
 * themselves. The mutable selected flags and option values are carried along with it.
 */
package com.solnerio.shike.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

public class FreeTrialConfigBean extends BasicBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** Handed to each list page in its arguments; it travels as its own JSON. */
    public static class DataBean implements Parcelable {
        /**
         * Rebuilds a DataBean from the one JSON string that writeToParcel wrote; a new Gson is
         * made on each call.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new Gson().fromJson(in.readString(), DataBean.class);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Gson writes the instance fields, nested lists included, and by default skips static
            // fields such as CREATOR.
            dest.writeString(new Gson().toJson(this));
        }

        /**
         * Gson matches these fields by name to the JSON keys. Renaming one breaks both reading the
         * reply and the parcel round trip.
         */
        private String list_name;
        /**
         * An int, so a missing key reads as 0.
         */
        private int list_type;
        private List<SearchTagBean> search_tag;
        private List<RankBean> rank;
        private List<BannerBean> banner;
        private List<SearchMoreBean> search_more;

        public String getList_name() {
            return list_name;
        }

        public int getList_type() {
            return list_type;
        }

        public List<SearchTagBean> getSearch_tag() {
            return search_tag;
        }

        public List<RankBean> getRank() {
            return rank;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<SearchMoreBean> getSearch_more() {
            return search_more;
        }

        public static class BannerBean {
            private String img;
            private String link;
            private String app_flag;
            /**
             * Reads as false when the key is absent.
             */
            private boolean need_login;

            public String getImg() {
                return img;
            }

            public String getLink() {
                return link;
            }

            public String getApp_flag() {
                return app_flag;
            }

            public boolean getNeed_login() {
                return need_login;
            }
        }

        /**
         * One rank choice; selected is its only mutable field and is set through setSelected.
         */
        public static class RankBean {
            private String title;
            private String value;
            private boolean selected;

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        /**
         * A filter group with its search_key, title and options; multiple is an int from the reply
         * and is 0 when absent.
         */
        public static class SearchMoreBean {
            private String search_key;
            private String title;
            private List<OptionBean> option;
            private int multiple;

            public String getSearch_key() {
                return search_key;
            }

            public String getTitle() {
                return title;
            }

            public List<OptionBean> getOption() {
                return option;
            }

            public int getMultiple() {
                return multiple;
            }

            /**
             * Both value and selected have setters, so a caller can rewrite an option. Either
             * change survives parceling because the whole DataBean goes through Gson.
             */
            public static class OptionBean {
                private String title;
                private String value;
                private boolean selected;

                public String getTitle() {
                    return title;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }
            }
        }

        /**
         * A plain title and value pair with no setters.
         */
        public static class SearchTagBean {
            private String title;
            private String value;

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
