/*
 * Holds a parsed paged list reply: data wraps an is_the_end flag and a list of ListBean entries,
 * each of which can nest a list of GoodsBean and one BtnBean. No class here has a constructor, and
 * only is_follow has a setter, so every other field keeps whatever a reflective parser wrote, or
 * null, 0 when the key was absent.
 */
package com.solnerio.shike.model;

import java.util.List;

public class FreeTrialListBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as an int, not a boolean, so an absent key reads as 0.
         */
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
            /**
             * Nested goods entries each carry just an image and a price; null when the entry has
             * none.
             */
            private List<GoodsBean> goods;
            private String goods_img;
            private String plat_id;
            private String goods_name;
            /**
             * Prices and counts are Strings, so they are shown as sent and must be parsed before
             * any arithmetic.
             */
            private String price;
            private String order_price;
            private String apply_num;
            private String total_num;
            private BtnBean btn;
            private int is_follow;
            private String trade_sn;
            private List<String> tag;
            private String img;
            private String link;

            public String getItem_type() {
                return item_type;
            }

            public List<GoodsBean> getGoods() {
                return goods;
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

            public String getOrder_price() {
                return order_price;
            }

            public String getApply_num() {
                return apply_num;
            }

            public String getTotal_num() {
                return total_num;
            }

            public BtnBean getBtn() {
                return btn;
            }

            public int getIs_follow() {
                return is_follow;
            }

            /**
             * The one setter in ListBean, so the follow state can be changed in memory after
             * parsing; nothing here sends the change anywhere.
             */
            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            public String getTrade_sn() {
                return trade_sn;
            }

            /**
             * Returns the stored list itself, so edits made through it alter this entry.
             */
            public List<String> getTag() {
                return tag;
            }

            public String getImg() {
                return img;
            }

            public String getLink() {
                return link;
            }

            public static class GoodsBean {
                private String goods_img;
                private String price;

                public String getGoods_img() {
                    return goods_img;
                }

                public String getPrice() {
                    return price;
                }
            }

            public static class BtnBean {
                private String class_name;
                private String name;

                public String getClass_name() {
                    return class_name;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
