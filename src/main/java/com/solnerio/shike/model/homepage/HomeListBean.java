/*
 * Holds a paged list reply whose data wraps an is_the_end flag and a list of ListBean entries. One
 * ListBean class carries both goods fields and cover, face, title, nickname and browse fields, so
 * an entry lacking a group of keys leaves those fields null or 0. Apart from setIs_follow there
 * are no setters or constructors, so the rest is filled by reflection.
 */
package com.solnerio.shike.model.homepage;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class HomeListBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int is_the_end;
        private List<ListBean> list;

        public int getIs_the_end() {
            return is_the_end;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String item_type;
            private String goods_img;
            private String plat_id;
            private String goods_name;
            private String price;
            private String apply_num;
            private List<String> tag;
            /**
             * An int flag like is_follow; an absent key gives 0.
             */
            private int check_apply;
            private int is_follow;
            private String trade_sn;
            private String img;
            private String link;
            private String cover;
            private String face;
            private String title;
            private String nickname;
            /**
             * browse is kept as a String, unlike the int fields above; parse it before doing
             * arithmetic.
             */
            private String browse;

            public String getItem_type() {
                return item_type;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getPlat_id() {
                return plat_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getPrice() {
                return price;
            }

            public String getApply_num() {
                return apply_num;
            }

            /**
             * Returns the stored list itself, so changes through it alter this entry; null when
             * the reply had no tag key.
             */
            public List<String> getTag() {
                return tag;
            }

            public int getCheck_apply() {
                return check_apply;
            }

            public int getIs_follow() {
                return is_follow;
            }

            /**
             * The only setter in ListBean, so the follow state can be changed in memory after
             * parsing; nothing here sends it anywhere.
             */
            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            public String getTrade_sn() {
                return trade_sn;
            }

            public String getImg() {
                return img;
            }

            public String getLink() {
                return link;
            }

            public String getCover() {
                return cover;
            }

            public String getFace() {
                return face;
            }

            public String getTitle() {
                return title;
            }

            public String getNickname() {
                return nickname;
            }

            public String getBrowse() {
                return browse;
            }
        }
    }
}
