/*
 * Holds a list response: code, type and message Strings and a DataBean wrapping a List of ListBean
 * rows, each a flat set of String fields for one trade plus goods_img and goods_name. Callers go
 * through getData().getList() and then read each row. The list reference is stored and returned as
 * is, with no copy in either direction. Every ListBean field, numeric-looking or not, is a String,
 * so any counting, money or time logic must parse values first. ListBean implements BaseBean, so
 * rows can be passed wherever that type is expected.
 */
package com.solnerio.shike.model;

import com.solnerio.shike.base.BaseBean;

import java.util.List;

public class PopularBeanTwo {

    /**
     * A String, so compare it with equals rather than ==, which only checks whether both
     * references point to the same object.
     */
    private String code;
    private String type;
    private String message;
    /**
     * Null until setData is called, and getList() stays null until setList is called, so
     * getData().getList() needs two null checks before iterating.
     */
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

    public static class DataBean {
        /**
         * setList keeps the caller's own list object, so adding to that list afterwards shows up
         * through getList(), and edits made through getList() change what this bean holds.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static nested, so rows can be built with new PopularBeanTwo.DataBean.ListBean() without
         * any enclosing instance; every field starts as null.
         */
        public static class ListBean implements BaseBean {

            /**
             * id, trade_sn, user_id and the other *_id fields are text; compare them with equals,
             * since two equal ids read separately are often different String objects and == would
             * then report them unequal.
             */
            private String id;
            private String trade_sn;
            private String user_id;
            private String bind_id;
            private String plat_id;
            private String trade_type;
            private String cate_id;
            private String sub_cate_id;
            /**
             * is_pc, is_phone and the other is_* fields are text too; writing the literal first,
             * as in "x".equals(getIs_pc()), returns false on null where getIs_pc().equals("x")
             * would throw NullPointerException.
             */
            private String is_pc;
            private String is_phone;
            private String channel;
            private String trade_step;
            private String trade_status;
            /**
             * price and post_fee are Strings, so adding them needs a parse:
             * Double.parseDouble("12.50") + Double.parseDouble("3") gives 15.5, while "12.50" +
             * "3" concatenates to "12.503".
             */
            private String price;
            private String buy_num;
            private String is_post;
            private String post_fee;
            /**
             * total_num, apply_num, surplus_num and the other *_num counts are Strings; "5" + "3"
             * gives "53", so use Integer.parseInt before doing arithmetic and expect
             * NumberFormatException on null or non-digit text.
             */
            private String total_num;
            private String apply_num;
            private String first_finish_num;
            private String day_put_num;
            private String total_prize_num;
            private String total_vip_num;
            private String day_put_vip_num;
            private String vip_gold;
            private String vip_prize_num;
            private String surplus_num;
            private String vip_surplus_num;
            private String ticket_num;
            private String ticket_surplus_num;
            /**
             * trade_deposit, trade_payment and the pay_* amounts are Strings; parsing with new
             * BigDecimal(...) keeps decimal places exact, since Double.parseDouble("0.1") +
             * Double.parseDouble("0.2") gives 0.30000000000000004.
             */
            private String trade_deposit;
            private String trade_payment;
            private String trade_post_fee;
            private String trade_gold;
            private String pay_deposit;
            private String pay_gold;
            private String pay_bank;
            /**
             * created_time and the other *_time fields are Strings, and compareTo on Strings is
             * lexical, so "999" sorts after "1000"; parse to a number before ordering rows by
             * time.
             */
            private String created_time;
            private String pay_time;
            private String check_time;
            private String lottery_time;
            private String vip_st_time;
            private String vip_session;
            /**
             * show_st_time and show_et_time are set separately; nothing in this class checks one
             * against the other.
             */
            private String show_st_time;
            private String show_et_time;
            private String clone_id;
            private String is_pic;
            private String is_score;
            /**
             * is_recommend, is_reward_gold, is_reward_debris and prize_flag are stored as text, so
             * each caller decides which values count as set.
             */
            private String is_recommend;
            private String is_reward_gold;
            private String is_reward_debris;
            private String prize_flag;
            private String ch_status;
            private String note;
            private String old_trade_id;
            private String rank_flag;
            private String rank_weight;
            private String latest_apply_time;
            /**
             * total_days is text like the other counts, so an unset value reads as null, not 0,
             * unlike the int fields in the other beans of this package.
             */
            private String total_days;

