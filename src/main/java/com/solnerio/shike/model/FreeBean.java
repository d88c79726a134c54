/*
 * Defines plain data classes for a list response: an envelope with code, type and message, a
 * DataBean with an end marker and a list of entries, the ListBean entries, and the ItemTagsBean
 * tags inside each entry. Gson is used here only to rename one field. Nothing here computes or
 * validates anything; every method reads or assigns a single field. Most values that look numeric,
 * such as prices and counts, are kept as strings, so consumers must parse them.
 */
package com.solnerio.shike.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of the response; when data is not set, getData returns null.
 */
public class FreeBean {

    private String code;
    private String type;
    private String message;
    private DataBean data;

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

    /**
     * is_the_end is an int, not a boolean, so callers compare it with a number; the code here
     * gives its values no meaning. list stays null when not set.
     */
    public static class DataBean {

        private int is_the_end;
        private List<ListBean> list;

        public int getIs_the_end() {
            return is_the_end;
        }

        public void setIs_the_end(int is_the_end) {
            this.is_the_end = is_the_end;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One list entry. Apart from the item_tags list, most fields are strings, including the
         * is_* flags, counts and prices; only first_finish_num, phone_apply_limit and is_attention
         * have other types.
         */
        public static class ListBean {

            /**
             * Gson maps the JSON key "class" to this field, because class cannot be a Java field
             * name; getClassX and setClassX are its accessors.
             */
            @SerializedName("class")
            private String classX;
            private String bind_id;
            private String is_phone;
            private String item_id;
            private String is_reward_debris;
            private String is_reward_gold;

            /**
             * price, final_price, original_price, red_price and shi_price are all strings, so
             * comparing or adding them needs parsing, and null or non-numeric text must be handled
             * by the caller.
             */
            private String price;
            private String buy_num;
            private String trade_sn;
            private String trade_type;
            private String plat_id;
            private String rebate;
            private String final_price;//购物款
            private String original_price;//原价

            /**
             * These two accessors come before their fields, which Java allows inside method
             * bodies; red_price and shi_price are declared further down.
             */
            public String getRed_price() {
                return red_price;
            }

            public void setRed_price(String red_price) {
                this.red_price = red_price;
            }

            public String getShi_price() {
                return shi_price;
            }

            public void setShi_price(String shi_price) {
                this.shi_price = shi_price;
            }

            private String red_price;//优惠券红包
            private String shi_price;//实付金额
            private String apply_name;//申请人昵称
            private String is_recommend;
            private String is_post;
            private String total_num;
            /**
             * The only float field; its getter returns it boxed as a Float.
             */
            private float first_finish_num;
            private String goods_name;
            private String goods_img;
            private String limit_apply_num_upd;
            private String apply_num;//正在申请人数
            private String limit_apply_num;
            private String apply_status;
            private String is_deposit_reward_new;
            private String is_gold_reward_new;
            private String all_gold_reward;
            private String all_deposit_reward;
            private String id;
            /**
             * phone_apply_limit and is_attention are primitive booleans, so they are false until
             * set.
             */
            private boolean phone_apply_limit;
            private boolean is_attention;//是否关注店铺
            private List<ItemTagsBean> item_tags;

            public String getApply_name() {
                return apply_name;
            }

            public void setApply_name(String apply_name) {
                this.apply_name = apply_name;
            }

            /**
             * isIs_attention and is_attention both return the same is_attention field;
             * setIs_attention is its only setter.
             */
            public boolean isIs_attention() {
                return is_attention;
            }

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getFinal_price() {
                return final_price;
            }

            public void setFinal_price(String final_price) {
                this.final_price = final_price;
            }

            public String getRebate() {
                return rebate;
            }

            public void setRebate(String rebate) {
                this.rebate = rebate;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public boolean is_attention() {
                return is_attention;
            }

            public void setIs_attention(boolean is_attention) {
                this.is_attention = is_attention;
            }

            public String getLimit_apply_num_upd() {
                return limit_apply_num_upd;
            }

            public void setLimit_apply_num_upd(String limit_apply_num_upd) {
                this.limit_apply_num_upd = limit_apply_num_upd;
            }

            public String getApply_num() {
                return apply_num;
            }

            public void setApply_num(String apply_num) {
                this.apply_num = apply_num;
            }

            public boolean isPhone_apply_limit() {
                return phone_apply_limit;
            }

            public void setPhone_apply_limit(boolean phone_apply_limit) {
                this.phone_apply_limit = phone_apply_limit;
            }

            public String getLimit_apply_num() {
                return limit_apply_num;
            }

            public void setLimit_apply_num(String limit_apply_num) {
                this.limit_apply_num = limit_apply_num;
            }

            public String getApply_status() {
                return apply_status;
            }

            public void setApply_status(String apply_status) {
                this.apply_status = apply_status;
            }

            public String getAll_deposit_reward() {
                return all_deposit_reward;
            }

            public void setAll_deposit_reward(String all_deposit_reward) {
                this.all_deposit_reward = all_deposit_reward;
            }

            public String getAll_gold_reward() {
                return all_gold_reward;
            }

            public void setAll_gold_reward(String all_gold_reward) {
                this.all_gold_reward = all_gold_reward;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBind_id() {
                return bind_id;
            }

            public void setBind_id(String bind_id) {
                this.bind_id = bind_id;
            }

            public String getIs_deposit_reward_new() {
                return is_deposit_reward_new;
            }

            public void setIs_deposit_reward_new(String is_deposit_reward_new) {
                this.is_deposit_reward_new = is_deposit_reward_new;
            }

            public String getIs_gold_reward_new() {
                return is_gold_reward_new;
            }

            public void setIs_gold_reward_new(String is_gold_reward_new) {
                this.is_gold_reward_new = is_gold_reward_new;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getBuy_num() {
                return buy_num;
            }

            public void setBuy_num(String buy_num) {
                this.buy_num = buy_num;
            }

            public String getTrade_sn() {
                return trade_sn;
            }

            public void setTrade_sn(String trade_sn) {
                this.trade_sn = trade_sn;
            }

            public String getIs_reward_debris() {
                return is_reward_debris;
            }

            public void setIs_reward_debris(String is_reward_debris) {
                this.is_reward_debris = is_reward_debris;
            }

            public String getIs_reward_gold() {
                return is_reward_gold;
            }

            public void setIs_reward_gold(String is_reward_gold) {
                this.is_reward_gold = is_reward_gold;
            }

            public String getTrade_type() {
                return trade_type;
            }

            public void setTrade_type(String trade_type) {
                this.trade_type = trade_type;
            }

            public String getPlat_id() {
                return plat_id;
            }

            public void setPlat_id(String plat_id) {
                this.plat_id = plat_id;
            }

            public String getIs_recommend() {
                return is_recommend;
            }

            public void setIs_recommend(String is_recommend) {
                this.is_recommend = is_recommend;
            }

            public String getIs_post() {
                return is_post;
            }

            public void setIs_post(String is_post) {
                this.is_post = is_post;
            }

            public String getTotal_num() {
                return total_num;
            }

            public void setTotal_num(String total_num) {
                this.total_num = total_num;
            }

            /**
             * Autoboxes the primitive field, so the result is never null; an unset value comes
             * back as 0.0.
             */
            public Float getFirst_finish_num() {
                return first_finish_num;
            }

            /**
             * Takes a primitive float, so passing a null Float here throws NullPointerException
             * while unboxing.
             */
            public void setFirst_finish_num(float first_finish_num) {
                this.first_finish_num = first_finish_num;
            }

            public String getIs_phone() {
                return is_phone;
            }

            public void setIs_phone(String is_phone) {
                this.is_phone = is_phone;
            }

            public String getClassX() {
                return classX;
            }

            public void setClassX(String classX) {
                this.classX = classX;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public List<ItemTagsBean> getItem_tags() {
                return item_tags;
            }

            public void setItem_tags(List<ItemTagsBean> item_tags) {
                this.item_tags = item_tags;
            }

            /**
             * A tag on an entry: a name, three colour values kept as strings and a discribe text;
             * the format of the colour strings is not checked here.
             */
            public static class ItemTagsBean {

                private String name;
                private String text_color;
                private String border_color;
                private String background_color;
                private String discribe;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getText_color() {
                    return text_color;
                }

                public void setText_color(String text_color) {
                    this.text_color = text_color;
                }

                public String getBorder_color() {
                    return border_color;
                }

                public void setBorder_color(String border_color) {
                    this.border_color = border_color;
                }

                public String getBackground_color() {
                    return background_color;
                }

                public void setBackground_color(String background_color) {
                    this.background_color = background_color;
                }

                public String getDiscribe() {
                    return discribe;
                }

                public void setDiscribe(String discribe) {
                    this.discribe = discribe;
                }
            }
        }
    }
}
