/*
 * Holds a nested result tree of plain data: MustBeDataBean carries one DataEntity, which carries
 * one InfoEntity with a list of TradeBean items and paging counters, and InfoEntity also declares
 * ResEntity, which in turn nests a Trade_itemEntity. No method computes anything; each setter
 * stores its argument and each getter returns the stored value or reference unchanged. A reader
 * walks the chain getData().getInfo().getRes() and must expect null at any link that was never
 * set. The nested types are inner (non-static) classes, so each instance is bound to an instance
 * of the class around it. Most values, numbers and flags included, are kept as String, so parsing
 * and comparing them is left to callers.
 */
package com.solnerio.shike.model.musrbe;

import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.TradeBean;

import java.util.List;

/**
 * Adds a single data link on top of whatever BasicBean provides. On a bean whose data was never
 * set, getData() returns null, so getData().getInfo() throws NullPointerException; check each link
 * before going deeper.
 */
public class MustBeDataBean extends BasicBean{

    private DataEntity data;
    /**
     * Stores the reference as given, with no copy and no null check. Later changes made through
     * the passed DataEntity therefore show up through this bean, and passing null clears the link.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }
    /**
     * Returns the same DataEntity object that was stored, not a copy, so edits made through the
     * result change this bean's tree.
     */
    public DataEntity getData() {
        return data;
    }

    /**
     * Inner class, so an instance can only be created through an existing MustBeDataBean, as in
     * bean.new DataEntity(). Its only content is the info link, which starts as null.
     */
    public class DataEntity {
        private InfoEntity info;
        /**
         * Keeps the reference as passed. Because InfoEntity is an inner class of DataEntity, the
         * object passed in was created from some DataEntity, but not necessarily from this one.
         * This call does not change which DataEntity it is bound to.
         */
        public void setInfo(InfoEntity info) {
            this.info = info;
        }
        public InfoEntity getInfo() {
            return info;
        }

        /**
         * One page of results plus its paging numbers. As an inner class of DataEntity, it is
         * built with data.new InfoEntity(). The three int counters start at 0 and cnt_row starts
         * at null until their setters run.
         */
        public class InfoEntity {

            /**
             * Typed as a list of TradeBean, so ResEntity objects declared below are not what this
             * list holds. It is null until setRes is called, which differs from an empty list, so
             * callers must test for null before iterating.
             */
            private List<TradeBean> res;
            /**
             * Like total_page and is_the_end, this is a primitive int, so a value never set reads
             * as 0. That cannot be told apart from a real 0.
             */
            private int per_page;
            private int total_page;
            /**
             * Held as an int rather than a boolean. The class stores whatever number it is given
             * and gives no meaning to any particular value; any test against a specific value is
             * up to the caller.
             */
            private int is_the_end;
            /**
             * Unlike its int siblings, this count is kept as text. For example,
             * Integer.parseInt(getCnt_row()) throws NumberFormatException when the value is null
             * or holds non-digit characters, so callers that need a number must guard that call.
             */
            private String cnt_row;

            public int getIs_the_end() {
                return is_the_end;
            }

            public void setIs_the_end(int is_the_end) {
                this.is_the_end = is_the_end;
            }

            /**
             * Stores the caller's list object itself. Adding to or removing from that list
             * afterwards changes what getRes returns.
             */
            public void setRes(List<TradeBean> res) {
                this.res = res;
            }
            public void setPer_page(int per_page) {
                this.per_page = per_page;
            }
            public void setTotal_page(int total_page) {
                this.total_page = total_page;
            }
            public void setCnt_row(String cnt_row) {
                this.cnt_row = cnt_row;
            }
            /**
             * Returns the stored list, not a copy, or null if none was set. Modifying the returned
             * list modifies this InfoEntity's data.
             */
            public List<TradeBean> getRes() {
                return res;
            }
            public int getPer_page() {
                return per_page;
            }
            /**
             * Returns 0 both when the page count was never set and when it was set to zero. Loops
             * bounded by this value simply run zero times in either case.
             */
            public int getTotal_page() {
                return total_page;
            }
            /**
             * May return null, because cnt_row is a reference field with no default text.
             */
            public String getCnt_row() {
                return cnt_row;
            }

