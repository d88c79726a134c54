/*
 * Holds one task record as a flat set of mostly string fields with getters and setters, and moves
 * it between Android components through a Parcel. writeToParcel writes the fields in a fixed
 * sequence, and CREATOR.createFromParcel reads them back in that same sequence, so the two lists
 * form one wire format that must change together. TklBean and TradeSearchListBean travel as
 * parcelable list elements, while QuestInfo, RebateDiscountInfo and GiftInfo travel through Java
 * serialization. getCheck_goods_num derives a per-day count from the trade id, the current user's
 * invite code and the clock, and getAttr puts a fixed label in place of an empty attr.
 */
package com.solnerio.shike.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Parcelable is written out by hand here. A new field reaches another component only if it is
 * added to both writeToParcel and createFromParcel at matching positions. It appears in logs only
 * if it is also added to toString.
 */
public class TradeBean implements Parcelable, BaseBean {

    /**
     * Android looks up this public static field by the exact name CREATOR to rebuild parcelled
     * instances, so renaming it or making it non-public stops unparcelling of TradeBean.
     */
    public static final Creator<TradeBean> CREATOR = new Creator<TradeBean>() {
        @Override
        public TradeBean createFromParcel(Parcel in) {
            // The implicit no-arg constructor runs the field initializers first, so is_qnzg starts
            // as "0", comments as "" and payment_reject as "0". The reads below then overwrite
            // every one of these, even with null if null was written.
            TradeBean bean = new TradeBean();
            // A Parcel stores values by position, not by name. Each read must match the write at
            // the same index in writeToParcel in both order and type. One skipped, extra or
            // swapped read shifts every later value into the wrong field, and a read of the wrong
            // type garbles everything after it.
            bean.trade_id = in.readString();
            bean.trade_sn = in.readString();
            bean.order_sn = in.readString();
            bean.order_step = in.readString();
            bean.order_status = in.readString();
            bean.day_index = in.readString();
            bean.price = in.readString();
            bean.buy_num = in.readString();
            bean.is_post = in.readString();
            bean.post_fee = in.readString();
            bean.goods_name = in.readString();
            bean.goods_img = in.readString();
            bean.qr_img = in.readString();
            bean.attr = in.readString();
            bean.search_img = in.readString();
            bean.shop_name = in.readString();
            bean.kwd = in.readString();
            bean.order_way = in.readString();
            bean.discount = in.readString();
            bean.low_price = in.readString();
            bean.high_price = in.readString();
            bean.area = in.readString();
            bean.plat_abbr = in.readString();
            // Booleans travel as one byte, 1 or 0, and any nonzero byte reads back as true.
            bean.is_continue = in.readByte() != 0;
            bean.is_tkl = in.readString();
            bean.is_vip = in.readString();
            // The class loader lets the parcel resolve the TradeSearchListBean class name that
            // writeList stored with each element. A list written as null reads back as null, and
            // an empty list reads back as an empty ArrayList.
            bean.trade_search_list = in.readArrayList(TradeSearchListBean.class.getClassLoader());
            // limit_time and show_time are ints and must be read with readInt to stay aligned with
            // the writeInt calls.
            bean.limit_time = in.readInt();
            bean.show_time = in.readInt();
            bean.is_apply_finish = in.readByte() != 0;
            bean.is_apply_finish_now = in.readByte() != 0;
            bean.is_phone = in.readString();
            bean.prize_step = in.readString();
            bean.use_huabei = in.readString();
            bean.use_credit = in.readString();
            bean.lottery_time = in.readString();
            bean.channel = in.readString();
            bean.reason = in.readString();
            bean.is_pickup_follow = in.readString();
            bean.use_coupons = in.readString();
            bean.prompt = in.readString();
            bean.notice = in.readString();
            // Each readSerializable returns a fresh deserialized copy, and the cast must match the
            // type written at the same position. A null written there comes back as null, so
            // question_info, rebate_discount and gift_info can each be null after a round trip.
            bean.question_info = (QuestInfo) in.readSerializable();
            bean.rebate_discount = (RebateDiscountInfo) in.readSerializable();
            bean.gift_info = (GiftInfo) in.readSerializable();
            // The string lists use String's class loader because writeList stored their elements
            // as plain string values.
            bean.trade_tkl_list = in.readArrayList(String.class.getClassLoader());
            bean.steps = in.readArrayList(String.class.getClassLoader());
            bean.vip_gold = in.readString();
            bean.comment_time = in.readString();
            bean.trade_type = in.readString();
            bean.example_code = in.readInt();
            bean.item_id = in.readString();
            bean.use_iou = in.readString();
            bean.reject_time = in.readString();
            bean.resub_time = in.readString();
            bean.reward = in.readString();
            bean.time_copy = in.readString();
            bean.task_type = in.readString();
            bean.reject_comment = in.readString();
            bean.sub_time = in.readString();
            bean.reward_pic = in.readString();
            bean.pic_count = in.readString();
            bean.ans_kwd = in.readString();
            bean.reject_reason = in.readString();
            bean.comment_pic = in.readString();
            bean.reject_note = in.readString();
            // comment is read here and again near the end, mirroring the two writes of comment in
            // writeToParcel. Both reads consume their own slot, and the second one assigns the
            // same value again.
            bean.comment = in.readString();
            bean.question = in.readString();
            bean.comment_qtn = in.readString();
            bean.status = in.readString();
            bean.qtn = in.readString();
            bean.tkl_lists = in.readArrayList(TklBean.class.getClassLoader());
            bean.pc_question = in.readString();
            bean.pc_answer = in.readString();
            bean.care_question = in.readString();
            bean.warning_text = in.readString();
            // competitor is the third list of strings, handled the same way as trade_tkl_list and
            // steps.
            bean.competitor = in.readArrayList(String.class.getClassLoader());
            bean.apply_num = in.readInt();
            bean.ch_status = in.readInt();
            bean.order_info_id = in.readString();
            // countdown_time is a long, so it needs readLong to consume the full value written by
            // writeLong. A readInt here would misalign every later field.
            bean.countdown_time = in.readLong();
            bean.not_countdown = in.readInt();
            bean.count_down = in.readInt();
            bean.user_gold = in.readString();
            bean.time_over = in.readString();
            bean.fabulous_img = in.readInt();
            bean.order_money = in.readString();
            bean.withdrawal_money = in.readString();
            bean.service_fee = in.readString();
            bean.surplus_time = in.readString();
            bean.plat_id = in.readString();
            bean.vip_surplus_num = in.readString();
            bean.vip_prize_num = in.readString();
            bean.total_vip_num = in.readString();
            bean.vip_discount = in.readString();
            bean.vip_st_time = in.readString();
            bean.fabulous_reward = in.readString();
            bean.all_deposit_reward = in.readString();
            bean.all_gold_reward = in.readString();
            bean.first_finish_num = in.readInt();
            bean.total_num = in.readInt();
            bean.price_buy_num = in.readString();
            bean.attention_status = in.readString();
            bean.apply_total_num = in.readString();
            bean.next_apply_time = in.readString();
            // date_time and now_time are longs as well, read in the same order as they are
            // written.
            bean.date_time = in.readLong();
            bean.now_time = in.readLong();
            bean.order_id = in.readString();
            bean.is_qnzg = in.readString();
            // This second read of comment pairs with the second writeString(comment). Removing
            // only one side would shift comments and payment_reject.
            bean.comment = in.readString();
            bean.comments = in.readString();
            // payment_reject is the last value written, so it is read last. A new field belongs
            // after it on both sides so that everything before it keeps its position.
            bean.payment_reject = in.readString();

            return bean;
        }

        @Override
        public TradeBean[] newArray(int size) {
            // Parcel calls this to allocate typed arrays when reading arrays of this class. The
            // slots start as null and are filled one by one by createFromParcel.
            return new TradeBean[size];
        }
    };

