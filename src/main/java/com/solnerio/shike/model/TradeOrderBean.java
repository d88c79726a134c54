/*
 * Models a trade order response of code, type and message strings, plus a DataBean that holds one
 * TradeBean as order_data. Both levels are Parcelable, so the whole tree can be written into an
 * Android Parcel and rebuilt. A Parcel is read back in sequence without field names, so each
 * writeToParcel and its CREATOR's createFromParcel must handle fields in the same order. The outer
 * bean writes its DataBean through writeParcelable, and the DataBean does the same with its
 * TradeBean, so TradeBean must itself be Parcelable for this to compile. OrderDataBean is a
 * separate plain holder of order and goods strings with a list of search entries.
 */
package com.solnerio.shike.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TradeOrderBean implements Parcelable {

    private String code;
    private String type;
    private String message;
    /**
     * Null until set; a null survives the parcel round trip, because writeParcelable records a
     * null marker that readParcelable turns back into null.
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

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened data holds no file descriptors; the bean holds
        // only strings and a nested Parcelable.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These four writes must stay in step with the four reads in createFromParcel. If type
        // were written before code, a bean with code 200 and type ok would come back with code ok
        // and type 200, and no error would be raised.
        dest.writeString(this.code);
        dest.writeString(this.type);
        dest.writeString(this.message);
        // flags are passed through so the nested write sees the same context, such as
        // PARCELABLE_WRITE_RETURN_VALUE.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public, static, final and
     * named CREATOR.
     */
    public static final Parcelable.Creator<TradeOrderBean> CREATOR = new Parcelable.Creator<TradeOrderBean>() {
        @Override
        public TradeOrderBean createFromParcel(Parcel source) {
            // Uses the implicit no-arg constructor and assigns the private fields directly, which
            // compiles because this anonymous class sits inside TradeOrderBean.
            TradeOrderBean bean = new TradeOrderBean();
            bean.code = source.readString();
            bean.type = source.readString();
            bean.message = source.readString();
            // Passing DataBean's class loader lets readParcelable load the class whose name
            // writeParcelable stored; a loader that cannot see app classes would fail here.
            bean.data = source.readParcelable(DataBean.class.getClassLoader());
            return bean;
        }

        @Override
        public TradeOrderBean[] newArray(int size) {
            // Required by Parcelable.Creator for unparceling arrays; it only allocates, leaving
            // every slot null.
            return new TradeOrderBean[size];
        }
    };

    public static class DataBean implements Parcelable {

        /**
         * The only field of DataBean, and so the only thing its parcel form carries.
         */
        private TradeBean order_data;

        public TradeBean getOrder_data() {
            return order_data;
        }

        public void setOrder_data(TradeBean order_data) {
            this.order_data = order_data;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // One value is written and createFromParcel reads exactly one back, so any field added
            // to DataBean needs a write here and a matching read there in the same position.
            dest.writeParcelable(this.order_data, flags);
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                DataBean bean = new DataBean();
                // Mirrors the write above using TradeBean's class loader; an order_data written as
                // null comes back as null.
                bean.order_data = source.readParcelable(TradeBean.class.getClassLoader());
                return bean;
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * A static nested class that is not Parcelable and keeps every value as a String,
         * including price, buy_num and post_fee, so arithmetic on them needs parsing first.
         */
        public static class OrderDataBean {

            private String trade_id;
            private String trade_sn;
            private String order_sn;
            private String order_step;
            private String order_status;
            private String day_index;
            private String price;
            private String buy_num;
            private String is_post;
            private String post_fee;
            private String goods_name;
            private String goods_img;
            private String qr_img;
            private String attr;
            private String shop_name;
            private String shop_ww;
            private String is_tkl;
            /**
             * The list reference is stored and returned as given, with no copy, so it may be null
             * or shared with whoever set it.
             */
            private List<TradeSearchListBean> trade_search_list;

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

            public String getOrder_step() {
                return order_step;
            }

            public void setOrder_step(String order_step) {
                this.order_step = order_step;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getDay_index() {
                return day_index;
            }

            public void setDay_index(String day_index) {
                this.day_index = day_index;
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

            public String getQr_img() {
                return qr_img;
            }

            public void setQr_img(String qr_img) {
                this.qr_img = qr_img;
            }

            public String getAttr() {
                return attr;
            }

            public void setAttr(String attr) {
                this.attr = attr;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getShop_ww() {
                return shop_ww;
            }

            public void setShop_ww(String shop_ww) {
                this.shop_ww = shop_ww;
            }

            public String getIs_tkl() {
                return is_tkl;
            }

            public void setIs_tkl(String is_tkl) {
                this.is_tkl = is_tkl;
            }

            public List<TradeSearchListBean> getTrade_search_list() {
                return trade_search_list;
            }

            public void setTrade_search_list(List<TradeSearchListBean> trade_search_list) {
                this.trade_search_list = trade_search_list;
            }

            /**
             * Each entry keeps a keyword, a discount, order_way, a low and high price pair, an
             * area and a search image, all as Strings; nothing here checks that low_price does not
             * exceed high_price.
             */
            public static class TradeSearchListBean {

                private String kwd;
                private String discount;
                private String order_way;
                private String low_price;
                private String high_price;
                private String area;
                private String search_img;

                public String getSearch_img() {
                    return search_img;
                }

                public void setSearch_img(String search_img) {
                    this.search_img = search_img;
                }

                public String getKwd() {
                    return kwd;
                }

                public void setKwd(String kwd) {
                    this.kwd = kwd;
                }

                public String getOrder_way() {
                    return order_way;
                }

                public void setOrder_way(String order_way) {
                    this.order_way = order_way;
                }

                public String getDiscount() {
                    return discount;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }

                public String getLow_price() {
                    return low_price;
                }

                public void setLow_price(String low_price) {
                    this.low_price = low_price;
                }

                public String getHigh_price() {
                    return high_price;
                }

                public void setHigh_price(String high_price) {
                    this.high_price = high_price;
                }

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }
            }
        }
    }
}