            /**
             * One record with its nested item. As an inner class of InfoEntity, it is created with
             * info.new ResEntity(). Of the 88 fields declared below, 85 are String, two are int
             * and one is the nested Trade_itemEntity, so almost every value reaches callers as
             * unparsed text.
             */
            public class ResEntity {
                private String ico_img;
                /**
                 * The only structured field in this record, null until setTrade_item runs. Code
                 * that reads getTrade_item().getFinal_price() must first check it for null.
                 */
                private Trade_itemEntity trade_item;
                private String total_prize_num;
                private String show_st_time;
                private String total_finish_width;
                private String pay_bank;
                private String surplus_num;
                private String ticket_surplus_num;
                /**
                 * Trade_itemEntity declares its own trade_sn, as it does goods_name, goods_img,
                 * id, is_post and buy_num. These are separate fields, and setting one copy never
                 * updates the other.
                 */
                private String trade_sn;
                private String show_type;
                private String vip_surplus_num;
                private String trade_status;
                private String ticket_num;
                private String price_buy_num;
                private String vip_gold;
                private String ch_status;
                private String user_id;
                private String day_put_num;
                private String goods_name;
                private String channel;
                /**
                 * This and the other is_ fields are Strings, not booleans. Compare them with
                 * equals, because == checks object identity. Put the literal first
                 * (literal.equals(field)) so a null field yields false instead of a
                 * NullPointerException.
                 */
                private String is_pic;
                private String total_num;
                private String clone_id;
                private String total_vip_num;
                private String cate_id;
                /**
                 * Time values such as this one, check_time and close_time are plain Strings. This
                 * class neither parses them nor fixes their format, so ordering them as text only
                 * works if every value uses the same layout.
                 */
                private String created_time;
                private String bind_id;
                private String check_time;
                private String return_fee;
                private String trade_gold;
                private String trade_deposit;
                private String is_recommend;
                private String latest_apply_time;
                private String goods_img;
                private String is_gold_reward_new;
                private String note;
                private String is_reward_gold;
                private String pay_gold;
                private String first_finish_num;
                private String close_time;
                /**
                 * Prices are kept as text exactly as supplied. new BigDecimal(price) keeps every
                 * digit, while Double.parseDouble may round; both throw on null, and both throw
                 * NumberFormatException on non-numeric text.
                 */
                private String price;
                private String vip_discount;
                private String sub_cate_id;
                private String rank_weight;
                private String rank_flag;
                private String is_post;
                private String lottery_time;
                private String trade_step;
                private String is_reward_debris;
                private String trade_post_fee;
                private String total_days;
                private String tags;
                private String trade_payment;
                private String apply_num;
                private String post_fee;
                private String is_verification_code;
                private String is_score;
                private String is_new;
                private String is_finish;
                private String is_video;
                private String plat_id;
                private String show_et_time;
                /**
                 * A String, while the sibling all_deposit_reward below is an int. Code that treats
                 * the two totals alike has to parse this one but not the other.
                 */
                private String all_gold_reward;
                private String is_return_goods;
                private String is_retention;
                private String prize_flag;
                private String is_phone;
                private String vip_st_time;
                private String delete_time;
                private String is_pc;
                private String day_put_vip_num;
                /**
                 * One of only two primitive fields in this record, so an unset value reads as 0
                 * rather than null.
                 */
                private int all_deposit_reward;
                private String pay_deposit;
                private String trade_type;
                private String is_deposit_reward_new;
                /**
                 * An int, while ticket_num and ticket_surplus_num are Strings. Arithmetic across
                 * them needs a parse step on the String side.
                 */
                private int apply_ticket_num;
                private String buy_num;
                private String exposure_sort;
                private String id;
                private String is_close;
                private String is_delete;
                private String is_discount;
                private String old_trade_id;
                private String pay_time;
                private String sync_status;
                private String trade_return_fee;
                private String vip_prize_num;
                private String vip_session;