    /**
     * 今日需要审单量
     * (任务id+今日日期+用户邀请码) 求3的余数 + 1
     */
    public int getCheck_goods_num() {
        // Seconds since the Unix epoch, taken from the device clock.
        long current_time = System.currentTimeMillis() / 1000;
        // Whole days since the epoch. Integer division counts days in UTC, so the value changes at
        // UTC midnight, not local midnight, and stays fixed through one such day.
        long temp_date = current_time/3600/24;
        // Integer.valueOf throws NumberFormatException when trade_id is null, empty or not a
        // decimal int, so this method needs a numeric trade id.
        int trade_id = Integer.valueOf(getTrade_id());
        // The invite code comes from the logged-in user held by DatasManager, and it follows the
        // same numeric rule as the line after it.
        String iv_user_id = DatasManager.getUser().getData().getInvite_code();
        // Parsing the invite code fails in the same way as the trade id if the code contains
        // anything but a decimal int.
        int invite_code = Integer.valueOf(iv_user_id);
        // The sum is a long, so adding the two ints cannot overflow before the modulo. For a
        // non-negative sum the result is 1 to 3. Example: a clock of 8,640,000 s gives temp_date
        // 100; with trade_id 5 and invite code 7 the sum is 112, 112 % 3 is 1, and the method
        // returns 2. The same trade and user get the same value all day, and the next day moves
        // one step through the cycle.
        return (int) (( temp_date + trade_id + invite_code ) % 3) + 1;
    }

