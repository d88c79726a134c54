/*
 * Holds a response envelope of code, type and message strings around a DataBean payload, and lets
 * the whole tree be passed between Android components as a Parcelable. EvalGoodsBean.writeToParcel
 * writes its three strings and then nests DataBean. DataBean flattens its flags, numbers, texts
 * and image fields, then carries PraiseBean through Java serialization and PicExample as another
 * Parcelable. Each CREATOR rebuilds its object by reading values in exactly the order they were
 * written, so the write and read methods of a class must always change together. The remaining
 * members are plain accessors with no checks.
 */
package com.solnerio.shike.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level envelope whose code, type and message pass through the accessors unchecked; data may
 * be null, and the parcel methods carry a null data through as null.
 */
public class EvalGoodsBean implements Parcelable {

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
     * Returns 0 because none of the flattened values, here or in the nested objects, is a file
     * descriptor that needs special marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes code, type, message, then data; createFromParcel below reads in this same order, so
     * adding or moving a write without the matching read shifts every later value. The flags are
     * passed on to the nested DataBean unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.type);
        dest.writeString(this.message);
        // writeParcelable records DataBean's class name ahead of its fields, which is how
        // readParcelable later finds DataBean.CREATOR; a null data is written as a null marker and
        // comes back as null.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Rebuilds an EvalGoodsBean through the no-argument constructor and direct field assignment,
     * so the setters are not called while unparcelling.
     */
    public static final Parcelable.Creator<EvalGoodsBean> CREATOR = new Parcelable.Creator<EvalGoodsBean>() {
        @Override
        public EvalGoodsBean createFromParcel(Parcel source) {
            EvalGoodsBean bean = new EvalGoodsBean();
            bean.code = source.readString();
            bean.type = source.readString();
            bean.message = source.readString();
            // DataBean's class loader is passed so the class name written by writeParcelable can
            // be resolved to DataBean.CREATOR.
            bean.data = source.readParcelable(DataBean.class.getClassLoader());
            return bean;
        }

        @Override
        public EvalGoodsBean[] newArray(int size) {
            return new EvalGoodsBean[size];
        }
    };

    /**
     * Payload holding eleven booleans, three ints, a step list, five separate image strings, other
     * texts and two nested objects. The order of the field declarations is not the parcel order;
     * only writeToParcel and createFromParcel define that order, and they must match read for
     * read.
     */
    public static class DataBean implements Parcelable {

        private boolean add_visit;
        private boolean good_comment;
        private boolean pic_comment;
        private boolean user_show;
        private boolean show_video;
        private boolean reward_debris;
        private boolean default_praise;
        /**
         * A boolean here, while PraiseBean has a String field with the same name; the two are
         * separate values.
         */
        private boolean praise_check;
        private int limit;
        private String kwd;
        private int word_limit;
        /**
         * The five image slots are separate fields rather than a list, so each is parcelled and
         * read on its own; a sixth slot would need a field, accessors, a write and a read at the
         * same position.
         */
        private String comment_img1;
        private String comment_img2;
        private String comment_img3;
        private String comment_img4;
        private String comment_img5;
        private String goods_comment;
        private String reject_comment;
        private String goods_video;
        private int example_code;
        /**
         * Sent with writeSerializable because PraiseBean implements Serializable, not Parcelable.
         */
        private PraiseBean praise_check_param;
        /**
         * Parcelled with writeList and restored with readArrayList, so after unparcelling this is
         * an ArrayList; a null list stays null.
         */
        private List<String> steps;
        private String goods_name;
        private String goods_img;
        private String attr;
        private String shop_name;
        /**
         * buy_num and price are text, so any arithmetic on them needs parsing first.
         */
        private String buy_num;
        private String price;
        private String share_img_url;
        private String trade_sn;
        private PicExample example;
        /**
         * video, quality_pic and quality_video are declared last, yet they are written right after
         * praise_check as the ninth to eleventh boolean bytes.
         */
        private boolean video;
        private boolean quality_pic;
        private boolean quality_video;

        public boolean isQuality_pic() {
            return quality_pic;
        }

        public void setQuality_pic(boolean quality_pic) {
            this.quality_pic = quality_pic;
        }

        public String getTrade_sn() {
            return trade_sn;
        }

        public void setTrade_sn(String trade_sn) {
            this.trade_sn = trade_sn;
        }

        public String getShare_img_url() {
            return share_img_url;
        }

        public void setShare_img_url(String share_img_url) {
            this.share_img_url = share_img_url;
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

        public List<String> getSteps() {
            return steps;
        }

        public void setSteps(List<String> steps) {
            this.steps = steps;
        }

        public boolean isPraise_check() {
            return praise_check;
        }

        public void setPraise_check(boolean praise_check) {
            this.praise_check = praise_check;
        }

        public PraiseBean getPraise_check_param() {
            return praise_check_param;
        }

        public void setPraise_check_param(PraiseBean praise_check_param) {
            this.praise_check_param = praise_check_param;
        }

        public String getGoods_video() {
            return goods_video;
        }

        public void setGoods_video(String goods_video) {
            this.goods_video = goods_video;
        }

        public boolean isVideo() {
            return video;
        }

        public void setVideo(boolean video) {
            this.video = video;
        }

        public boolean isShow_video() {
            return show_video;
        }

        public void setShow_video(boolean show_video) {
            this.show_video = show_video;
        }

        public boolean isQuality_video() {
            return quality_video;
        }

        public void setQuality_video(boolean quality_video) {
            this.quality_video = quality_video;
        }

        public int getExample_code() {
            return example_code;
        }

        public void setExample_code(int example_code) {
            this.example_code = example_code;
        }

        public String getReject_comment() {
            return reject_comment;
        }

        public void setReject_comment(String reject_comment) {
            this.reject_comment = reject_comment;
        }

        public boolean isAdd_visit() {
            return add_visit;
        }

        public void setAdd_visit(boolean add_visit) {
            this.add_visit = add_visit;
        }

        public boolean isGood_comment() {
            return good_comment;
        }

        public void setGood_comment(boolean good_comment) {
            this.good_comment = good_comment;
        }

        public boolean isPic_comment() {
            return pic_comment;
        }

        public void setPic_comment(boolean pic_comment) {
            this.pic_comment = pic_comment;
        }

        public boolean isUser_show() {
            return user_show;
        }

        public void setUser_show(boolean user_show) {
            this.user_show = user_show;
        }

        public boolean isReward_debris() {
            return reward_debris;
        }

        public void setReward_debris(boolean reward_debris) {
            this.reward_debris = reward_debris;
        }

        public boolean isDefault_praise() {
            return default_praise;
        }

        public void setDefault_praise(boolean default_praise) {
            this.default_praise = default_praise;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public String getKwd() {
            return kwd;
        }

        public void setKwd(String kwd) {
            this.kwd = kwd;
        }

        public int getWord_limit() {
            return word_limit;
        }

        public void setWord_limit(int word_limit) {
            this.word_limit = word_limit;
        }

        public String getComment_img1() {
            return comment_img1;
        }

        public void setComment_img1(String comment_img1) {
            this.comment_img1 = comment_img1;
        }

        public String getComment_img2() {
            return comment_img2;
        }

        public void setComment_img2(String comment_img2) {
            this.comment_img2 = comment_img2;
        }

        public String getComment_img3() {
            return comment_img3;
        }

        public void setComment_img3(String comment_img3) {
            this.comment_img3 = comment_img3;
        }

        public String getComment_img4() {
            return comment_img4;
        }

        public void setComment_img4(String comment_img4) {
            this.comment_img4 = comment_img4;
        }

        public String getComment_img5() {
            return comment_img5;
        }

        public void setComment_img5(String comment_img5) {
            this.comment_img5 = comment_img5;
        }

        public String getGoods_comment() {
            return goods_comment;
        }

        public void setGoods_comment(String goods_comment) {
            this.goods_comment = goods_comment;
        }

        public PicExample getExample() {
            return example;
        }

        public void setExample(PicExample example) {
            this.example = example;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each boolean becomes one byte value, 1 for true and 0 for false. The eleven bytes
            // come first in the stream, in the order written here, not in declaration order.
            dest.writeByte(this.add_visit ? (byte) 1 : (byte) 0);
            dest.writeByte(this.good_comment ? (byte) 1 : (byte) 0);
            dest.writeByte(this.pic_comment ? (byte) 1 : (byte) 0);
            dest.writeByte(this.user_show ? (byte) 1 : (byte) 0);
            dest.writeByte(this.show_video ? (byte) 1 : (byte) 0);
            dest.writeByte(this.reward_debris ? (byte) 1 : (byte) 0);
            dest.writeByte(this.default_praise ? (byte) 1 : (byte) 0);
            dest.writeByte(this.praise_check ? (byte) 1 : (byte) 0);
            dest.writeByte(this.video ? (byte) 1 : (byte) 0);
            dest.writeByte(this.quality_pic ? (byte) 1 : (byte) 0);
            dest.writeByte(this.quality_video ? (byte) 1 : (byte) 0);
            // The stream runs int, string, int for limit, kwd and word_limit; swapping the reads
            // would make readInt take kwd's data as a number.
            dest.writeInt(this.limit);
            dest.writeString(this.kwd);
            dest.writeInt(this.word_limit);
            // The image strings go out in slot order 1 to 5; a null slot is written as a null
            // string and read back as null.
            dest.writeString(this.comment_img1);
            dest.writeString(this.comment_img2);
            dest.writeString(this.comment_img3);
            dest.writeString(this.comment_img4);
            dest.writeString(this.comment_img5);
            dest.writeString(this.goods_comment);
            dest.writeString(this.reject_comment);
            dest.writeString(this.goods_video);
            dest.writeInt(this.example_code);
            // The whole PraiseBean object is written through Java serialization; a null value is
            // written as null and read back as null.
            dest.writeSerializable(this.praise_check_param);
            // writeList stores each element with a type tag; a null list is written with a length
            // of -1 and read back as null.
            dest.writeList(this.steps);
            dest.writeString(this.goods_name);
            dest.writeString(this.goods_img);
            dest.writeString(this.attr);
            dest.writeString(this.shop_name);
            dest.writeString(this.buy_num);
            dest.writeString(this.price);
            dest.writeString(this.share_img_url);
            dest.writeString(this.trade_sn);
            // PicExample is nested last, with its class name, so its read must also come last.
            dest.writeParcelable(this.example, flags);
        }

        /**
         * Mirrors writeToParcel read for read. For example, a bean with only add_visit and
         * quality_video true writes the bytes 1,0,0,0,0,0,0,0,0,0,1; reading quality_pic before
         * video would silently swap those two flags.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                DataBean bean = new DataBean();
                // Any non-zero byte reads as true, so only the exact 0 written for false gives
                // false.
                bean.add_visit = source.readByte() != 0;
                bean.good_comment = source.readByte() != 0;
                bean.pic_comment = source.readByte() != 0;
                bean.user_show = source.readByte() != 0;
                bean.show_video = source.readByte() != 0;
                bean.reward_debris = source.readByte() != 0;
                bean.default_praise = source.readByte() != 0;
                bean.praise_check = source.readByte() != 0;
                bean.video = source.readByte() != 0;
                bean.quality_pic = source.readByte() != 0;
                bean.quality_video = source.readByte() != 0;
                bean.limit = source.readInt();
                bean.kwd = source.readString();
                bean.word_limit = source.readInt();
                bean.comment_img1 = source.readString();
                bean.comment_img2 = source.readString();
                bean.comment_img3 = source.readString();
                bean.comment_img4 = source.readString();
                bean.comment_img5 = source.readString();
                bean.goods_comment = source.readString();
                bean.reject_comment = source.readString();
                bean.goods_video = source.readString();
                bean.example_code = source.readInt();
                // The cast expects a PraiseBean or null at this position; any other object here
                // throws ClassCastException.
                bean.praise_check_param = (PraiseBean) source.readSerializable();
                // The elements are not checked against String; the list holds whatever values
                // writeList stored.
                bean.steps = source.readArrayList(String.class.getClassLoader());
                bean.goods_name = source.readString();
                bean.goods_img = source.readString();
                bean.attr = source.readString();
                bean.shop_name = source.readString();
                bean.buy_num = source.readString();
                bean.price = source.readString();
                bean.share_img_url = source.readString();
                bean.trade_sn = source.readString();
                // PicExample's class loader resolves the class name written by writeParcelable to
                // PicExample.CREATOR.
                bean.example = source.readParcelable(PicExample.class.getClassLoader());
                return bean;
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }


    /**
     * Holds only String fields, so even the *_num values are text. It is Serializable so that
     * DataBean can carry it with writeSerializable, and any field added here must itself be
     * serializable for that write to succeed.
     */
    public static class PraiseBean implements Serializable {

        /**
         * A String, unlike the boolean praise_check in DataBean.
         */
        private String praise_check;

        private String praise_check_grade;
        private String praise_check_good_comment;
        private String praise_check_pic_comment;
        private String praise_check_business_remark;
        private String first_prize;
        private String first_prize_num;
        private String second_prize;
        private String second_prize_num;
        private String third_prize;
        private String third_prize_num;

        public String getThird_prize() {
            return third_prize;
        }

        public void setThird_prize(String third_prize) {
            this.third_prize = third_prize;
        }

        public String getThird_prize_num() {
            return third_prize_num;
        }

        public void setThird_prize_num(String third_prize_num) {
            this.third_prize_num = third_prize_num;
        }

        public String getFirst_prize() {
            return first_prize;
        }

        public void setFirst_prize(String first_prize) {
            this.first_prize = first_prize;
        }

        public String getFirst_prize_num() {
            return first_prize_num;
        }

        public void setFirst_prize_num(String first_prize_num) {
            this.first_prize_num = first_prize_num;
        }

        public String getPraise_check() {
            return praise_check;
        }

        public void setPraise_check(String praise_check) {
            this.praise_check = praise_check;
        }

        public String getPraise_check_business_remark() {
            return praise_check_business_remark;
        }

        public void setPraise_check_business_remark(String praise_check_business_remark) {
            this.praise_check_business_remark = praise_check_business_remark;
        }

        public String getPraise_check_good_comment() {
            return praise_check_good_comment;
        }

        public void setPraise_check_good_comment(String praise_check_good_comment) {
            this.praise_check_good_comment = praise_check_good_comment;
        }

        public String getPraise_check_grade() {
            return praise_check_grade;
        }

        public void setPraise_check_grade(String praise_check_grade) {
            this.praise_check_grade = praise_check_grade;
        }

        public String getPraise_check_pic_comment() {
            return praise_check_pic_comment;
        }

        public void setPraise_check_pic_comment(String praise_check_pic_comment) {
            this.praise_check_pic_comment = praise_check_pic_comment;
        }

        public String getSecond_prize() {
            return second_prize;
        }

        public void setSecond_prize(String second_prize) {
            this.second_prize = second_prize;
        }

        public String getSecond_prize_num() {
            return second_prize_num;
        }

        public void setSecond_prize_num(String second_prize_num) {
            this.second_prize_num = second_prize_num;
        }
    }

    /**
     * An int type and a string list, parcelled in that order; the only constructor is the
     * protected one that reads from a Parcel.
     */
    public static class PicExample implements Parcelable {


        private int type;
        /**
         * createStringArrayList returns an ArrayList, which is assigned here without conversion.
         */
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // type goes first, then cont; writeStringList writes a null list as -1.
            dest.writeInt(this.type);
            dest.writeStringList(this.cont);
        }

        /**
         * Reads type, then cont, matching writeToParcel; a list written as -1 comes back as null.
         */
        protected PicExample(Parcel in) {
            this.type = in.readInt();
            this.cont = in.createStringArrayList();
        }

        public static final Parcelable.Creator<PicExample> CREATOR = new Parcelable.Creator<PicExample>() {
            @Override
            public PicExample createFromParcel(Parcel source) {
                return new PicExample(source);
            }

            @Override
            public PicExample[] newArray(int size) {
                return new PicExample[size];
            }
        };
    }
}