                /**
                 * The setters below store their argument as given, with no trimming, range check
                 * or null check. Any validation must happen before they are called.
                 */
                public void setIco_img(String ico_img) {
                    this.ico_img = ico_img;
                }
                /**
                 * Keeps the reference passed in. The Trade_itemEntity stays bound to the ResEntity
                 * it was created from, which this call does not change, so that object and the one
                 * holding it can differ.
                 */
                public void setTrade_item(Trade_itemEntity trade_item) {
                    this.trade_item = trade_item;
                }
                public void setTotal_prize_num(String total_prize_num) {
                    this.total_prize_num = total_prize_num;
                }
                public void setShow_st_time(String show_st_time) {
                    this.show_st_time = show_st_time;
                }
                public void setTotal_finish_width(String total_finish_width) {
                    this.total_finish_width = total_finish_width;
                }
                public void setPay_bank(String pay_bank) {
                    this.pay_bank = pay_bank;
                }
                public void setSurplus_num(String surplus_num) {
                    this.surplus_num = surplus_num;
                }
                public void setTicket_surplus_num(String ticket_surplus_num) {
                    this.ticket_surplus_num = ticket_surplus_num;
                }
                public void setTrade_sn(String trade_sn) {
                    this.trade_sn = trade_sn;
                }
                public void setShow_type(String show_type) {
                    this.show_type = show_type;
                }
                public void setVip_surplus_num(String vip_surplus_num) {
                    this.vip_surplus_num = vip_surplus_num;
                }
                public void setTrade_status(String trade_status) {
                    this.trade_status = trade_status;
                }
                public void setTicket_num(String ticket_num) {
                    this.ticket_num = ticket_num;
                }
                public void setPrice_buy_num(String price_buy_num) {
                    this.price_buy_num = price_buy_num;
                }
                public void setVip_gold(String vip_gold) {
                    this.vip_gold = vip_gold;
                }
                public void setCh_status(String ch_status) {
                    this.ch_status = ch_status;
                }
                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }
                public void setDay_put_num(String day_put_num) {
                    this.day_put_num = day_put_num;
                }
                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }
                public void setChannel(String channel) {
                    this.channel = channel;
                }
                public void setIs_pic(String is_pic) {
                    this.is_pic = is_pic;
                }
                public void setTotal_num(String total_num) {
                    this.total_num = total_num;
                }
                public void setClone_id(String clone_id) {
                    this.clone_id = clone_id;
                }
                public void setTotal_vip_num(String total_vip_num) {
                    this.total_vip_num = total_vip_num;
                }
                public void setCate_id(String cate_id) {
                    this.cate_id = cate_id;
                }
                public void setCreated_time(String created_time) {
                    this.created_time = created_time;
                }
                public void setBind_id(String bind_id) {
                    this.bind_id = bind_id;
                }
                public void setCheck_time(String check_time) {
                    this.check_time = check_time;
                }
                public void setReturn_fee(String return_fee) {
                    this.return_fee = return_fee;
                }
                public void setTrade_gold(String trade_gold) {
                    this.trade_gold = trade_gold;
                }
                public void setTrade_deposit(String trade_deposit) {
                    this.trade_deposit = trade_deposit;
                }
                public void setIs_recommend(String is_recommend) {
                    this.is_recommend = is_recommend;
                }
                public void setLatest_apply_time(String latest_apply_time) {
                    this.latest_apply_time = latest_apply_time;
                }
                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }
                public void setIs_gold_reward_new(String is_gold_reward_new) {
                    this.is_gold_reward_new = is_gold_reward_new;
                }
                public void setNote(String note) {
                    this.note = note;
                }
                public void setIs_reward_gold(String is_reward_gold) {
                    this.is_reward_gold = is_reward_gold;
                }
                public void setPay_gold(String pay_gold) {
                    this.pay_gold = pay_gold;
                }
                public void setFirst_finish_num(String first_finish_num) {
                    this.first_finish_num = first_finish_num;
                }
                public void setClose_time(String close_time) {
                    this.close_time = close_time;
                }
                public void setPrice(String price) {
                    this.price = price;
                }
                public void setVip_discount(String vip_discount) {
                    this.vip_discount = vip_discount;
                }
                public void setSub_cate_id(String sub_cate_id) {
                    this.sub_cate_id = sub_cate_id;
                }
                public void setRank_weight(String rank_weight) {
                    this.rank_weight = rank_weight;
                }
                public void setRank_flag(String rank_flag) {
                    this.rank_flag = rank_flag;
                }
                public void setIs_post(String is_post) {
                    this.is_post = is_post;
                }
                public void setLottery_time(String lottery_time) {
                    this.lottery_time = lottery_time;
                }
                public void setTrade_step(String trade_step) {
                    this.trade_step = trade_step;
                }
                public void setIs_reward_debris(String is_reward_debris) {
                    this.is_reward_debris = is_reward_debris;
                }
                public void setTrade_post_fee(String trade_post_fee) {
                    this.trade_post_fee = trade_post_fee;
                }
                public void setTotal_days(String total_days) {
                    this.total_days = total_days;
                }
                public void setTags(String tags) {
                    this.tags = tags;
                }
                public void setTrade_payment(String trade_payment) {
                    this.trade_payment = trade_payment;
                }
                public void setApply_num(String apply_num) {
                    this.apply_num = apply_num;
                }
                public void setPost_fee(String post_fee) {
                    this.post_fee = post_fee;
                }
                public void setIs_verification_code(String is_verification_code) {
                    this.is_verification_code = is_verification_code;
                }
                public void setIs_score(String is_score) {
                    this.is_score = is_score;
                }
                public void setIs_new(String is_new) {
                    this.is_new = is_new;
                }
                public void setIs_finish(String is_finish) {
                    this.is_finish = is_finish;
                }
                public void setIs_video(String is_video) {
                    this.is_video = is_video;
                }
                public void setPlat_id(String plat_id) {
                    this.plat_id = plat_id;
                }
                public void setShow_et_time(String show_et_time) {
                    this.show_et_time = show_et_time;
                }
                public void setAll_gold_reward(String all_gold_reward) {
                    this.all_gold_reward = all_gold_reward;
                }
                public void setIs_return_goods(String is_return_goods) {
                    this.is_return_goods = is_return_goods;
                }
                public void setIs_retention(String is_retention) {
                    this.is_retention = is_retention;
                }
                public void setPrize_flag(String prize_flag) {
                    this.prize_flag = prize_flag;
                }
                public void setIs_phone(String is_phone) {
                    this.is_phone = is_phone;
                }
                public void setVip_st_time(String vip_st_time) {
                    this.vip_st_time = vip_st_time;
                }
                public void setDelete_time(String delete_time) {
                    this.delete_time = delete_time;
                }
                public void setIs_pc(String is_pc) {
                    this.is_pc = is_pc;
                }
                public void setDay_put_vip_num(String day_put_vip_num) {
                    this.day_put_vip_num = day_put_vip_num;
                }
                /**
                 * Takes an int, so callers holding text must parse it first. Integer.parseInt
                 * throws NumberFormatException on input that is not a whole number within int
                 * range.
                 */
                public void setAll_deposit_reward(int all_deposit_reward) {
                    this.all_deposit_reward = all_deposit_reward;
                }