    /**
     * is_qnzg defaults to "0", so isQnzg is false for a bean built by the constructor until a
     * setter or the parcel supplies another value.
     */
    private String is_qnzg = "0";
    private String order_id;
    /**
     * date_time and now_time are the only long fields besides countdown_time, and they use
     * writeLong and readLong.
     */
    private long date_time;
    private long now_time;
    private String next_apply_time;
    private String apply_total_num;
    private String attention_status;
    private String all_deposit_reward;
    private String all_gold_reward;
    private int first_finish_num;
    private int total_num;
    private String price_buy_num;
    private String fabulous_reward;
    /**
     * Both apply-finish flags are plain booleans parcelled as bytes. Each has two getter
     * spellings, and both spellings return the same field.
     */
    private boolean is_apply_finish;
    private boolean is_apply_finish_now;
    private String plat_id;
    private String vip_surplus_num;
    private String vip_prize_num;
    private String total_vip_num;
    private String vip_discount;
    private String vip_st_time;
    private String surplus_time;
    private String service_fee;
    private String withdrawal_money;
    private String order_money;
    /**
     * fabulous_img is an int, unlike the string reward fields around it, and it uses writeInt and
     * readInt.
     */
    private int fabulous_img;
    private RebateDiscountInfo rebate_discount;
    private String time_over;
    private GiftInfo gift_info;
    private String user_gold;
    private int count_down;
    /**
     * tkl_lists holds TklBean elements, which are parcelled through their own CREATOR, unlike the
     * string-only trade_tkl_list.
     */
    private List<TklBean> tkl_lists;
    private String qtn;
    private String status;
    private String question;
    private String comment_qtn;
    private String comment;
    private String reject_reason;
    private String comment_pic;
    private String reject_note;
    private String reject_time;
    private String resub_time;
    private String reward;
    private String time_copy;
    private String task_type;
    private String reject_comment;
    private String ans_kwd;
    private String pic_count;
    private String reward_pic;
    private String sub_time;
    private String use_iou;
    private String item_id;
    private int example_code;
    private String trade_type;
    private String comment_time;
    private String vip_gold;
    private QuestInfo question_info;
    private String notice;
    private String prompt;
    private List<String> steps;
    /**
     * trade_search_list holds TradeSearchListBean entries. Each entry carries its own copy of
     * search fields that also exist directly on this class.
     */
    private List<TradeSearchListBean> trade_search_list;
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
    /**
     * attr stores the raw value. Only getAttr applies the fallback label, while writeToParcel and
     * toString use the raw field.
     */
    private String attr;
    private String search_img;
    private String shop_name;
    private String kwd;
    private String order_way;
    private String discount;
    private String low_price;
    private String high_price;
    private String area;
    private String plat_abbr;
    /**
     * is_continue is a boolean with two getters, is_continue and isIs_continue, which return the
     * same field.
     */
    private boolean is_continue;
    private String is_tkl;
    private String is_vip;
    private String pc_question;
    private String pc_answer;
    private String care_question;
    private String warning_text;
    private List<String> competitor;
    private int apply_num;
    private String is_phone;
    private String prize_step;
    private int limit_time;
    private int show_time;
    private String use_huabei;
    private String use_credit;
    private String lottery_time;
    private String channel;
    private String reason;
    private String is_pickup_follow;
    private String use_coupons;
    private int ch_status;
    private String order_info_id;
    private long countdown_time;
    private int not_countdown;
    private List<String> trade_tkl_list;
    /**
     * comments defaults to "", so getComments never returns null on a constructor-built bean until
     * setComments(null) is called or the parcel supplies null.
     */
    private String comments = "";
    /**
     * payment_reject defaults to "0" on a constructor-built bean, and the parcel overwrites it
     * with whatever was written.
     */
    private String payment_reject = "0";

    /**
     * TklBean is a pair of strings, id and tkl, parcelled in that order. It reaches TradeBean's
     * parcel as an element of tkl_lists.
     */
    public static class TklBean implements Parcelable {

        public static final Creator<TklBean> CREATOR = new Creator<TklBean>() {
            @Override
            public TklBean createFromParcel(Parcel in) {
                // Reads mirror TklBean.writeToParcel: id first, then tkl. Swapping them would
                // exchange the two values.
                TklBean bean = new TklBean();
                bean.id = in.readString();
                bean.tkl = in.readString();
                return bean;            }

            @Override
            public TklBean[] newArray(int size) {
                return new TklBean[size];
            }
        };