            /**
             * Every getter in ListBean returns the field as stored, null when its setter was never
             * called; none converts, trims or defaults a value.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTrade_sn() {
                return trade_sn;
            }

            public void setTrade_sn(String trade_sn) {
                this.trade_sn = trade_sn;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getBind_id() {
                return bind_id;
            }

            public void setBind_id(String bind_id) {
                this.bind_id = bind_id;
            }

            public String getPlat_id() {
                return plat_id;
            }

            public void setPlat_id(String plat_id) {
                this.plat_id = plat_id;
            }

            public String getTrade_type() {
                return trade_type;
            }

            public void setTrade_type(String trade_type) {
                this.trade_type = trade_type;
            }

            public String getCate_id() {
                return cate_id;
            }

            public void setCate_id(String cate_id) {
                this.cate_id = cate_id;
            }

            public String getSub_cate_id() {
                return sub_cate_id;
            }

            public void setSub_cate_id(String sub_cate_id) {
                this.sub_cate_id = sub_cate_id;
            }

            public String getIs_pc() {
                return is_pc;
            }

            public void setIs_pc(String is_pc) {
                this.is_pc = is_pc;
            }

            public String getIs_phone() {
                return is_phone;
            }

            public void setIs_phone(String is_phone) {
                this.is_phone = is_phone;
            }

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            /**
             * trade_step and trade_status are stored independently; setting one never changes the
             * other.
             */
            public String getTrade_step() {
                return trade_step;
            }

            public void setTrade_step(String trade_step) {
                this.trade_step = trade_step;
            }

            public String getTrade_status() {
                return trade_status;
            }

