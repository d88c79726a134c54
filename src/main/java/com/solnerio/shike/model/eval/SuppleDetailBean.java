/*
 * Holds the reply to a request for one record's details: a status envelope (code, type, message)
 * around a DataBean that pairs a ChaseRowBean with an EvalDataBean. ChaseRowBean carries ids,
 * serial numbers, comment text, picture and video strings, a status and several time strings;
 * EvalDataBean carries shop, goods, keyword, limit, reward and example fields. Every class here is
 * a mutable holder whose only logic is field access, except PicExample, which also writes itself
 * to an Android Parcel and rebuilds itself from one. Within this file fields change only through
 * setters and the PicExample Parcel constructor, so an unset field stays null, zero, false or at
 * its declared initial value.
 */
package com.solnerio.shike.model.eval;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**替好评详情的bean*/
public class SuppleDetailBean {

    /**
     * The status code is text, not a number, so callers compare it with equals against string
     * values; it is null until set.
     */
    private String code;
    private String type;
    private String message;
    /**
     * Nothing here creates the payload, so a caller reading getData().getEval_data() has to check
     * each level for null itself.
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

    /**
     * Groups the two nested records; chase_row and eval_data are independent references, and
     * either may be null while the other is set.
     */
    public static class DataBean {

        private ChaseRowBean chase_row;
        private EvalDataBean eval_data;


        public ChaseRowBean getChase_row() {
            return chase_row;
        }

        public void setChase_row(ChaseRowBean chase_row) {
            this.chase_row = chase_row;
        }


        public EvalDataBean getEval_data() {
            return eval_data;
        }

        public void setEval_data(EvalDataBean eval_data) {
            this.eval_data = eval_data;
        }

        /**
         * Every field, including the times and ch_status, is held as raw text with no parsing, so
         * ordering by time or testing a status means converting or comparing the strings where
         * they are used.
         */
        public static class ChaseRowBean {

            private String id;
            private String trade_id;
            private String trade_sn;

            private String order_id;
            private String order_sn;
            private String ch_create_time;
            private String ch_receive_time;

            private String ch_comment_time;
            private String ch_comment;
            /**
             * Pictures sit in five separate numbered slots rather than a list, so code that shows
             * them reads pic1 through pic5 one by one, and any slot never set is null.
             */
            private String ch_comment_pic1;
            private String ch_comment_pic2;
            private String ch_comment_pic3;
            private String ch_comment_pic4;
            private String ch_comment_pic5;
            private String ch_add_favour_pic;
            private String ch_copy_to_taobao_pic;

            private String ch_status;
            private String ch_check_time;
            private String ch_reject_time;

            private String ch_reject_comment;
            private String ch_copy_to_taobao_time;
            private String ch_kf_comment;
            private String ch_goods_video;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTrade_id() {
                return trade_id;
            }

            public void setTrade_id(String trade_id) {
                this.trade_id = trade_id;
            }

            public String getTrade_sn() {
                return trade_sn;
            }