                public void setPay_deposit(String pay_deposit) {
                    this.pay_deposit = pay_deposit;
                }

                public void setTrade_type(String trade_type) {
                    this.trade_type = trade_type;
                }

                public void setIs_deposit_reward_new(String is_deposit_reward_new) {
                    this.is_deposit_reward_new = is_deposit_reward_new;
                }

                /**
                 * Also takes an int. Note that the ticket counts beside it are set as Strings.
                 */
                public void setApply_ticket_num(int apply_ticket_num) {
                    this.apply_ticket_num = apply_ticket_num;
                }
                public void setBuy_num(String buy_num) {
                    this.buy_num = buy_num;
                }
                public void setExposure_sort(String exposure_sort) {
                    this.exposure_sort = exposure_sort;
                }
                public void setId(String id) {
                    this.id = id;
                }
                public void setIs_close(String is_close) {
                    this.is_close = is_close;
                }
                public void setIs_delete(String is_delete) {
                    this.is_delete = is_delete;
                }
                public void setIs_discount(String is_discount) {
                    this.is_discount = is_discount;
                }
                public void setOld_trade_id(String old_trade_id) {
                    this.old_trade_id = old_trade_id;
                }
                public void setPay_time(String pay_time) {
                    this.pay_time = pay_time;
                }
                public void setSync_status(String sync_status) {
                    this.sync_status = sync_status;
                }
                public void setTrade_return_fee(String trade_return_fee) {
                    this.trade_return_fee = trade_return_fee;
                }
                public void setVip_prize_num(String vip_prize_num) {
                    this.vip_prize_num = vip_prize_num;
                }
                public void setVip_session(String vip_session) {
                    this.vip_session = vip_session;
                }