            public void setTrade_status(String trade_status) {
                this.trade_status = trade_status;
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

            public String getIs_post() {
                return is_post;
            }

            public void setIs_post(String is_post) {
                this.is_post = is_post;
            }

            public String getPost_fee() {
                return post_fee;
            }

            public void setPost_fee(String post_fee) {
                this.post_fee = post_fee;
            }

            public String getTotal_num() {
                return total_num;
            }

            public void setTotal_num(String total_num) {
                this.total_num = total_num;
            }

            public String getApply_num() {
                return apply_num;
            }

            public void setApply_num(String apply_num) {
                this.apply_num = apply_num;
            }

            public String getFirst_finish_num() {
                return first_finish_num;
            }

            public void setFirst_finish_num(String first_finish_num) {
                this.first_finish_num = first_finish_num;
            }

            public String getDay_put_num() {
                return day_put_num;
            }

            public void setDay_put_num(String day_put_num) {
                this.day_put_num = day_put_num;
            }

            public String getTotal_prize_num() {
                return total_prize_num;
            }

            public void setTotal_prize_num(String total_prize_num) {
                this.total_prize_num = total_prize_num;
            }

            public String getTotal_vip_num() {
                return total_vip_num;
            }

            public void setTotal_vip_num(String total_vip_num) {
                this.total_vip_num = total_vip_num;
            }

            public String getDay_put_vip_num() {
                return day_put_vip_num;
            }

            public void setDay_put_vip_num(String day_put_vip_num) {
                this.day_put_vip_num = day_put_vip_num;
            }

            public String getVip_gold() {
                return vip_gold;
            }

            public void setVip_gold(String vip_gold) {
                this.vip_gold = vip_gold;
            }

            public String getVip_prize_num() {
                return vip_prize_num;
            }

            public void setVip_prize_num(String vip_prize_num) {
                this.vip_prize_num = vip_prize_num;
            }

            public String getSurplus_num() {
                return surplus_num;
            }

            public void setSurplus_num(String surplus_num) {
                this.surplus_num = surplus_num;
            }

            public String getVip_surplus_num() {
                return vip_surplus_num;
            }

            public void setVip_surplus_num(String vip_surplus_num) {
                this.vip_surplus_num = vip_surplus_num;
            }

            public String getTicket_num() {
                return ticket_num;
            }

            public void setTicket_num(String ticket_num) {
                this.ticket_num = ticket_num;
            }

            public String getTicket_surplus_num() {
                return ticket_surplus_num;
            }

            public void setTicket_surplus_num(String ticket_surplus_num) {
                this.ticket_surplus_num = ticket_surplus_num;
            }

            public String getTrade_deposit() {
                return trade_deposit;
            }

            public void setTrade_deposit(String trade_deposit) {
                this.trade_deposit = trade_deposit;
            }

            public String getTrade_payment() {
                return trade_payment;
            }

            public void setTrade_payment(String trade_payment) {
                this.trade_payment = trade_payment;
            }

            public String getTrade_post_fee() {
                return trade_post_fee;
            }

            public void setTrade_post_fee(String trade_post_fee) {
                this.trade_post_fee = trade_post_fee;
            }

            public String getTrade_gold() {
                return trade_gold;
            }

            public void setTrade_gold(String trade_gold) {
                this.trade_gold = trade_gold;
            }

            public String getPay_deposit() {
                return pay_deposit;
            }

            public void setPay_deposit(String pay_deposit) {
                this.pay_deposit = pay_deposit;
            }

            public String getPay_gold() {
                return pay_gold;
            }

            public void setPay_gold(String pay_gold) {
                this.pay_gold = pay_gold;
            }

            public String getPay_bank() {
                return pay_bank;
            }

            public void setPay_bank(String pay_bank) {
                this.pay_bank = pay_bank;
            }

            public String getCreated_time() {
                return created_time;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getCheck_time() {
                return check_time;
            }

            public void setCheck_time(String check_time) {
                this.check_time = check_time;
            }

            public String getLottery_time() {
                return lottery_time;
            }

            public void setLottery_time(String lottery_time) {
                this.lottery_time = lottery_time;
            }

            public String getVip_st_time() {
                return vip_st_time;
            }

            public void setVip_st_time(String vip_st_time) {
                this.vip_st_time = vip_st_time;
            }

            public String getVip_session() {
                return vip_session;
            }

            public void setVip_session(String vip_session) {
                this.vip_session = vip_session;
            }

            public String getShow_st_time() {
                return show_st_time;
            }

            public void setShow_st_time(String show_st_time) {
                this.show_st_time = show_st_time;
            }

            public String getShow_et_time() {
                return show_et_time;
            }

            public void setShow_et_time(String show_et_time) {
                this.show_et_time = show_et_time;
            }

            /**
             * clone_id and old_trade_id are stored apart from id; nothing in this class links one
             * row to another.
             */
            public String getClone_id() {
                return clone_id;
            }

            public void setClone_id(String clone_id) {
                this.clone_id = clone_id;
            }

            public String getIs_pic() {
                return is_pic;
            }

            public void setIs_pic(String is_pic) {
                this.is_pic = is_pic;
            }

            public String getIs_score() {
                return is_score;
            }

            public void setIs_score(String is_score) {
                this.is_score = is_score;
            }

            public String getIs_recommend() {
                return is_recommend;
            }

            public void setIs_recommend(String is_recommend) {
                this.is_recommend = is_recommend;
            }

            public String getIs_reward_gold() {
                return is_reward_gold;
            }

            public void setIs_reward_gold(String is_reward_gold) {
                this.is_reward_gold = is_reward_gold;
            }

            public String getIs_reward_debris() {
                return is_reward_debris;
            }

            public void setIs_reward_debris(String is_reward_debris) {
                this.is_reward_debris = is_reward_debris;
            }

            public String getPrize_flag() {
                return prize_flag;
            }

            public void setPrize_flag(String prize_flag) {
                this.prize_flag = prize_flag;
            }

            public String getCh_status() {
                return ch_status;
            }

            public void setCh_status(String ch_status) {
                this.ch_status = ch_status;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getOld_trade_id() {
                return old_trade_id;
            }

            public void setOld_trade_id(String old_trade_id) {
                this.old_trade_id = old_trade_id;
            }

            public String getRank_flag() {
                return rank_flag;
            }

            public void setRank_flag(String rank_flag) {
                this.rank_flag = rank_flag;
            }

            /**
             * rank_weight is text, so sorting rows by it needs a numeric parse first; as Strings,
             * "20" sorts before "3".
             */
            public String getRank_weight() {
                return rank_weight;
            }

            public void setRank_weight(String rank_weight) {
                this.rank_weight = rank_weight;
            }

            public String getLatest_apply_time() {
                return latest_apply_time;
            }

            public void setLatest_apply_time(String latest_apply_time) {
                this.latest_apply_time = latest_apply_time;
            }

            public String getTotal_days() {
                return total_days;
            }

            public void setTotal_days(String total_days) {
                this.total_days = total_days;
            }
            //商品图
            private String goods_img;

            //商品标题
            private String goods_name;

            /**
             * Declared after the other accessors but handled the same way: plain stored Strings
             * that read as null until set.
             */
            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }
        }
    }
}