            public void setTrade_sn(String trade_sn) {
                this.trade_sn = trade_sn;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getCh_create_time() {
                return ch_create_time;
            }

            public void setCh_create_time(String ch_create_time) {
                this.ch_create_time = ch_create_time;
            }

            public String getCh_receive_time() {
                return ch_receive_time;
            }

            public void setCh_receive_time(String ch_receive_time) {
                this.ch_receive_time = ch_receive_time;
            }

            public String getCh_comment_time() {
                return ch_comment_time;
            }

            public void setCh_comment_time(String ch_comment_time) {
                this.ch_comment_time = ch_comment_time;
            }

            public String getCh_comment() {
                return ch_comment;
            }

            public void setCh_comment(String ch_comment) {
                this.ch_comment = ch_comment;
            }

            public String getCh_comment_pic1() {
                return ch_comment_pic1;
            }

            public void setCh_comment_pic1(String ch_comment_pic1) {
                this.ch_comment_pic1 = ch_comment_pic1;
            }

            public String getCh_comment_pic2() {
                return ch_comment_pic2;
            }

            public void setCh_comment_pic2(String ch_comment_pic2) {
                this.ch_comment_pic2 = ch_comment_pic2;
            }

            public String getCh_comment_pic3() {
                return ch_comment_pic3;
            }

            public void setCh_comment_pic3(String ch_comment_pic3) {
                this.ch_comment_pic3 = ch_comment_pic3;
            }

            public String getCh_comment_pic4() {
                return ch_comment_pic4;
            }

            public void setCh_comment_pic4(String ch_comment_pic4) {
                this.ch_comment_pic4 = ch_comment_pic4;
            }

            public String getCh_comment_pic5() {
                return ch_comment_pic5;
            }

            public void setCh_comment_pic5(String ch_comment_pic5) {
                this.ch_comment_pic5 = ch_comment_pic5;
            }

            public String getCh_add_favour_pic() {
                return ch_add_favour_pic;
            }

            public void setCh_add_favour_pic(String ch_add_favour_pic) {
                this.ch_add_favour_pic = ch_add_favour_pic;
            }

            public String getCh_copy_to_taobao_pic() {
                return ch_copy_to_taobao_pic;
            }

            public void setCh_copy_to_taobao_pic(String ch_copy_to_taobao_pic) {
                this.ch_copy_to_taobao_pic = ch_copy_to_taobao_pic;
            }

            public String getCh_status() {
                return ch_status;
            }

            public void setCh_status(String ch_status) {
                this.ch_status = ch_status;
            }

            public String getCh_check_time() {
                return ch_check_time;
            }

            public void setCh_check_time(String ch_check_time) {
                this.ch_check_time = ch_check_time;
            }

            public String getCh_reject_time() {
                return ch_reject_time;
            }

            public void setCh_reject_time(String ch_reject_time) {
                this.ch_reject_time = ch_reject_time;
            }

            public String getCh_reject_comment() {
                return ch_reject_comment;
            }

            public void setCh_reject_comment(String ch_reject_comment) {
                this.ch_reject_comment = ch_reject_comment;
            }

            public String getCh_copy_to_taobao_time() {
                return ch_copy_to_taobao_time;
            }

            public void setCh_copy_to_taobao_time(String ch_copy_to_taobao_time) {
                this.ch_copy_to_taobao_time = ch_copy_to_taobao_time;
            }

            public String getCh_kf_comment() {
                return ch_kf_comment;
            }

            public void setCh_kf_comment(String ch_kf_comment) {
                this.ch_kf_comment = ch_kf_comment;
            }

            public String getCh_goods_video() {
                return ch_goods_video;
            }

            public void setCh_goods_video(String ch_goods_video) {
                this.ch_goods_video = ch_goods_video;
            }
        }

        /**
         * Has its own trade_id, trade_sn, id and order_sn, separate from the fields of the same
         * names in ChaseRowBean; setting one copy does not change the other, so the two can hold
         * different values.
         */
        public static class EvalDataBean {

            private String trade_id;
            private String id;
            private String trade_sn;
            private String bus_shop_id;
            private String shop_name;
            private String shop_logo;
            private String plat_abbr;
            private String goods_name;
            private String goods_img;
            private String price;
            private String attr;
            private String chase_add_favour;
            private String kwd;
            /**
             * Primitive, so an unset limit reads as 0 and cannot be told apart from an explicit 0.
             */
            private int limit;
            private String chase_as;
            /**
             * Holds boxed Doubles, so elements may be null, and the list itself is null until set;
             * getChase_reward returns this same list, so changes a caller makes to it show up in
             * the bean.
             */
            private List<Double> chase_reward;
            /**
             * The only Parcelable part of the bean, so it can be put into a Bundle or Intent on
             * its own while the enclosing classes cannot.
             */
            private PicExample example;
            /**
             * These three start with fixed values (ch_comment_type "1", ch_is_video and
             * pat_request empty), so their getters return non-null text unless a setter has stored
             * null; the other String fields start as null.
             */
            private String ch_comment_type = "1";
            private String ch_is_video = "";
            private String ch_word;
            private String pat_request = "";
            private String trade_type;
            private String prize_time;
            /**
             * Primitive like limit, so an unset flag reads as false.
             */
            private boolean chase_pic_show;
            private String order_sn;

            public String getTrade_type() {
                return trade_type;
            }