        private String id;
        private String tkl;

        /**
         * Returns 0 because the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(id);
            parcel.writeString(tkl);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTkl() {
            return tkl;
        }

        public void setTkl(String tkl) {
            this.tkl = tkl;
        }
    }

    /**
     * QuestInfo travels inside TradeBean through writeSerializable, so the receiver gets a
     * deserialized copy of its three string fields, not the same object.
     */
    public static class QuestInfo implements Serializable {
        private String answer_length;
        private String first_answer_char;
        private String question;

        public String getAnswer_length() {
            return answer_length;
        }

        public void setAnswer_length(String answer_length) {
            this.answer_length = answer_length;
        }

        public String getFirst_answer_char() {
            return first_answer_char;
        }

        public void setFirst_answer_char(String first_answer_char) {
            this.first_answer_char = first_answer_char;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }

    /**
     * RebateDiscountInfo is parcelled by Java serialization in the same way and arrives on the
     * other side as an independent copy.
     */
    public static class RebateDiscountInfo implements Serializable {
        private String ticket_price;
        private String ticket_link;

        public String getTicket_price() {
            return ticket_price;
        }

        public void setTicket_price(String ticket_price) {
            this.ticket_price = ticket_price;
        }

        public String getTicket_link() {
            return ticket_link;
        }

        public void setTicket_link(String ticket_link) {
            this.ticket_link = ticket_link;
        }
    }

    /**
     * GiftInfo holds five strings and is also parcelled by serialization. A change to its fields
     * affects only the serialized form, not TradeBean's positional sequence.
     */
    public static class GiftInfo implements Serializable {
        private String gift_img;
        private String gift_name;
        private String gift_num;
        private String gift_price;
        private String gift_tips;

        public String getGift_tips() {
            return gift_tips;
        }

        public void setGift_tips(String gift_tips) {
            this.gift_tips = gift_tips;
        }

        public String getGift_img() {
            return gift_img;
        }

