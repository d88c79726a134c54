/*
 * Holds the signed-in user's account response: a code, type and message envelope around a DataBean
 * of profile, balance, payout-account and bound-store fields, plus an InviteInfo tree of invite
 * counts and rebates. One UserInfo is shared process-wide: getUser lazily builds an empty instance
 * and setUserInfo swaps in a replacement. UserInfo, DataBean and the address, bank-card and
 * bound-account beans implement Parcelable, and each creator reads fields back in the same order
 * and types that its writeToParcel wrote them. InviteInfo and its count beans are plain holders
 * that take no part in parcelling.
 */
package com.solnerio.shike.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * user info
 */
public class UserInfo implements Parcelable {


    /**
     * code : 1
     * type : login
     * message : 登录成功
     */

    private String code;
    private String type;
    private String message;

    /**
     * The annotation binds the JSON key "data". The initializer gives every newly constructed
     * UserInfo a non-null DataBean filled with defaults, so getUser().getData() on the empty
     * shared instance returns values such as group_id "1" rather than null.
     */
    @SerializedName("data")
    private DataBean data = new DataBean();

    /**
     * Uses double-checked lazy creation. The unlocked null test skips the monitor once an instance
     * exists, and the second test inside the class lock stops two threads that both saw null from
     * each creating one. The result is whatever setUserInfo last stored, or a new empty UserInfo
     * if nothing or null was stored.
     */
    public static UserInfo getUser() {
        if(user==null){
            synchronized (UserInfo.class) {
                if(user==null){
                    user = new UserInfo();
                }
            }
        }
        return user;
    }
    /**
     * Starts null, so the first getUser call creates it; getUser reads it and setUserInfo
     * overwrites it.
     */
    private static UserInfo user;

    /**
     * The no-argument constructor runs the field initializers, so data starts as a default
     * DataBean and code, type and message start as null.
     */
    public UserInfo() {
    }


    /**
     * Replaces the shared instance outright. References that getUser already handed out keep
     * pointing at the old object, so callers must fetch again after a swap. Passing null makes the
     * next getUser call build a fresh empty UserInfo.
     */
    public static void setUserInfo(UserInfo u){
        user = u;
    }

