/*
 * Mirrors a response whose data block describes the current user's account flags and four lists of
 * task records, added to what BasicBean declares. DataBean holds login state as text, role and
 * membership flags as booleans, an expiry string, and four lists that all use the
 * PopularityApplyListBean record type. Each record holds its values as plain fields with paired
 * accessors. Nothing here validates, copies or derives values: each setter stores what it is given
 * and each getter returns it unchanged.
 */
package com.solnerio.shike.model.progress;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class ProgressFlowModel extends BasicBean {

    /**
     * data : {"is_login":"存在","is_business":false,"is_buyer":false,"is_vip":false,"is_vip_buyer":false,"is_vip_diamond":false,"vip_expire_time":"","popularity_apply_list":[],"popularity_check_list":[],"popularity_reject_list":[],"popularity_ok_list":[]}
     */

    private DataBean data;

    /**
     * Returns null until setData runs, since no default DataBean is created for this field.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field names are spelled exactly as the sample's keys, underscores included. Each list field
     * starts null, and each boolean starts false.
     */
    public static class DataBean {
        /**
         * is_login : 存在
         * is_business : false
         * is_buyer : false
         * is_vip : false
         * is_vip_buyer : false
         * is_vip_diamond : false
         * vip_expire_time :
         * popularity_apply_list : []
         * popularity_check_list : []
         * popularity_reject_list : []
         * popularity_ok_list : []
         */

        private String is_login;
        /**
         * Unlike is_login above, which is text, these five flags are booleans that read false
         * until set, so an unsent flag looks the same as a sent false.
         */
        private boolean is_business;
        private boolean is_buyer;
        private boolean is_vip;
        private boolean is_vip_buyer;
        private boolean is_vip_diamond;
        /**
         * The sample sends an empty string here, so an absent expiry may arrive as "" rather than
         * null, and callers need to handle both.
         */
        private String vip_expire_time;
        /**
         * The four lists share one element type. Unlike the lists in PrizeResBean, they start
         * null, not empty, so iterate them only after a null check.
         */
        private List<PopularityApplyListBean> popularity_apply_list;

        /**
         * Stores the caller's list object itself, so later changes the caller makes to that list
         * show through getPopularity_check_list; the other list setters behave the same way.
         */
        public void setPopularity_check_list(List<PopularityApplyListBean> popularity_check_list) {
            this.popularity_check_list = popularity_check_list;
        }

        private List<PopularityApplyListBean> popularity_check_list;
        private List<PopularityApplyListBean> popularity_reject_list;
        private List<PopularityApplyListBean> popularity_ok_list;

        /**
         * Returns the stored list, not a copy, so adding or removing items through this reference
         * changes the bean's contents.
         */
        public List<PopularityApplyListBean> getPopularity_reject_list() {
            return popularity_reject_list;
        }

        public void setPopularity_reject_list(List<PopularityApplyListBean> popularity_reject_list) {
            this.popularity_reject_list = popularity_reject_list;
        }

        public List<PopularityApplyListBean> getPopularity_ok_list() {
            return popularity_ok_list;
        }

        public void setPopularity_ok_list(List<PopularityApplyListBean> popularity_ok_list) {
            this.popularity_ok_list = popularity_ok_list;
        }

        /**
         * Returns the raw text. The class offers no boolean view of login state, so callers must
         * test the string themselves.
         */
        public String getIs_login() {
            return is_login;
        }

        public void setIs_login(String is_login) {
            this.is_login = is_login;
        }

        /**
         * The is prefix on a name that already starts with is gives isIs_business. JavaBeans
         * introspection decapitalizes the remainder, so it reports a property named is_business.
         */
        public boolean isIs_business() {
            return is_business;
        }

        public void setIs_business(boolean is_business) {
            this.is_business = is_business;
        }

        public boolean isIs_buyer() {
            return is_buyer;
        }

        public void setIs_buyer(boolean is_buyer) {
            this.is_buyer = is_buyer;
        }

        public boolean isIs_vip() {
            return is_vip;
        }

        public void setIs_vip(boolean is_vip) {
            this.is_vip = is_vip;
        }

        public boolean isIs_vip_buyer() {
            return is_vip_buyer;
        }

        public void setIs_vip_buyer(boolean is_vip_buyer) {
            this.is_vip_buyer = is_vip_buyer;
        }

        /**
         * is_vip, is_vip_buyer and is_vip_diamond are independent fields; nothing here makes one
         * imply another, so a caller checking membership level must read each one.
         */
        public boolean isIs_vip_diamond() {
            return is_vip_diamond;
        }

        public void setIs_vip_diamond(boolean is_vip_diamond) {
            this.is_vip_diamond = is_vip_diamond;
        }

        public String getVip_expire_time() {
            return vip_expire_time;
        }

        public void setVip_expire_time(String vip_expire_time) {
            this.vip_expire_time = vip_expire_time;
        }

        public List<PopularityApplyListBean> getPopularity_apply_list() {
            return popularity_apply_list;
        }

        public void setPopularity_apply_list(List<PopularityApplyListBean> popularity_apply_list) {
            this.popularity_apply_list = popularity_apply_list;
        }

        /**
         * Pairs with the setter declared near the top of DataBean; both work on the same
         * popularity_check_list field.
         */
        public List<PopularityApplyListBean> getPopularity_check_list() {
            return popularity_check_list;
        }

        /**
         * One task record, as returned in any of the four lists. Identifiers, status and times are
         * all Strings, so comparing or sorting them is textual: "10" sorts before "9".
         */
        public static class PopularityApplyListBean {

            private String id;
            private String user_id;
            private String bind_id;
            private String bus_user_id;
            private String trade_id;
            private String trade_sn;
            private String sub_trade_id;
            private String bus_shop_id;
            private String bus_plat_id;
            private String search_id;
            private String item_id;
            private String ans_type;
            private String ent_shop;
            private String order_sn;
            private String order_type;
            private String order_step;
            /**
             * The *_time fields are Strings while time_over below is a long, so they must be
             * parsed before any date arithmetic or comparison with it.
             */
            private String create_time;
            private String receive_time;
            private String comment_time;
            private String comment_qtn;
            private String comment;
            private String comment_pic;
            private String goods_comment;
            private String ans_invite_pic;
            private String add_favour_pic;
            private String copy_to_taobao_pic;
            /**
             * status is free text; the class defines no allowed values, so callers compare it
             * against whatever strings the response uses.
             */
            private String status;
            private String check_time;
            private String reward_time;
            private String reject_time;
            private String reject_comment;
            private String copy_to_taobao_time;
            private String kf_comment;
            private String shop_name;
            private String goods_name;
            private String goods_img;
            /**
             * time_over is the only long and advertise the only int. Both read 0 until set, so a
             * missing value cannot be told apart from a sent 0.
             */
            private long time_over;
            private int advertise;
            private String task_type;
            /**
             * Held as a double, so sums can pick up binary rounding; for example, 0.1 + 0.2 gives
             * 0.30000000000000004, which matters when totals are shown or compared.
             */
            private double reward;
            private String plat_abbr;

            /**
             * Each accessor below reads or writes exactly one field with no checks, so a null
             * passed to any String setter is stored as is and returned later.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getBus_user_id() {
                return bus_user_id;
            }

            public void setBus_user_id(String bus_user_id) {
                this.bus_user_id = bus_user_id;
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

            public String getSub_trade_id() {
                return sub_trade_id;
            }

            public void setSub_trade_id(String sub_trade_id) {
                this.sub_trade_id = sub_trade_id;
            }

            public String getBus_shop_id() {
                return bus_shop_id;
            }

            public void setBus_shop_id(String bus_shop_id) {
                this.bus_shop_id = bus_shop_id;
            }

            public String getBus_plat_id() {
                return bus_plat_id;
            }

            public void setBus_plat_id(String bus_plat_id) {
                this.bus_plat_id = bus_plat_id;
            }

            public String getSearch_id() {
                return search_id;
            }

            public void setSearch_id(String search_id) {
                this.search_id = search_id;
            }

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getAns_type() {
                return ans_type;
            }

            public void setAns_type(String ans_type) {
                this.ans_type = ans_type;
            }

            public String getEnt_shop() {
                return ent_shop;
            }

            public void setEnt_shop(String ent_shop) {
                this.ent_shop = ent_shop;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public String getOrder_step() {
                return order_step;
            }

            public void setOrder_step(String order_step) {
                this.order_step = order_step;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getReceive_time() {
                return receive_time;
            }

            public void setReceive_time(String receive_time) {
                this.receive_time = receive_time;
            }

            public String getComment_time() {
                return comment_time;
            }

            public void setComment_time(String comment_time) {
                this.comment_time = comment_time;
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

            public String getComment_pic() {
                return comment_pic;
            }

            public void setComment_pic(String comment_pic) {
                this.comment_pic = comment_pic;
            }

            public String getGoods_comment() {
                return goods_comment;
            }

            public void setGoods_comment(String goods_comment) {
                this.goods_comment = goods_comment;
            }

            public String getAns_invite_pic() {
                return ans_invite_pic;
            }

            public void setAns_invite_pic(String ans_invite_pic) {
                this.ans_invite_pic = ans_invite_pic;
            }

            public String getAdd_favour_pic() {
                return add_favour_pic;
            }

            public void setAdd_favour_pic(String add_favour_pic) {
                this.add_favour_pic = add_favour_pic;
            }

            public String getCopy_to_taobao_pic() {
                return copy_to_taobao_pic;
            }

            public void setCopy_to_taobao_pic(String copy_to_taobao_pic) {
                this.copy_to_taobao_pic = copy_to_taobao_pic;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCheck_time() {
                return check_time;
            }

            public void setCheck_time(String check_time) {
                this.check_time = check_time;
            }

            public String getReward_time() {
                return reward_time;
            }

            public void setReward_time(String reward_time) {
                this.reward_time = reward_time;
            }

            public String getReject_time() {
                return reject_time;
            }

            public void setReject_time(String reject_time) {
                this.reject_time = reject_time;
            }

            public String getReject_comment() {
                return reject_comment;
            }

            public void setReject_comment(String reject_comment) {
                this.reject_comment = reject_comment;
            }

            public String getCopy_to_taobao_time() {
                return copy_to_taobao_time;
            }

            public void setCopy_to_taobao_time(String copy_to_taobao_time) {
                this.copy_to_taobao_time = copy_to_taobao_time;
            }

            public String getKf_comment() {
                return kf_comment;
            }

            public void setKf_comment(String kf_comment) {
                this.kf_comment = kf_comment;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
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

            public long getTime_over() {
                return time_over;
            }

            public void setTime_over(long time_over) {
                this.time_over = time_over;
            }

            public int getAdvertise() {
                return advertise;
            }

            public void setAdvertise(int advertise) {
                this.advertise = advertise;
            }

            public String getTask_type() {
                return task_type;
            }

            public void setTask_type(String task_type) {
                this.task_type = task_type;
            }

            /**
             * Returns the stored double unchanged; any rounding for display happens in the caller.
             */
            public double getReward() {
                return reward;
            }

            public void setReward(double reward) {
                this.reward = reward;
            }

            /**
             * plat_abbr is kept as sent and is not checked against bus_plat_id or any other field.
             */
            public String getPlat_abbr() {
                return plat_abbr;
            }

            public void setPlat_abbr(String plat_abbr) {
                this.plat_abbr = plat_abbr;
            }
        }
    }
}
