/*
 * Holds one record of 24 string fields: ids and serial numbers for a trade and an order, apply
 * type and subtype, a remark, three image slots, an invited nickname and mobile, deal status,
 * result, times and comments, and goods name, attributes, quantity, price and image. It is
 * Parcelable: writeToParcel writes every field in declaration order, and the protected Parcel
 * constructor reads them back in that same order. CREATOR exposes that constructor to Android. No
 * value is parsed, so counts, prices and times stay text.
 */
package com.solnerio.shike.model.trade;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceListBean implements Parcelable {

    /**
     * Every field is a String, so writeString and readString carry a null value and restore it as
     * null.
     */
    private String id;
    private String add_time;
    private String trade_id;
    private String trade_sn;
    private String order_id;
    private String order_sn;
    private String apply_type;
    private String apply_sub_type;
    private String remark;
    /**
     * Three separate image slots rather than a list; a parcel always carries all three, whether
     * null or not.
     */
    private String apply_img1;
    private String apply_img2;
    private String apply_img3;
    private String invited_nickname;
    private String invited_mobile;
    private String deal_status;
    private String deal_result;
    private String deal_st_time;
    private String deal_end_time;
    private String deal_comments;
    private String goods_name;
    private String attr;
    /**
     * buy_num and price are kept as text, so any arithmetic means the caller must parse them, and
     * a malformed value is not caught here.
     */
    private String buy_num;
    private String price;
    private String goods_img;

    /**
     * Writes in field declaration order. Adding, removing or moving a field means changing this
     * method and the Parcel constructor together, or every later field is read into the wrong
     * place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(add_time);
        dest.writeString(trade_id);
        dest.writeString(trade_sn);
        dest.writeString(order_id);
        dest.writeString(order_sn);
        dest.writeString(apply_type);
        dest.writeString(apply_sub_type);
        dest.writeString(remark);
        dest.writeString(apply_img1);
        dest.writeString(apply_img2);
        dest.writeString(apply_img3);
        dest.writeString(invited_nickname);
        dest.writeString(invited_mobile);
        dest.writeString(deal_status);
        dest.writeString(deal_result);
        dest.writeString(deal_st_time);
        dest.writeString(deal_end_time);
        dest.writeString(deal_comments);
        // The goods fields come last in both the write and the read, even though their accessors
        // are listed first below; only the write and read order matters.
        dest.writeString(goods_name);
        dest.writeString(attr);
        dest.writeString(buy_num);
        dest.writeString(price);
        dest.writeString(goods_img);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. As the only constructor, it
     * means every instance is built from a Parcel; code outside the package and its subclasses
     * reaches it through CREATOR.
     */
    protected ServiceListBean(Parcel in) {
        id = in.readString();
        add_time = in.readString();
        trade_id = in.readString();
        trade_sn = in.readString();
        order_id = in.readString();
        order_sn = in.readString();
        apply_type = in.readString();
        apply_sub_type = in.readString();
        remark = in.readString();
        apply_img1 = in.readString();
        apply_img2 = in.readString();
        apply_img3 = in.readString();
        invited_nickname = in.readString();
        invited_mobile = in.readString();
        deal_status = in.readString();
        deal_result = in.readString();
        deal_st_time = in.readString();
        deal_end_time = in.readString();
        deal_comments = in.readString();
        goods_name = in.readString();
        attr = in.readString();
        buy_num = in.readString();
        price = in.readString();
        goods_img = in.readString();
    }

    /**
     * Android looks up this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<ServiceListBean> CREATOR = new Creator<ServiceListBean>() {
        @Override
        public ServiceListBean createFromParcel(Parcel in) {
            return new ServiceListBean(in);
        }

        @Override
        public ServiceListBean[] newArray(int size) {
            return new ServiceListBean[size];
        }
    };

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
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

    public String getApply_type() {
        return apply_type;
    }

    public void setApply_type(String apply_type) {
        this.apply_type = apply_type;
    }

    public String getApply_sub_type() {
        return apply_sub_type;
    }

    public void setApply_sub_type(String apply_sub_type) {
        this.apply_sub_type = apply_sub_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getApply_img1() {
        return apply_img1;
    }

    public void setApply_img1(String apply_img1) {
        this.apply_img1 = apply_img1;
    }

    public String getApply_img2() {
        return apply_img2;
    }

    public void setApply_img2(String apply_img2) {
        this.apply_img2 = apply_img2;
    }

    public String getApply_img3() {
        return apply_img3;
    }

    public void setApply_img3(String apply_img3) {
        this.apply_img3 = apply_img3;
    }

    public String getInvited_nickname() {
        return invited_nickname;
    }

    public void setInvited_nickname(String invited_nickname) {
        this.invited_nickname = invited_nickname;
    }

    public String getInvited_mobile() {
        return invited_mobile;
    }

    public void setInvited_mobile(String invited_mobile) {
        this.invited_mobile = invited_mobile;
    }

    public String getDeal_status() {
        return deal_status;
    }

    public void setDeal_status(String deal_status) {
        this.deal_status = deal_status;
    }

    public String getDeal_result() {
        return deal_result;
    }

    public void setDeal_result(String deal_result) {
        this.deal_result = deal_result;
    }

    public String getDeal_st_time() {
        return deal_st_time;
    }

    public void setDeal_st_time(String deal_st_time) {
        this.deal_st_time = deal_st_time;
    }

    public String getDeal_end_time() {
        return deal_end_time;
    }

    public void setDeal_end_time(String deal_end_time) {
        this.deal_end_time = deal_end_time;
    }

    public String getDeal_comments() {
        return deal_comments;
    }

    public void setDeal_comments(String deal_comments) {
        this.deal_comments = deal_comments;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