                /**
                 * The getters below return stored values unchanged. Any String field never set
                 * comes back as null, never as an empty string.
                 */
                public String getIco_img() {
                    return ico_img;
                }
                /**
                 * Returns the live nested object, so setting fields on it changes this record's
                 * data directly. The result is null if no item was attached.
                 */
                public Trade_itemEntity getTrade_item() {
                    return trade_item;
                }


                public String getTotal_prize_num() {
                    return total_prize_num;
                }
                public String getShow_st_time() {
                    return show_st_time;
                }
                public String getTotal_finish_width() {
                    return total_finish_width;
                }
                public String getPay_bank() {
                    return pay_bank;
                }
                public String getSurplus_num() {
                    return surplus_num;
                }
                public String getTicket_surplus_num() {
                    return ticket_surplus_num;
                }
                public String getTrade_sn() {
                    return trade_sn;
                }
                public String getShow_type() {
                    return show_type;
                }
                public String getVip_surplus_num() {
                    return vip_surplus_num;
                }
                public String getTrade_status() {
                    return trade_status;
                }
                public String getTicket_num() {
                    return ticket_num;
                }
                public String getPrice_buy_num() {
                    return price_buy_num;
                }
                public String getVip_gold() {
                    return vip_gold;
                }
                public String getCh_status() {
                    return ch_status;
                }
                public String getUser_id() {
                    return user_id;
                }
                public String getDay_put_num() {
                    return day_put_num;
                }
                public String getGoods_name() {
                    return goods_name;
                }
                public String getChannel() {
                    return channel;
                }
                public String getIs_pic() {
                    return is_pic;
                }
                public String getTotal_num() {
                    return total_num;
                }
                public String getClone_id() {
                    return clone_id;
                }
                public String getTotal_vip_num() {
                    return total_vip_num;
                }
                public String getCate_id() {
                    return cate_id;
                }
                public String getCreated_time() {
                    return created_time;
                }
                public String getBind_id() {
                    return bind_id;
                }
                public String getCheck_time() {
                    return check_time;
                }
                public String getReturn_fee() {
                    return return_fee;
                }
                public String getTrade_gold() {
                    return trade_gold;
                }
                public String getTrade_deposit() {
                    return trade_deposit;
                }
                public String getIs_recommend() {
                    return is_recommend;
                }
                public String getLatest_apply_time() {
                    return latest_apply_time;
                }
                public String getGoods_img() {
                    return goods_img;
                }
                public String getIs_gold_reward_new() {
                    return is_gold_reward_new;
                }
                public String getNote() {
                    return note;
                }
                public String getIs_reward_gold() {
                    return is_reward_gold;
                }
                public String getPay_gold() {
                    return pay_gold;
                }
                public String getFirst_finish_num() {
                    return first_finish_num;
                }
                public String getClose_time() {
                    return close_time;
                }
                public String getPrice() {
                    return price;
                }
                public String getVip_discount() {
                    return vip_discount;
                }
                public String getSub_cate_id() {
                    return sub_cate_id;
                }
                public String getRank_weight() {
                    return rank_weight;
                }
                public String getRank_flag() {
                    return rank_flag;
                }
                public String getIs_post() {
                    return is_post;
                }
                public String getLottery_time() {
                    return lottery_time;
                }
                public String getTrade_step() {
                    return trade_step;
                }
                public String getIs_reward_debris() {
                    return is_reward_debris;
                }
                public String getTrade_post_fee() {
                    return trade_post_fee;
                }
                public String getTotal_days() {
                    return total_days;
                }
                public String getTags() {
                    return tags;
                }
                public String getTrade_payment() {
                    return trade_payment;
                }
                public String getApply_num() {
                    return apply_num;
                }
                public String getPost_fee() {
                    return post_fee;
                }
                public String getIs_verification_code() {
                    return is_verification_code;
                }
                public String getIs_score() {
                    return is_score;
                }
                public String getIs_new() {
                    return is_new;
                }
                public String getIs_finish() {
                    return is_finish;
                }
                public String getIs_video() {
                    return is_video;
                }
                public String getPlat_id() {
                    return plat_id;
                }
                public String getShow_et_time() {
                    return show_et_time;
                }
                public String getAll_gold_reward() {
                    return all_gold_reward;
                }
                public String getIs_return_goods() {
                    return is_return_goods;
                }
                public String getIs_retention() {
                    return is_retention;
                }
                public String getPrize_flag() {
                    return prize_flag;
                }
                public String getIs_phone() {
                    return is_phone;
                }
                public String getVip_st_time() {
                    return vip_st_time;
                }
                public String getDelete_time() {
                    return delete_time;
                }
                public String getIs_pc() {
                    return is_pc;
                }
                public String getDay_put_vip_num() {
                    return day_put_vip_num;
                }
                /**
                 * Returns 0 when the value was never set, because int fields default to zero.
                 */
                public int getAll_deposit_reward() {
                    return all_deposit_reward;
                }

