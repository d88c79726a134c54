/*
 * Holds the home configuration reply, whose data gathers several lists of nested entries, a gold
 * exchange block with its own goods and some single values. Each nested class is read through
 * getters only, and only EnterBean has a constructor, so EnterBean entries can also be built in
 * code while the rest are filled by reflection. Any key missing from the reply leaves its field
 * null, 0 or false.
 */
package com.solnerio.shike.model.homepage;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class HomeConfigBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannerBean> banner;
        /**
         * URL strings here are stored as received; nothing in this class checks them.
         */
        private String tk_url;
        /**
         * An int flag; absent from the reply it reads as 0.
         */
        private int is_newer;
        private String newer_url;
        private String search_keyword;
        private List<EnterBean> enter;
        private List<GoodsTagBean> goods_tag;
        private List<String> prize_news;
        private GoldExchangeBean gold_exchange;
        private List<PickupGoodsBean> pickup_goods;
        /**
         * Unread count as an int, 0 when the key is missing.
         */
        private int unread_message;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public String getTk_url() {
            return tk_url;
        }

        public int getIs_newer() {
            return is_newer;
        }

        public String getNewer_url() {
            return newer_url;
        }

        public String getSearch_keyword() {
            return search_keyword;
        }

        public List<EnterBean> getEnter() {
            return enter;
        }

        public List<GoodsTagBean> getGoods_tag() {
            return goods_tag;
        }

        /**
         * Returns the stored list itself, so any edits made through it change this object.
         */
        public List<String> getPrize_news() {
            return prize_news;
        }

        public GoldExchangeBean getGold_exchange() {
            return gold_exchange;
        }

        public List<PickupGoodsBean> getPickup_goods() {
            return pickup_goods;
        }

        public int getUnread_message() {
            return unread_message;
        }

        public static class BannerBean {
            private String img;
            private String link;
            private String app_flag;
            /**
             * A primitive boolean, so an absent key yields false; its getter is named
             * getNeed_login rather than isNeed_login.
             */
            private boolean need_login;
            /**
             * Nested object with three bg_color Strings; null when the banner has none.
             */
            private AdditionalInfoBean additional_info;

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

            public AdditionalInfoBean getAdditional_info() {
                return additional_info;
            }

            public static class AdditionalInfoBean {
                private String bg_color_1;
                private String bg_color_2;
                /**
                 * Colours stay as raw Strings; nothing here parses or validates them.
                 */
                private String bg_color_3;

                public String getBg_color_1() {
                    return bg_color_1;
                }

                public String getBg_color_2() {
                    return bg_color_2;
                }

                public String getBg_color_3() {
                    return bg_color_3;
                }
            }
        }

        public static class EnterBean {
            private String name;
            private String type;
            private String action;
            private String img;
            /**
             * Read through isCheck_login; false by default when parsed without this key.
             */
            private boolean check_login;

            /**
             * Sets all five fields at once; there are no setters, so an EnterBean built here
             * cannot change afterwards.
             */
            public EnterBean(String name, String type, String action, String img, boolean check_login) {
                this.name = name;
                this.type = type;
                this.action = action;
                this.img = img;
                this.check_login = check_login;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getAction() {
                return action;
            }

            public String getImg() {
                return img;
            }

            public boolean isCheck_login() {
                return check_login;
            }
        }

        public static class GoldExchangeBean {
            /**
             * Kept as an int; this class only holds it and runs no timer.
             */
            private int countdown;
            private List<GoodsBean> goods;

            public int getCountdown() {
                return countdown;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public static class GoodsBean {
                private String goods_img;
                /**
                 * Gold amount and price are Strings, so they display as sent and need parsing
                 * before arithmetic.
                 */
                private String vip_gold;
                private String price;

                public String getGoods_img() {
                    return goods_img;
                }

                public String getVip_gold() {
                    return vip_gold;
                }

                public String getPrice() {
                    return price;
                }
            }
        }

        /**
         * Title, description and value of a goods tag, all plain Strings read only through
         * getters.
         */
        public static class GoodsTagBean {
            private String title;
            private String desc;
            private String value;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * Each pickup entry carries its own goods_url String next to its image, name and price.
         */
        public static class PickupGoodsBean {
            private String goods_img;
            private String goods_name;
            private String price;
            private String goods_url;

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getPrice() {
                return price;
            }

            public String getGoods_url() {
                return goods_url;
            }
        }
    }
}