        public void setGift_img(String gift_img) {
            this.gift_img = gift_img;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getGift_num() {
            return gift_num;
        }

        public void setGift_num(String gift_num) {
            this.gift_num = gift_num;
        }

        public String getGift_price() {
            return gift_price;
        }

        public void setGift_price(String gift_price) {
            this.gift_price = gift_price;
        }
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(trade_id);
        parcel.writeString(trade_sn);
        parcel.writeString(order_sn);
        parcel.writeString(order_step);
        parcel.writeString(order_status);
        parcel.writeString(day_index);
        parcel.writeString(price);
        parcel.writeString(buy_num);
        parcel.writeString(is_post);
        parcel.writeString(post_fee);
        parcel.writeString(goods_name);
        parcel.writeString(goods_img);
        parcel.writeString(qr_img);
        parcel.writeString(attr);
        parcel.writeString(search_img);
        parcel.writeString(shop_name);
        parcel.writeString(kwd);
        parcel.writeString(order_way);
        parcel.writeString(discount);
        parcel.writeString(low_price);
        parcel.writeString(high_price);
        parcel.writeString(area);
        parcel.writeString(plat_abbr);
        // Each boolean becomes one byte, 1 or 0, which the reader turns back with != 0.
        parcel.writeByte((byte) (is_continue ? 1 : 0));
        parcel.writeString(is_tkl);
        parcel.writeString(is_vip);
        // writeList stores the list size and then each element with its class name. A null list is
        // stored as a marker that readArrayList turns back into null.
        parcel.writeList(trade_search_list);
        parcel.writeInt(limit_time);
        parcel.writeInt(show_time);
        parcel.writeByte((byte) (is_apply_finish ? 1 : 0));
        parcel.writeByte((byte) (is_apply_finish_now ? 1 : 0));
        parcel.writeString(is_phone);
        parcel.writeString(prize_step);
        parcel.writeString(use_huabei);
        parcel.writeString(use_credit);
        parcel.writeString(lottery_time);
        parcel.writeString(channel);
        parcel.writeString(reason);
        parcel.writeString(is_pickup_follow);
        parcel.writeString(use_coupons);
        parcel.writeString(prompt);
        parcel.writeString(notice);
        // writeSerializable accepts null and records it, so the reader's cast then receives null.
        parcel.writeSerializable(question_info);
        parcel.writeSerializable(rebate_discount);
        parcel.writeSerializable(gift_info);
        parcel.writeList(trade_tkl_list);
        parcel.writeList(steps);
        parcel.writeString(vip_gold);
        parcel.writeString(comment_time);
        parcel.writeString(trade_type);
        parcel.writeInt(example_code);
        parcel.writeString(item_id);
        parcel.writeString(use_iou);
        parcel.writeString(reject_time);
        parcel.writeString(resub_time);
        parcel.writeString(reward);
        parcel.writeString(time_copy);
        parcel.writeString(task_type);
        parcel.writeString(reject_comment);
        parcel.writeString(sub_time);
        parcel.writeString(reward_pic);
        parcel.writeString(pic_count);
        parcel.writeString(ans_kwd);
        parcel.writeString(reject_reason);
        parcel.writeString(comment_pic);
        parcel.writeString(reject_note);
        // This is the first of two writes of comment. The second write near the end has its own
        // read in CREATOR, so both must be kept or removed together.
        parcel.writeString(comment);
        parcel.writeString(question);
        parcel.writeString(comment_qtn);
        parcel.writeString(status);
        parcel.writeString(qtn);
        parcel.writeList(tkl_lists);
        parcel.writeString(pc_question);
        parcel.writeString(pc_answer);
        parcel.writeString(care_question);
        parcel.writeString(warning_text);
        parcel.writeList(competitor);
        parcel.writeInt(apply_num);
        parcel.writeInt(ch_status);
        parcel.writeString(order_info_id);
        // countdown_time is written as a long, which fixes readLong at the matching position.
        parcel.writeLong(countdown_time);
        parcel.writeInt(not_countdown);
        parcel.writeInt(count_down);
        parcel.writeString(user_gold);
        parcel.writeString(time_over);
        parcel.writeInt(fabulous_img);
        parcel.writeString(order_money);
        parcel.writeString(withdrawal_money);
        parcel.writeString(service_fee);
        parcel.writeString(surplus_time);
        parcel.writeString(plat_id);
        parcel.writeString(vip_surplus_num);
        parcel.writeString(vip_prize_num);
        parcel.writeString(total_vip_num);
        parcel.writeString(vip_discount);
        parcel.writeString(vip_st_time);
        parcel.writeString(fabulous_reward);
        parcel.writeString(all_deposit_reward);
        parcel.writeString(all_gold_reward);
        parcel.writeInt(first_finish_num);
        parcel.writeInt(total_num);
        parcel.writeString(price_buy_num);
        parcel.writeString(attention_status);
        parcel.writeString(apply_total_num);
        parcel.writeString(next_apply_time);
        parcel.writeLong(date_time);
        parcel.writeLong(now_time);
        parcel.writeString(order_id);
        parcel.writeString(is_qnzg);
        // This is the second write of comment, paired with the second read in CREATOR.
        parcel.writeString(comment);
        parcel.writeString(comments);
        // This is the final slot of the format, and new fields go after it on both sides.
        parcel.writeString(payment_reject);
    }

    public String getIs_qnzg() {
        return is_qnzg;
    }

    public void setIs_qnzg(String is_qnzg) {
        this.is_qnzg = is_qnzg;
    }