                public String getPay_deposit() {
                    return pay_deposit;
                }

                public String getTrade_type() {
                    return trade_type;
                }

                public String getIs_deposit_reward_new() {
                    return is_deposit_reward_new;
                }

                /**
                 * Returns 0 when never set, for the same reason as getAll_deposit_reward.
                 */
                public int getApply_ticket_num() {
                    return apply_ticket_num;
                }
                public String getBuy_num() {
                    return buy_num;
                }
                public String getExposure_sort() {
                    return exposure_sort;
                }
                public String getId() {
                    return id;
                }
                public String getIs_close() {
                    return is_close;
                }
                public String getIs_delete() {
                    return is_delete;
                }
                public String getIs_discount() {
                    return is_discount;
                }
                public String getOld_trade_id() {
                    return old_trade_id;
                }
                public String getPay_time() {
                    return pay_time;
                }
                public String getSync_status() {
                    return sync_status;
                }
                public String getTrade_return_fee() {
                    return trade_return_fee;
                }
                public String getVip_prize_num() {
                    return vip_prize_num;
                }
                public String getVip_session() {
                    return vip_session;
                }



                /**
                 * Fourth level of nesting, and an inner class of ResEntity. Building the whole
                 * tree by hand therefore takes bean.new DataEntity(), then data.new InfoEntity(),
                 * then info.new ResEntity(), then res.new Trade_itemEntity(). All 27 fields are
                 * Strings that start as null.
                 */
                public class Trade_itemEntity {

                    /**
                     * final_price, pc_price, ticket_price, original_price and phone_price are
                     * independent texts. The class derives none of them from the others, so they
                     * can disagree if set that way.
                     */
                    private String final_price;
                    private String attr;
                    private String ticket_link;
                    /**
                     * A String, and nothing here ties it to the id or trade_sn of the enclosing
                     * ResEntity. Matching the two is left to callers.
                     */
                    private String trade_id;
                    private String rebate;
                    private String tkl_percent;
                    /**
                     * Separate from the enclosing record's trade_sn; the same holds for
                     * goods_name, goods_img, id, is_post and buy_num here.
                     */
                    private String trade_sn;
                    private String pc_price;
                    private String ticket_price;
                    private String goods_name;
                    private String use_iou;
                    private String id;
                    private String is_post;
                    private String use_coupons;
                    private String original_price;
                    /**
                     * Link and image fields such as this one, h5_qr_img and qr_img are stored as
                     * plain text. They are not checked for form, so callers must handle null or
                     * malformed values before use.
                     */
                    private String goods_url;
                    private String use_credit;
                    private String h5_qr_img;
                    private String goods_img;
                    private String qr_img;
                    private String return_note;
                    private String phone_price;
                    private String buy_num;
                    private String goods_weight;
                    private String item_id;
                    private String use_huabei;
                    private String ticket_tkl;