    /**
     * Only CREATOR uses this constructor. A Parcel carries no field names, so the three strings
     * and the DataBean must be read in the order writeToParcel wrote them; a shifted order would
     * give each value to the wrong field. Passing DataBean's class loader lets readParcelable
     * resolve its CREATOR, and a data value written as null comes back null, which replaces the
     * default bean.
     */
    private UserInfo(Parcel in) {
        this.code = in.readString();
        this.type = in.readString();
        this.message = in.readString();
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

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
     * No file descriptors are carried, so the content flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the envelope strings first and the nested DataBean last, passing the flags through so
     * the nested writeToParcel sees the same flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.code);
        parcel.writeString(this.type);
        parcel.writeString(this.message);
        // Any new envelope field has to be written and read at the same position on both sides, or
        // every later value is misread.
        parcel.writeParcelable(this.data, i);
    }

    /**
     * Android finds this public static field by name when unmarshalling. createFromParcel
     * delegates to the private constructor, and newArray sizes arrays for typed array reads.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel parcel) {
            return new UserInfo(parcel);
        }

        @Override
        public UserInfo[] newArray(int i) {
            return new UserInfo[i];
        }
    };

    /**
     * all : {"invite_cnt":"4","success_cnt":"4"}
     * today : {"success_cnt":"0"}
     * month : {"invite_cnt":"0","success_cnt":"0"}
     * total_invite_rebate :
     * this_month_rebate :
     */

    public static class InviteInfo {

        /**
         * The period buckets use different types: AllBean and MonthBean hold counts as strings,
         * while TodayBean holds an int. Code that compares or sums them must convert the string
         * counts first.
         */
        private AllBean all;
        private TodayBean today;
        private MonthBean month;
        /**
         * Both rebate amounts are stored as text with no parsing and no default, so an unset value
         * is null.
         */
        private String total_invite_rebate;
        private String this_month_rebate;
        /**
         * Reads 0 when never set, unlike the string counts in AllBean and MonthBean, which stay
         * null.
         */
        private int unsuccess_cnt;

        public AllBean getAll() {
            return all;
        }

        public void setAll(AllBean all) {
            this.all = all;
        }

        public int getUnsuccess_cnt() {
            return unsuccess_cnt;
        }

        public void setUnsuccess_cnt(int unsuccess_cnt) {
            this.unsuccess_cnt = unsuccess_cnt;
        }

        public TodayBean getToday() {
            return today;
        }

        public void setToday(TodayBean today) {
            this.today = today;
        }

        public MonthBean getMonth() {
            return month;
        }

        public void setMonth(MonthBean month) {
            this.month = month;
        }

        public String getTotal_invite_rebate() {
            return total_invite_rebate;
        }

        public void setTotal_invite_rebate(String total_invite_rebate) {
            this.total_invite_rebate = total_invite_rebate;
        }

        public String getThis_month_rebate() {
            return this_month_rebate;
        }

        public void setThis_month_rebate(String this_month_rebate) {
            this.this_month_rebate = this_month_rebate;
        }

        /**
         * Holds two lifetime counts as strings, both null until set.
         */
        public static class AllBean {
            /**
             * invite_cnt : 4
             * success_cnt : 4
             */

            private String invite_cnt;
            private String success_cnt;

            public String getInvite_cnt() {
                return invite_cnt;
            }

            public void setInvite_cnt(String invite_cnt) {
                this.invite_cnt = invite_cnt;
            }

            public String getSuccess_cnt() {
                return success_cnt;
            }

            public void setSuccess_cnt(String success_cnt) {
                this.success_cnt = success_cnt;
            }
        }

        /**
         * Holds a single success count as an int, which reads 0 when never set.
         */
        public static class TodayBean {
            /**
             * success_cnt : 0
             */

            private int success_cnt;

            public int getSuccess_cnt() {
                return success_cnt;
            }

            public void setSuccess_cnt(int success_cnt) {
                this.success_cnt = success_cnt;
            }
        }

        /**
         * Holds the same two string counts as AllBean, kept separately under the month key.
         */
        public static class MonthBean {
            /**
             * invite_cnt : 0
             * success_cnt : 0
             */

            private String invite_cnt;
            private String success_cnt;

            public String getInvite_cnt() {
                return invite_cnt;
            }

            public void setInvite_cnt(String invite_cnt) {
                this.invite_cnt = invite_cnt;
            }

            public String getSuccess_cnt() {
                return success_cnt;
            }

            public void setSuccess_cnt(String success_cnt) {
                this.success_cnt = success_cnt;
            }
        }
    }

    /**
     * Holds the profile and account fields of the data object. Several string fields start at "0",
     * and group_id starts at "1", so a bean made by the no-argument constructor shows those values
     * instead of null; CREATOR starts from such a bean. Amounts such as user_gold and user_deposit
     * are kept as text and must be parsed before arithmetic.
     */
    public static class DataBean implements Parcelable{

        private float grade;
        private String face;
        private String nickname;
        private String mobile;
        private int set_trade_pwd;
        private String group_id = "1";
        private String expire_time;
        private String user_gold = "0";
        private String qq;
        private String sex;
        private String birthday;
        private AddressBean address;
        /**
         * The bank-card bean and the three bound-account beans are created up front. Their getters
         * therefore return a record whose status reads "-1" before any data arrives, not null.
         */
        private BankCardBean bank_alipy_info = new BankCardBean();
        private BindAccountBean bind_account = new BindAccountBean();
        private BindAccountBean bind_account_jd = new BindAccountBean();
        private BindAccountBean bind_account_pdd = new BindAccountBean();
        private String withdrawal_money;
        private String snatch_gold;
        private String user_brokerage = "0";
        private String invite_code = "0";
        private int new_user_welfare_flag;
        private String user_deposit = "0";
        private String weight_scores;
        private String user_level;
        private boolean is_new_user;


        /**
         * 是否是新用户
         * @return
         */
        public boolean isIs_new_user() {
            return is_new_user;
        }

        public void setIs_new_user(boolean is_new_user) {
            this.is_new_user = is_new_user;
        }

        public String getR_new_user_url() {
            return r_new_user_url;
        }

        public void setR_new_user_url(String r_new_user_url) {
            this.r_new_user_url = r_new_user_url;
        }

        private String r_new_user_url;


        /**
         * Like user_brokerage, invite_code and user_deposit, these counts are text with a "0"
         * default, so a bean built without them shows zero rather than null.
         */
        private String ticket_sum = "0";
        private String card_sum = "0";


        public String getTicket_sum() {
            return ticket_sum;
        }

        public void setTicket_sum(String ticket_sum) {
            this.ticket_sum = ticket_sum;
        }

        public String getCard_sum() {
            return card_sum;
        }

        public void setCard_sum(String card_sum) {
            this.card_sum = card_sum;
        }


        public String getUser_brokerage() {
            return user_brokerage;
        }

        public void setUser_brokerage(String user_brokerage) {
            this.user_brokerage = user_brokerage;
        }

        /**
         * Has no initializer, so it stays null until assigned. Callers that read nested counts
         * must null-check it and its all, today and month members.
         */
        private InviteInfo my_invite_info;

        public int getNew_user_welfare_flag() {
            return new_user_welfare_flag;
        }

        public void setNew_user_welfare_flag(int new_user_welfare_flag) {
            this.new_user_welfare_flag = new_user_welfare_flag;
        }

        public BindAccountBean getBind_account_pdd() {
            return bind_account_pdd;
        }

        public void setBind_account_pdd(BindAccountBean bind_account_pdd) {
            this.bind_account_pdd = bind_account_pdd;
        }

        public String getWeight_scores() {
            return weight_scores;
        }

        public void setWeight_scores(String weight_scores) {
            this.weight_scores = weight_scores;
        }

        public String getUser_level() {
            return user_level;
        }

        public void setUser_level(String user_level) {
            this.user_level = user_level;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public String getUser_deposit() {
            return user_deposit;
        }

        public void setUser_deposit(String user_deposit) {
            this.user_deposit = user_deposit;
        }

        public InviteInfo getMy_invite_info() {
            return my_invite_info;
        }

        public void setMy_invite_info(InviteInfo my_invite_info) {
            this.my_invite_info = my_invite_info;
        }

        public float getGrade() {
            return grade;
        }

        public void setGrade(float grade) {
            this.grade = grade;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getSet_trade_pwd() {
            return set_trade_pwd;
        }

        public void setSet_trade_pwd(int set_trade_pwd) {
            this.set_trade_pwd = set_trade_pwd;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public String getUser_gold() {
            return user_gold;
        }

        public void setUser_gold(String user_gold) {
            this.user_gold = user_gold;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public BindAccountBean getBind_account() {
            return bind_account;
        }

        public void setBind_account(BindAccountBean bind_account) {
            this.bind_account = bind_account;
        }

        /**
         * Reads and writes the bank_alipy_info field, even though the accessor names differ from
         * the field name. The parcel code refers to the field directly.
         */
        public BankCardBean getBank_card() {
            return bank_alipy_info;
        }

        public void setBank_card(BankCardBean bank_card) {
            this.bank_alipy_info = bank_card;
        }

        public String getWithdrawal_money() {
            return withdrawal_money;
        }

        public void setWithdrawal_money(String withdrawal_money) {
            this.withdrawal_money = withdrawal_money;
        }

        public String getSnatch_gold() {
            return snatch_gold;
        }

        public void setSnatch_gold(String snatch_gold) {
            this.snatch_gold = snatch_gold;
        }

        public BindAccountBean getBind_account_jd() {
            return bind_account_jd;
        }

        public void setBind_account_jd(BindAccountBean bind_account_jd) {
            this.bind_account_jd = bind_account_jd;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes a fixed sequence of 23 values: grade, then 10 text and int fields, then the
         * address, bind_account, bind_account_jd and bank-card beans as nested parcelables, then
         * the trailing strings, the welfare flag, the new-user byte and the URL. CREATOR reads the
         * same sequence with matching types.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeFloat(this.grade);
            parcel.writeString(this.face);
            parcel.writeString(this.nickname);
            parcel.writeString(this.mobile);
            parcel.writeInt(this.set_trade_pwd);
            parcel.writeString(this.group_id);
            parcel.writeString(this.expire_time);
            parcel.writeString(this.user_gold);
            parcel.writeString(this.qq);
            parcel.writeString(this.sex);
            parcel.writeString(this.birthday);
            // writeParcelable records the bean's class name before its fields. A null address is
            // written as a null marker and read back as null.
            parcel.writeParcelable(this.address, i);
            parcel.writeParcelable(this.bind_account, i);
            parcel.writeParcelable(this.bind_account_jd, i);
            // The bank-card bean is written after both bound-account beans even though it is
            // declared before them. The read side follows this written order, not the declaration
            // order.
            parcel.writeParcelable(this.bank_alipy_info, i);
            parcel.writeString(this.withdrawal_money);
            parcel.writeString(this.snatch_gold);
            parcel.writeString(this.invite_code);
            parcel.writeString(this.weight_scores);
            parcel.writeString(this.user_level);
            parcel.writeInt(this.new_user_welfare_flag);
            // The boolean is stored as one byte, 1 for true and 0 for false, and the reader treats
            // any nonzero byte as true.
            parcel.writeByte(this.is_new_user ? (byte) 1 : (byte) 0);
            parcel.writeString(this.r_new_user_url);
        }


        /**
         * Starts from new DataBean() so the field initializers run first. Each read then
         * overwrites its field, and any field with no slot in the sequence keeps its initializer
         * value.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel parcel) {
                DataBean dataBean = new DataBean();
                // The first read is readFloat to match the writeFloat that opens writeToParcel. A
                // type mismatch at any slot would misread every value after it.
                dataBean.grade = parcel.readFloat();
                dataBean.face = parcel.readString();
                dataBean.nickname = parcel.readString();
                dataBean.mobile = parcel.readString();
                dataBean.set_trade_pwd = parcel.readInt();
                dataBean.group_id = parcel.readString();
                dataBean.expire_time = parcel.readString();
                dataBean.user_gold = parcel.readString();
                dataBean.qq = parcel.readString();
                dataBean.sex = parcel.readString();
                dataBean.birthday = parcel.readString();
                // Each nested read passes that bean's own class loader, so readParcelable can
                // resolve the class name that writeParcelable recorded and call that class's
                // CREATOR.
                dataBean.address = parcel.readParcelable(AddressBean.class.getClassLoader());
                dataBean.bind_account = parcel.readParcelable(BindAccountBean.class.getClassLoader());
                dataBean.bind_account_jd = parcel.readParcelable(BindAccountBean.class.getClassLoader());
                dataBean.bank_alipy_info = parcel.readParcelable(BankCardBean.class.getClassLoader());
                dataBean.withdrawal_money = parcel.readString();
                dataBean.snatch_gold = parcel.readString();
                dataBean.invite_code = parcel.readString();
                dataBean.weight_scores = parcel.readString();
                dataBean.user_level = parcel.readString();
                dataBean.new_user_welfare_flag = parcel.readInt();
                dataBean.is_new_user = parcel.readByte() != 0;
                dataBean.r_new_user_url = parcel.readString();
                return dataBean;
            }

            @Override
            public DataBean[] newArray(int i) {
                return new DataBean[i];
            }
        };


        /**
         * Holds contact details as four strings, all null until set. They are parcelled and
         * rebuilt in the order name, mobile, area, address.
         */
        public static class AddressBean implements Parcelable {
            /**
             * name :
             * mobile :
             * area :
             * address :
             */

            private String name;
            private String mobile;
            private String area;
            private String address;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(this.name);
                parcel.writeString(this.mobile);
                parcel.writeString(this.area);
                parcel.writeString(this.address);
            }

            public static final Parcelable.Creator<AddressBean> CREATOR = new Parcelable.Creator<AddressBean>() {
                @Override
                public AddressBean createFromParcel(Parcel parcel) {
                    AddressBean addressBean = new AddressBean();
                    addressBean.name = parcel.readString();
                    addressBean.mobile = parcel.readString();
                    addressBean.area = parcel.readString();
                    addressBean.address = parcel.readString();
                    return addressBean;
                }

                @Override
                public AddressBean[] newArray(int i) {
                    return new AddressBean[i];
                }
            };
        }

        /**
         * Holds Alipay and bank payout details. alipay_status defaults to "-1", so a bean that was
         * never filled reads as the -1 state; all other fields are null until set. The parcel
         * carries all nine fields in declaration order.
         */
        public static class BankCardBean implements Parcelable {
            private String alipay_account;
            private String alipay_img;
            private String alipay_name;
            private String id_card_no;
            private String bank_name;
            private String card_no;
            private String short_name;
            private String true_name;
            /**
             * 支付宝状态（-1：未绑定，0审核中，1通过，2未通过）
             */
            private String alipay_status = "-1";

            /**
             * The status is text, so callers must match strings such as "-1" or "1" with equals.
             * It can be null only after a null is stored explicitly, whether through the setter or
             * through a parcel that carried null.
             */
            public String getAlipay_status() {
                return alipay_status;
            }

            public void setAlipay_status(String alipay_status) {
                this.alipay_status = alipay_status;
            }

            public String getAlipay_account() {
                return alipay_account;
            }

            public void setAlipay_account(String alipay_account) {
                this.alipay_account = alipay_account;
            }

            public String getAlipay_img() {
                return alipay_img;
            }

            public void setAlipay_img(String alipay_img) {
                this.alipay_img = alipay_img;
            }

            public String getAlipay_name() {
                return alipay_name;
            }

            public void setAlipay_name(String alipay_name) {
                this.alipay_name = alipay_name;
            }

            public String getId_card_no() {
                return id_card_no;
            }

            public void setId_card_no(String id_card_no) {
                this.id_card_no = id_card_no;
            }

            public String getBank_name() {
                return bank_name;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }

            public String getCard_no() {
                return card_no;
            }

            public void setCard_no(String card_no) {
                this.card_no = card_no;
            }

            public String getShort_name() {
                return short_name;
            }

            public void setShort_name(String short_name) {
                this.short_name = short_name;
            }

            public String getTrue_name() {
                return true_name;
            }

            public void setTrue_name(String true_name) {
                this.true_name = true_name;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(this.alipay_account);
                parcel.writeString(this.alipay_img);
                parcel.writeString(this.alipay_name);
                parcel.writeString(this.id_card_no);
                parcel.writeString(this.bank_name);
                parcel.writeString(this.card_no);
                parcel.writeString(this.short_name);
                parcel.writeString(this.true_name);
                parcel.writeString(this.alipay_status);
            }

            public static final Parcelable.Creator<BankCardBean> CREATOR = new Parcelable.Creator<BankCardBean>() {
                @Override
                public BankCardBean createFromParcel(Parcel parcel) {
                    BankCardBean bankCardBean = new BankCardBean();
                    bankCardBean.alipay_account = parcel.readString();
                    bankCardBean.alipay_img = parcel.readString();
                    bankCardBean.alipay_name = parcel.readString();
                    bankCardBean.id_card_no = parcel.readString();
                    bankCardBean.bank_name = parcel.readString();
                    bankCardBean.card_no = parcel.readString();
                    bankCardBean.short_name = parcel.readString();
                    bankCardBean.true_name = parcel.readString();
                    bankCardBean.alipay_status = parcel.readString();
                    return bankCardBean;
                }

                @Override
                public BankCardBean[] newArray(int i) {
                    return new BankCardBean[i];
                }
            };
        }

        /**
         * Holds one bound store account with its review states, level, credit and score values,
         * and related image fields. Every string field starts as "" or "-1" and editable starts as
         * false, so the getters of an untouched bean return no null. account_status and
         * naughty_status both start at "-1", the value of TAOBAO_STATUS_NOT_BIND.
         */
        public static class BindAccountBean implements Parcelable {
            /**
             * The codes are strings, so checks must use equals. A value read back from a parcel is
             * a new String object, so comparing it with == against these constants would be false.
             */
            public static final String TAOBAO_STATUS_NOT_BIND = "-1";// # 淘宝没绑定
            public static final String TAOBAO_STATUS_REVIEWING = "0";// # 淘宝绑定审核中
            public static final String TAOBAO_STATUS_PASSED = "1";// # 淘宝绑定审核通过
            public static final String TAOBAO_STATUS_NOT_PASS = "2";// # 淘宝绑定审核不通过
            /**
             * 绑定的淘宝号
             */
            private String account_name = "";
            /**
             * 绑定淘宝状态
             */
            private String account_status = "-1";
            /**
             * 绑定淘宝审核不通过的原因
             */
            private String uncheck_reason = "";
            /**
             * 淘宝等级
             */
            private String account_level = "";
            /**
             * 绑定淘宝的调皮值
             */
            private String naughty_value = "";
            /**
             * 绑定淘宝的芝麻信用
             */
            private String sesame_credit = "";
            /**
             * 绑定的淘宝号是否可更换
             */
            private boolean editable = false;

            private String account_img = "";// # 淘宝头像

            private String naughty_value_img = ""; // # 调皮值图片

            private String sesame_credit_img = "";// # 芝麻信用图片

            private String naughty_status = "-1";// #顽皮值状态

            private String uncheck_naughty_reason = "";// # 顽皮值审核不通过原因

            private String realname_img = "";// # 实名认证图片

            public String getRealname_img() {
                return realname_img;
            }

            public void setRealname_img(String realname_img) {
                this.realname_img = realname_img;
            }

            public String getUncheck_reason() {
                return uncheck_reason;
            }

            public void setUncheck_reason(String uncheck_reason) {
                this.uncheck_reason = uncheck_reason;
            }

            public String getAccount_level() {
                return account_level;
            }

            public void setAccount_level(String account_level) {
                this.account_level = account_level;
            }

            public String getNaughty_value() {
                return naughty_value;
            }

            public void setNaughty_value(String naughty_value) {
                this.naughty_value = naughty_value;
            }

            public String getSesame_credit() {
                return sesame_credit;
            }

            public void setSesame_credit(String sesame_credit) {
                this.sesame_credit = sesame_credit;
            }

            public boolean isEditable() {
                return editable;
            }

            public void setEditable(boolean editable) {
                this.editable = editable;
            }

            public String getAccount_img() {
                return account_img;
            }

            public void setAccount_img(String account_img) {
                this.account_img = account_img;
            }

            public String getNaughty_value_img() {
                return naughty_value_img;
            }

            public void setNaughty_value_img(String naughty_value_img) {
                this.naughty_value_img = naughty_value_img;
            }

            public String getSesame_credit_img() {
                return sesame_credit_img;
            }

            public void setSesame_credit_img(String sesame_credit_img) {
                this.sesame_credit_img = sesame_credit_img;
            }

            public String getNaughty_status() {
                return naughty_status;
            }

            public void setNaughty_status(String naughty_status) {
                this.naughty_status = naughty_status;
            }

            public String getUncheck_naughty_reason() {
                return uncheck_naughty_reason;
            }

            public void setUncheck_naughty_reason(String uncheck_naughty_reason) {
                this.uncheck_naughty_reason = uncheck_naughty_reason;
            }

            public String getAccount_name() {
                return account_name;
            }

            public void setAccount_name(String account_name) {
                this.account_name = account_name;
            }

            public String getAccount_status() {
                return account_status;
            }

            public void setAccount_status(String account_status) {
                this.account_status = account_status;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes 14 values. account_img fills both the second and the ninth slots, and
             * createFromParcel reads into it at both, so the rebuilt bean keeps the ninth-slot
             * value. Any edit here needs the same change at the same position in createFromParcel.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(this.account_name);
                parcel.writeString(this.account_img);
                parcel.writeString(this.account_status);
                parcel.writeString(this.uncheck_reason);
                parcel.writeString(this.account_level);
                parcel.writeString(this.naughty_value);
                parcel.writeString(this.sesame_credit);
                // editable crosses as one byte, 1 or 0, and is read back as true for any nonzero
                // byte.
                parcel.writeByte(this.editable ? (byte) 1 : (byte) 0);
                parcel.writeString(this.account_img);
                parcel.writeString(this.naughty_value_img);
                parcel.writeString(this.sesame_credit_img);
                parcel.writeString(this.naughty_status);
                parcel.writeString(this.uncheck_naughty_reason);
                parcel.writeString(this.realname_img);
            }

            /**
             * Starts from a bean filled with defaults, but readString returns null for a string
             * that was written as null. Such a value replaces the "" or "-1" default.
             */
            public static final Parcelable.Creator<BindAccountBean> CREATOR = new Parcelable.Creator<BindAccountBean>() {
                @Override
                public BindAccountBean createFromParcel(Parcel parcel) {
                    BindAccountBean bindAccountBean = new BindAccountBean();
                    bindAccountBean.account_name = parcel.readString();
                    bindAccountBean.account_img = parcel.readString();
                    bindAccountBean.account_status = parcel.readString();
                    bindAccountBean.uncheck_reason = parcel.readString();
                    bindAccountBean.account_level = parcel.readString();
                    bindAccountBean.naughty_value = parcel.readString();
                    bindAccountBean.sesame_credit = parcel.readString();
                    bindAccountBean.editable = parcel.readByte() != 0;
                    bindAccountBean.account_img = parcel.readString();
                    bindAccountBean.naughty_value_img = parcel.readString();
                    bindAccountBean.sesame_credit_img = parcel.readString();
                    bindAccountBean.naughty_status = parcel.readString();
                    bindAccountBean.uncheck_naughty_reason = parcel.readString();
                    bindAccountBean.realname_img = parcel.readString();
                    return bindAccountBean;
                }

                @Override
                public BindAccountBean[] newArray(int i) {
                    return new BindAccountBean[i];
                }
            };
        }
    }

}