            public void setTrade_type(String trade_type) {
                this.trade_type = trade_type;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTrade_id() {
                return trade_id;
            }

            public void setTrade_id(String trade_id) {
                this.trade_id = trade_id;
            }

            public String getTrade_sn() {
                return trade_sn;
            }

            public void setTrade_sn(String trade_sn) {
                this.trade_sn = trade_sn;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getBus_shop_id() {
                return bus_shop_id;
            }

            public void setBus_shop_id(String bus_shop_id) {
                this.bus_shop_id = bus_shop_id;
            }

            public String getPrize_time() {
                return prize_time;
            }

            public void setPrize_time(String prize_time) {
                this.prize_time = prize_time;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getShop_logo() {
                return shop_logo;
            }

            public void setShop_logo(String shop_logo) {
                this.shop_logo = shop_logo;
            }

            public String getPlat_abbr() {
                return plat_abbr;
            }

            public void setPlat_abbr(String plat_abbr) {
                this.plat_abbr = plat_abbr;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getAttr() {
                return attr;
            }

            public void setAttr(String attr) {
                this.attr = attr;
            }


            public boolean isChase_pic_show() {
                return chase_pic_show;
            }

            public void setChase_pic_show(boolean chase_pic_show) {
                this.chase_pic_show = chase_pic_show;
            }

            public String getChase_add_favour() {
                return chase_add_favour;
            }

            public void setChase_add_favour(String chase_add_favour) {
                this.chase_add_favour = chase_add_favour;
            }

            public String getKwd() {
                return kwd;
            }

            public void setKwd(String kwd) {
                this.kwd = kwd;
            }

            public int getLimit() {
                return limit;
            }

            public void setLimit(int limit) {
                this.limit = limit;
            }

            public String getChase_as() {
                return chase_as;
            }

            public void setChase_as(String chase_as) {
                this.chase_as = chase_as;
            }

            public List<Double> getChase_reward() {
                return chase_reward;
            }

            public void setChase_reward(List<Double> chase_reward) {
                this.chase_reward = chase_reward;
            }

            public PicExample getExample() {
                return example;
            }

            public void setExample(PicExample example) {
                this.example = example;
            }

            public String getCh_comment_type() {
                return ch_comment_type;
            }

            public void setCh_comment_type(String ch_comment_type) {
                this.ch_comment_type = ch_comment_type;
            }

            public String getCh_is_video() {
                return ch_is_video;
            }

            public void setCh_is_video(String ch_is_video) {
                this.ch_is_video = ch_is_video;
            }

            public String getCh_word() {
                return ch_word;
            }

            public void setCh_word(String ch_word) {
                this.ch_word = ch_word;
            }

            public String getPat_request() {
                return pat_request;
            }

            public void setPat_request(String pat_request) {
                this.pat_request = pat_request;
            }
        }

        /**
         * Carries an int type and a list of strings and implements Parcelable by hand; its only
         * constructor takes a Parcel, so there is no no-argument constructor for other code to
         * call.
         */
        public static class PicExample implements Parcelable {

            private int type;
            private ArrayList<String> cont;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public ArrayList<String> getCont() {
                return cont;
            }

            public void setCont(ArrayList<String> cont) {
                this.cont = cont;
            }

            /**
             * Android looks up this public static final field by the name CREATOR when it reads a
             * PicExample back from a Parcel, so renaming or removing it breaks unparcelling.
             */
            public static final Creator<PicExample> CREATOR = new Creator<PicExample>() {
                @Override
                public PicExample createFromParcel(Parcel in) {
                    return new PicExample(in);
                }

                @Override
                public PicExample[] newArray(int size) {
                    return new PicExample[size];
                }
            };


            /**
             * Reads in exactly the order writeToParcel writes, type first and then cont; changing
             * the order on only one side would make the list's length be read as type and throw
             * off every value read after it.
             */
            protected PicExample(Parcel in) {
                this.type=in.readInt();
                // createStringArrayList returns a new ArrayList, or null when a null list was
                // written, so a null cont comes back as null rather than as an empty list.
                this.cont=in.createStringArrayList();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(type);
                dest.writeStringList(cont);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