    /**
     * Delegates to StringUtils.isEquals with "1", so only a stored "1" counts as true under that
     * helper's comparison. The default "0" gives false.
     */
    public boolean isQnzg(){
        return StringUtils.isEquals("1", is_qnzg);
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public long getDate_time() {
        return date_time;
    }

    public void setDate_time(long date_time) {
        this.date_time = date_time;
    }

    public long getNow_time() {
        return now_time;
    }

    public void setNow_time(long now_time) {
        this.now_time = now_time;
    }

    public String getNext_apply_time() {
        return next_apply_time;
    }

    public void setNext_apply_time(String next_apply_time) {
        this.next_apply_time = next_apply_time;
    }

    public String getApply_total_num() {
        return apply_total_num;
    }

    public void setApply_total_num(String apply_total_num) {
        this.apply_total_num = apply_total_num;
    }

    public String getAttention_status() {
        return attention_status;
    }

    public void setAttention_status(String attention_status) {
        this.attention_status = attention_status;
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

    public int getFirst_finish_num() {
        return first_finish_num;
    }

    public void setFirst_finish_num(int first_finish_num) {
        this.first_finish_num = first_finish_num;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public String getPrice_buy_num() {
        return price_buy_num;
    }

    public void setPrice_buy_num(String price_buy_num) {
        this.price_buy_num = price_buy_num;
    }

    public String getFabulous_reward() {
        return fabulous_reward;
    }

    public void setFabulous_reward(String fabulous_reward) {
        this.fabulous_reward = fabulous_reward;
    }

    /**
     * Same field as is_apply_finish(). Both spellings exist side by side.
     */
    public boolean isIs_apply_finish() {
        return is_apply_finish;
    }

    public boolean isIs_apply_finish_now() {
        return is_apply_finish_now;
    }

    public String getPlat_id() {
        return plat_id;
    }

    public void setPlat_id(String plat_id) {
        this.plat_id = plat_id;
    }

    public String getVip_surplus_num() {
        return vip_surplus_num;
    }

    public void setVip_surplus_num(String vip_surplus_num) {
        this.vip_surplus_num = vip_surplus_num;
    }

    public String getVip_prize_num() {
        return vip_prize_num;
    }

    public void setVip_prize_num(String vip_prize_num) {
        this.vip_prize_num = vip_prize_num;
    }

    public String getTotal_vip_num() {
        return total_vip_num;
    }

    public void setTotal_vip_num(String total_vip_num) {
        this.total_vip_num = total_vip_num;
    }

    public String getVip_discount() {
        return vip_discount;
    }

    public void setVip_discount(String vip_discount) {
        this.vip_discount = vip_discount;
    }

    public String getVip_st_time() {
        return vip_st_time;
    }

    public void setVip_st_time(String vip_st_time) {
        this.vip_st_time = vip_st_time;
    }

    public String getSurplus_time() {
        return surplus_time;
    }

    public void setSurplus_time(String surplus_time) {
        this.surplus_time = surplus_time;
    }

    public String getService_fee() {
        return service_fee;
    }

    public void setService_fee(String service_fee) {
        this.service_fee = service_fee;
    }

    public String getWithdrawal_money() {
        return withdrawal_money;
    }

    public void setWithdrawal_money(String withdrawal_money) {
        this.withdrawal_money = withdrawal_money;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public int getFabulous_img() {
        return fabulous_img;
    }

    public void setFabulous_img(int fabulous_img) {
        this.fabulous_img = fabulous_img;
    }

    public RebateDiscountInfo getRebate_discount() {
        return rebate_discount;
    }

    public void setRebate_discount(RebateDiscountInfo rebate_discount) {
        this.rebate_discount = rebate_discount;
    }

    public String getTime_over() {
        return time_over;
    }

    public void setTime_over(String time_over) {
        this.time_over = time_over;
    }

    public GiftInfo getGift_info() {
        return gift_info;
    }

    public void setGift_info(GiftInfo gift_info) {
        this.gift_info = gift_info;
    }

    public String getUser_gold() {
        return user_gold;
    }

    public void setUser_gold(String user_gold) {
        this.user_gold = user_gold;
    }

    public int getCount_down() {
        return count_down;
    }

    public void setCount_down(int count_down) {
        this.count_down = count_down;
    }

    public List<TklBean> getTkl_lists() {
        return tkl_lists;
    }

    public void setTkl_lists(List<TklBean> tkl_lists) {
        this.tkl_lists = tkl_lists;
    }

    public String getQtn() {
        return qtn;
    }

    public void setQtn(String qtn) {
        this.qtn = qtn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getComment_qtn() {
        return comment_qtn;
    }

    public void setComment_qtn(String comment_qtn) {
        this.comment_qtn = comment_qtn;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public String getComment_pic() {
        return comment_pic;
    }

    public void setComment_pic(String comment_pic) {
        this.comment_pic = comment_pic;
    }

    public String getReject_note() {
        return reject_note;
    }

    public void setReject_note(String reject_note) {
        this.reject_note = reject_note;
    }

    public String getAns_kwd() {
        return ans_kwd;
    }

    public void setAns_kwd(String ans_kwd) {
        this.ans_kwd = ans_kwd;
    }

    public String getPic_count() {
        return pic_count;
    }

    public void setPic_count(String pic_count) {
        this.pic_count = pic_count;
    }

    public String getReward_pic() {
        return reward_pic;
    }

    public void setReward_pic(String reward_pic) {
        this.reward_pic = reward_pic;
    }

    public String getSub_time() {
        return sub_time;
    }

    public void setSub_time(String sub_time) {
        this.sub_time = sub_time;
    }

    public String getReject_time() {
        return reject_time;
    }

    public void setReject_time(String reject_time) {
        this.reject_time = reject_time;
    }

    public String getResub_time() {
        return resub_time;
    }

    public void setResub_time(String resub_time) {
        this.resub_time = resub_time;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getTime_copy() {
        return time_copy;
    }

    public void setTime_copy(String time_copy) {
        this.time_copy = time_copy;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getReject_comment() {
        return reject_comment;
    }

    public void setReject_comment(String reject_comment) {
        this.reject_comment = reject_comment;
    }

    public String getUse_iou() {
        return use_iou;
    }

    public void setUse_iou(String use_iou) {
        this.use_iou = use_iou;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public int getExample_code() {
        return example_code;
    }

    public void setExample_code(int example_code) {
        this.example_code = example_code;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    /**
     * Static accessor that returns the same CREATOR instance Android uses for unparcelling.
     */
    public static Creator<TradeBean> getCREATOR() {
        return CREATOR;
    }

    public String getVip_gold() {
        return vip_gold;
    }

    public void setVip_gold(String vip_gold) {
        this.vip_gold = vip_gold;
    }

    public QuestInfo getQuestion_info() {
        return question_info;
    }

    public void setQuestion_info(QuestInfo question_info) {
        this.question_info = question_info;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public List<String> getSteps() {
        return steps;
    }

    public void setSteps(List<String> steps) {
        this.steps = steps;
    }

    public List<TradeSearchListBean> getTrade_search_list() {
        return trade_search_list;
    }

    public List<String> getTrade_tkl_list() {
        return trade_tkl_list;
    }

    public void setTrade_tkl_list(List<String> trade_tkl_list) {
        this.trade_tkl_list = trade_tkl_list;
    }

    public String getUse_coupons() {
        return use_coupons;
    }

    public void setUse_coupons(String use_coupons) {
        this.use_coupons = use_coupons;
    }

    public String getIs_pickup_follow() {
        return is_pickup_follow;
    }

    public void setIs_pickup_follow(String is_pickup_follow) {
        this.is_pickup_follow = is_pickup_follow;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getLottery_time() {
        return lottery_time;
    }

    public void setLottery_time(String lottery_time) {
        this.lottery_time = lottery_time;
    }

    public String getUse_huabei() {
        return use_huabei;
    }

    public void setUse_huabei(String use_huabei) {
        this.use_huabei = use_huabei;
    }

    public String getUse_credit() {
        return use_credit;
    }

    public void setUse_credit(String use_credit) {
        this.use_credit = use_credit;
    }

    public String getPrize_step() {
        return prize_step;
    }

    public void setPrize_step(String prize_step) {
        this.prize_step = prize_step;
    }

    /**
     * Returns the same field as isIs_apply_finish.
     */
    public boolean is_apply_finish() {
        return is_apply_finish;
    }

    public void setIs_apply_finish(boolean is_apply_finish) {
        this.is_apply_finish = is_apply_finish;
    }

    /**
     * Returns the same field as isIs_apply_finish_now.
     */
    public boolean is_apply_finish_now() {
        return is_apply_finish_now;
    }

    public void setIs_apply_finish_now(boolean is_apply_finish_now) {
        this.is_apply_finish_now = is_apply_finish_now;
    }

    public String getIs_phone() {
        return is_phone;
    }

    public void setIs_phone(String is_phone) {
        this.is_phone = is_phone;
    }

    /**
     * Returns the same field as isIs_continue.
     */
    public boolean is_continue() {
        return is_continue;
    }

    public int getLimit_time() {
        return limit_time;
    }

    public void setLimit_time(int limit_time) {
        this.limit_time = limit_time;
    }

    public int getShow_time() {
        return show_time;
    }

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }

    public void setTrade_search_list(List<TradeSearchListBean> trade_search_list) {
        this.trade_search_list = trade_search_list;
    }

    /**
     * TradeSearchListBean holds eight strings parcelled as search_img, kwd, order_way, discount,
     * low_price, high_price, area, cate_name. Its field names overlap TradeBean's own search
     * fields, but they are separate values.
     */
    public static class TradeSearchListBean implements Parcelable {

        public static final Creator<TradeSearchListBean> CREATOR = new Creator<TradeSearchListBean>() {
            @Override
            public TradeSearchListBean createFromParcel(Parcel in) {
                // Reads follow TradeSearchListBean.writeToParcel one for one, with cate_name last.
                TradeSearchListBean bean = new TradeSearchListBean();
                bean.search_img = in.readString();
                bean.kwd = in.readString();
                bean.order_way = in.readString();
                bean.discount = in.readString();
                bean.low_price = in.readString();
                bean.high_price = in.readString();
                bean.area = in.readString();
                bean.cate_name = in.readString();
                return bean;
            }

            @Override
            public TradeSearchListBean[] newArray(int size) {
                return new TradeSearchListBean[size];
            }
        };

        private String search_img;
        private String kwd;
        private String order_way;
        private String discount;
        private String low_price;
        private String high_price;
        private String area;
        private String cate_name;

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(search_img);
            parcel.writeString(kwd);
            parcel.writeString(order_way);
            parcel.writeString(discount);
            parcel.writeString(low_price);
            parcel.writeString(high_price);
            parcel.writeString(area);
            parcel.writeString(cate_name);
        }
    }

    /**
     * getCheck_goods_num parses this value as an int, so a non-numeric trade id makes that method
     * throw.
     */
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
        // TextUtils.isEmpty is true for null and "", so the getter returns the fixed label in both
        // cases. A whitespace-only attr is returned unchanged.
        if(TextUtils.isEmpty(attr))
            return "任意规格";
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getSearch_img() {
        return search_img;
    }

    public void setSearch_img(String search_img) {
        this.search_img = search_img;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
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

    public String getPlat_abbr() {
        return plat_abbr;
    }

    public void setPlat_abbr(String plat_abbr) {
        this.plat_abbr = plat_abbr;
    }

    public boolean isIs_continue() {
        return is_continue;
    }

    /**
     * This is the only setter for is_continue. Both getters read the field it writes.
     */
    public void setIs_continue(boolean is_continue) {
        this.is_continue = is_continue;
    }

    public String getIs_tkl() {
        return is_tkl;
    }

    public void setIs_tkl(String is_tkl) {
        this.is_tkl = is_tkl;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getPc_question() {
        return pc_question;
    }

    public void setPc_question(String pc_question) {
        this.pc_question = pc_question;
    }

    public String getPc_answer() {
        return pc_answer;
    }

    public void setPc_answer(String pc_answer) {
        this.pc_answer = pc_answer;
    }

    public String getCare_question() {
        return care_question;
    }

    public void setCare_question(String care_question) {
        this.care_question = care_question;
    }

    public String getWarning_text() {
        return warning_text;
    }

    public void setWarning_text(String warning_text) {
        this.warning_text = warning_text;
    }

    public List<String> getCompetitor() {
        return competitor;
    }

    public void setCompetitor(List<String> competitor) {
        this.competitor = competitor;
    }

    public int getApply_num() {
        return apply_num;
    }

    public void setApply_num(int apply_num) {
        this.apply_num = apply_num;
    }

    public int getCh_status() {
        return ch_status;
    }

    public void setCh_status(int ch_status) {
        this.ch_status = ch_status;
    }

    public String getOrder_info_id() {
        return order_info_id;
    }

    public void setOrder_info_id(String order_info_id) {
        this.order_info_id = order_info_id;
    }

    public long getCountdown_time() {
        return countdown_time;
    }

    public void setCountdown_time(long countdown_time) {
        this.countdown_time = countdown_time;
    }

    public int getNot_countdown() {
        return not_countdown;
    }

    public void setNot_countdown(int not_countdown) {
        this.not_countdown = not_countdown;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getPayment_reject() {
        return payment_reject;
    }

    public void setPayment_reject(String payment_reject) {
        this.payment_reject = payment_reject;
    }

    @Override
    public String toString() {
        // Prints only the fields from trade_id through show_time, in parcel order, with strings in
        // quotes and nulls shown as null. trade_search_list is printed through the list's own
        // toString, which relies on each element's toString.
        return "TradeBean{" +
                "trade_id='" + trade_id + '\'' +
                ", trade_sn='" + trade_sn + '\'' +
                ", order_sn='" + order_sn + '\'' +
                ", order_step='" + order_step + '\'' +
                ", order_status='" + order_status + '\'' +
                ", day_index='" + day_index + '\'' +
                ", price='" + price + '\'' +
                ", buy_num='" + buy_num + '\'' +
                ", is_post='" + is_post + '\'' +
                ", post_fee='" + post_fee + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", goods_img='" + goods_img + '\'' +
                ", qr_img='" + qr_img + '\'' +
                ", attr='" + attr + '\'' +
                ", search_img='" + search_img + '\'' +
                ", shop_name='" + shop_name + '\'' +
                ", kwd='" + kwd + '\'' +
                ", order_way='" + order_way + '\'' +
                ", discount='" + discount + '\'' +
                ", low_price='" + low_price + '\'' +
                ", high_price='" + high_price + '\'' +
                ", area='" + area + '\'' +
                ", plat_abbr='" + plat_abbr + '\'' +
                ", is_continue=" + is_continue +
                ", is_tkl='" + is_tkl + '\'' +
                ", is_vip='" + is_vip + '\'' +
                ", trade_search_list=" + trade_search_list +
                ", limit_time=" + limit_time +
                ", show_time=" + show_time +
                '}';
    }
}