                    /**
                     * The setters below store their argument as given, with no conversion or
                     * checks.
                     */
                    public void setFinal_price(String final_price) {
                        this.final_price = final_price;
                    }
                    public void setAttr(String attr) {
                        this.attr = attr;
                    }
                    public void setTicket_link(String ticket_link) {
                        this.ticket_link = ticket_link;
                    }
                    public void setTrade_id(String trade_id) {
                        this.trade_id = trade_id;
                    }
                    public void setRebate(String rebate) {
                        this.rebate = rebate;
                    }
                    public void setTkl_percent(String tkl_percent) {
                        this.tkl_percent = tkl_percent;
                    }
                    public void setTrade_sn(String trade_sn) {
                        this.trade_sn = trade_sn;
                    }
                    public void setPc_price(String pc_price) {
                        this.pc_price = pc_price;
                    }
                    public void setTicket_price(String ticket_price) {
                        this.ticket_price = ticket_price;
                    }
                    public void setGoods_name(String goods_name) {
                        this.goods_name = goods_name;
                    }
                    public void setUse_iou(String use_iou) {
                        this.use_iou = use_iou;
                    }
                    public void setId(String id) {
                        this.id = id;
                    }
                    public void setIs_post(String is_post) {
                        this.is_post = is_post;
                    }
                    public void setUse_coupons(String use_coupons) {
                        this.use_coupons = use_coupons;
                    }
                    public void setOriginal_price(String original_price) {
                        this.original_price = original_price;
                    }
                    public void setGoods_url(String goods_url) {
                        this.goods_url = goods_url;
                    }
                    public void setUse_credit(String use_credit) {
                        this.use_credit = use_credit;
                    }
                    public void setH5_qr_img(String h5_qr_img) {
                        this.h5_qr_img = h5_qr_img;
                    }
                    public void setGoods_img(String goods_img) {
                        this.goods_img = goods_img;
                    }
                    public void setQr_img(String qr_img) {
                        this.qr_img = qr_img;
                    }
                    public void setReturn_note(String return_note) {
                        this.return_note = return_note;
                    }
                    public void setPhone_price(String phone_price) {
                        this.phone_price = phone_price;
                    }
                    public void setBuy_num(String buy_num) {
                        this.buy_num = buy_num;
                    }
                    public void setGoods_weight(String goods_weight) {
                        this.goods_weight = goods_weight;
                    }
                    public void setItem_id(String item_id) {
                        this.item_id = item_id;
                    }
                    public void setUse_huabei(String use_huabei) {
                        this.use_huabei = use_huabei;
                    }
                    public void setTicket_tkl(String ticket_tkl) {
                        this.ticket_tkl = ticket_tkl;
                    }


                    /**
                     * The getters below return stored texts unchanged, or null for any field never
                     * set.
                     */
                    public String getFinal_price() {
                        return final_price;
                    }
                    public String getAttr() {
                        return attr;
                    }
                    public String getTicket_link() {
                        return ticket_link;
                    }
                    public String getTrade_id() {
                        return trade_id;
                    }
                    public String getRebate() {
                        return rebate;
                    }
                    public String getTkl_percent() {
                        return tkl_percent;
                    }
                    public String getTrade_sn() {
                        return trade_sn;
                    }
                    public String getPc_price() {
                        return pc_price;
                    }
                    public String getTicket_price() {
                        return ticket_price;
                    }
                    public String getGoods_name() {
                        return goods_name;
                    }
                    public String getUse_iou() {
                        return use_iou;
                    }
                    public String getId() {
                        return id;
                    }
                    public String getIs_post() {
                        return is_post;
                    }
                    public String getUse_coupons() {
                        return use_coupons;
                    }
                    public String getOriginal_price() {
                        return original_price;
                    }
                    public String getGoods_url() {
                        return goods_url;
                    }
                    public String getUse_credit() {
                        return use_credit;
                    }
                    public String getH5_qr_img() {
                        return h5_qr_img;
                    }
                    public String getGoods_img() {
                        return goods_img;
                    }
                    public String getQr_img() {
                        return qr_img;
                    }
                    public String getReturn_note() {
                        return return_note;
                    }
                    public String getPhone_price() {
                        return phone_price;
                    }
                    public String getBuy_num() {
                        return buy_num;
                    }
                    public String getGoods_weight() {
                        return goods_weight;
                    }
                    public String getItem_id() {
                        return item_id;
                    }
                    public String getUse_huabei() {
                        return use_huabei;
                    }
                    public String getTicket_tkl() {
                        return ticket_tkl;
                    }
                }
            }
        }
    }
}
