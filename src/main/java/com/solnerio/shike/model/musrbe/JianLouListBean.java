/*
 * Models a list of pick entries. data holds a total_record count, an is_cold int, an untyped
 * params list and pick_add. Each pick_add row carries order and trade numbers, a pick time and
 * date text, a status, and a nested bus_info with goods, price and shop details. Almost every
 * bus_info value is a String even where the sample sends a number or null, so the bean keeps the
 * payload's text and leaves parsing to callers. Access runs getData(), then each row of
 * getPick_add(), then getBus_info(), and each level is null until it is set.
 */
package com.solnerio.shike.model.musrbe;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class JianLouListBean extends BasicBean {


    /**
     * data : {"total_record":1,"is_cold":1,"pick_add":[{"user_id":"5","order_sn":"1812121622220396","counts":"442.00","sort":0,"bus_info":{"id":18,"cate_id":1,"sub_cate_id":0,"bind_id":"74810dd11f85edc94b844500edc6fa46","user_id":5,"is_deposit_reward":0,"is_deposit_reward_new":1,"is_pc":1,"is_phone":1,"trade_id":"591829045816","trade_sn":"1812121622258859","goods_name":"贝瑞奥LOFAN乐橙小风扇夏季迷你女生可爱便携随身静音手持负离子大风力宿舍 乐橙粉【4小时续航+小巧便携+超强大风】+6个替换扇叶","goods_url":"https://s.click.taobao.com/XMIiyci620739098","item_id":"591829045816","goods_img":"","qr_img":"","show_price":"899.00","pc_price":"899.00","phone_price":"899.00","buy_num":"0","attr":null,"is_post":"0","tkl_percent":"","use_iou":"0","use_huabei":"0","use_credit":"0","use_coupons":"1","h5_qr_img":null,"goods_weight":"","return_note":"","trade_note":"","rebate":"880.10","original_price":"899.04","ticket_price":"","ticket_link":"","ticket_tkl":"","final_price":"0.00","earnest_money":"206.63","tail_money":"692.37","price":"899.00","plat_id":1,"shop_name":"线上旗舰店","shop_logo":"","plat_abbr":"tb","all_deposit_reward":null},"pick_time":1812131042,"pick_data":"2018-12-13","status":1,"surplus_num":"0","trade_sn":"1812121622258859"}],"params":[]}
     */

    private DataBean data;

    /**
     * Returns null when the payload has no data object, so list code must check it before calling
     * getPick_add.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * total_record is an int held apart from the list, and nothing here ties it to the size of
     * pick_add; in the sample both happen to be 1.
     */
    public static class DataBean {
        /**
         * total_record : 1
         * is_cold : 1
         * pick_add : [{"user_id":"5","order_sn":"1812121622220396","counts":"442.00","sort":0,"bus_info":{"id":18,"cate_id":1,"sub_cate_id":0,"bind_id":"74810dd11f85edc94b844500edc6fa46","user_id":5,"is_deposit_reward":0,"is_deposit_reward_new":1,"is_pc":1,"is_phone":1,"trade_id":"591829045816","trade_sn":"1812121622258859","goods_name":"贝瑞奥LOFAN乐橙小风扇夏季迷你女生可爱便携随身静音手持负离子大风力宿舍 乐橙粉【4小时续航+小巧便携+超强大风】+6个替换扇叶","goods_url":"https://s.click.taobao.com/XMIiyci620739098","item_id":"591829045816","goods_img":"","qr_img":"","show_price":"899.00","pc_price":"899.00","phone_price":"899.00","buy_num":"0","attr":null,"is_post":"0","tkl_percent":"","use_iou":"0","use_huabei":"0","use_credit":"0","use_coupons":"1","h5_qr_img":null,"goods_weight":"","return_note":"","trade_note":"","rebate":"880.10","original_price":"899.04","ticket_price":"","ticket_link":"","ticket_tkl":"","final_price":"0.00","earnest_money":"206.63","tail_money":"692.37","price":"899.00","plat_id":1,"shop_name":"线上旗舰店","shop_logo":"","plat_abbr":"tb","all_deposit_reward":null},"pick_time":1812131042,"pick_data":"2018-12-13","status":1,"surplus_num":"0","trade_sn":"1812121622258859"}]
         * params : []
         */

        private int total_record;
        /**
         * A plain int flag. The sample carries 1, and an absent key leaves the int default 0.
         */
        private int is_cold;
        /**
         * Has no default, so it is null rather than empty when the key is missing. Check it before
         * iterating or calling size().
         */
        private List<PickAddBean> pick_add;
        /**
         * Declared as List<?> because the sample only shows an empty array. Elements can be read
         * only as Object, and nothing except null can be added through this type.
         */
        private List<?> params;

        public int getTotal_record() {
            return total_record;
        }

        public void setTotal_record(int total_record) {
            this.total_record = total_record;
        }

        public int getIs_cold() {
            return is_cold;
        }

        public void setIs_cold(int is_cold) {
            this.is_cold = is_cold;
        }

        public List<PickAddBean> getPick_add() {
            return pick_add;
        }

        public void setPick_add(List<PickAddBean> pick_add) {
            this.pick_add = pick_add;
        }

        public List<?> getParams() {
            return params;
        }

        public void setParams(List<?> params) {
            this.params = params;
        }

        /**
         * One row of the list. It repeats trade_sn and user_id, which also appear inside bus_info.
         * The two copies are separate fields and nothing keeps them in step, though the sample
         * gives matching values.
         */
        public static class PickAddBean {
            /**
             * user_id : 5
             * order_sn : 1812121622220396
             * counts : 442.00
             * sort : 0
             * bus_info : {"id":18,"cate_id":1,"sub_cate_id":0,"bind_id":"74810dd11f85edc94b844500edc6fa46","user_id":5,"is_deposit_reward":0,"is_deposit_reward_new":1,"is_pc":1,"is_phone":1,"trade_id":"591829045816","trade_sn":"1812121622258859","goods_name":"贝瑞奥LOFAN乐橙小风扇夏季迷你女生可爱便携随身静音手持负离子大风力宿舍 乐橙粉【4小时续航+小巧便携+超强大风】+6个替换扇叶","goods_url":"https://s.click.taobao.com/XMIiyci620739098","item_id":"591829045816","goods_img":"","qr_img":"","show_price":"899.00","pc_price":"899.00","phone_price":"899.00","buy_num":"0","attr":null,"is_post":"0","tkl_percent":"","use_iou":"0","use_huabei":"0","use_credit":"0","use_coupons":"1","h5_qr_img":null,"goods_weight":"","return_note":"","trade_note":"","rebate":"880.10","original_price":"899.04","ticket_price":"","ticket_link":"","ticket_tkl":"","final_price":"0.00","earnest_money":"206.63","tail_money":"692.37","price":"899.00","plat_id":1,"shop_name":"线上旗舰店","shop_logo":"","plat_abbr":"tb","all_deposit_reward":null}
             * pick_time : 1812131042
             * pick_data : 2018-12-13
             * status : 1
             * surplus_num : 0
             * trade_sn : 1812121622258859
             */

            private String user_id;
            /**
             * Order number kept as text, which keeps its full digit string without numeric
             * overflow or reformatting.
             */
            private String order_sn;
            /**
             * A String such as "442.00", so parse it before any arithmetic or numeric comparison.
             */
            private String counts;
            /**
             * An int. The sample sends 0, which is also what an absent key leaves, so 0 alone does
             * not show that the key was sent.
             */
            private int sort;
            private BusInfoBean bus_info;
            /**
             * Held as a long, which leaves room beyond the int range. The sample value would also
             * fit in an int.
             */
            private long pick_time;
            /**
             * The payload's formatted date text. Nothing here derives it from pick_time or checks
             * it against pick_time.
             */
            private String pick_data;
            /**
             * An int with no meaning defined in this class. An absent key also yields 0.
             */
            private int status;
            /**
             * A String, "0" in the sample, unlike the int status and sort beside it, so compare it
             * as text or parse it first.
             */
            private String surplus_num;
            /**
             * Same key as BusInfoBean.trade_sn. The two strings can be compared with equals to
             * match a row to its goods details.
             */
            private String trade_sn;

            public String getTrade_sn() {
                return trade_sn;
            }

            public void setTrade_sn(String trade_sn) {
                this.trade_sn = trade_sn;
            }

            public String getCounts() {
                return counts;
            }

            public void setCounts(String counts) {
                this.counts = counts;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            /**
             * Returns null when a row carries no bus_info object, so check it before reading goods
             * names or prices.
             */
            public BusInfoBean getBus_info() {
                return bus_info;
            }

            public void setBus_info(BusInfoBean bus_info) {
                this.bus_info = bus_info;
            }

            /**
             * Returns the raw long. This class defines no unit for it, so any conversion to a date
             * is left to the caller.
             */
            public long getPick_time() {
                return pick_time;
            }

            public void setPick_time(long pick_time) {
                this.pick_time = pick_time;
            }

            public String getPick_data() {
                return pick_data;
            }

            public void setPick_data(String pick_data) {
                this.pick_data = pick_data;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getSurplus_num() {
                return surplus_num;
            }

            public void setSurplus_num(String surplus_num) {
                this.surplus_num = surplus_num;
            }

            /**
             * Goods and pricing details attached to a row. Every field is a String: ids, flags and
             * counts that the sample sends as numbers are held as text, and keys sent as null
             * (attr, h5_qr_img, all_deposit_reward) leave their fields null. The sample's
             * is_deposit_reward key has no field here, so it has nowhere to bind.
             */
            public static class BusInfoBean {
                /**
                 * id : 18
                 * cate_id : 1
                 * sub_cate_id : 0
                 * bind_id : 74810dd11f85edc94b844500edc6fa46
                 * user_id : 5
                 * is_deposit_reward : 0
                 * is_deposit_reward_new : 1
                 * is_pc : 1
                 * is_phone : 1
                 * trade_id : 591829045816
                 * trade_sn : 1812121622258859
                 * goods_name : 贝瑞奥LOFAN乐橙小风扇夏季迷你女生可爱便携随身静音手持负离子大风力宿舍 乐橙粉【4小时续航+小巧便携+超强大风】+6个替换扇叶
                 * goods_url : https://s.click.taobao.com/XMIiyci620739098
                 * item_id : 591829045816
                 * goods_img :
                 * qr_img :
                 * show_price : 899.00
                 * pc_price : 899.00
                 * phone_price : 899.00
                 * buy_num : 0
                 * attr : null
                 * is_post : 0
                 * tkl_percent :
                 * use_iou : 0
                 * use_huabei : 0
                 * use_credit : 0
                 * use_coupons : 1
                 * h5_qr_img : null
                 * goods_weight :
                 * return_note :
                 * trade_note :
                 * rebate : 880.10
                 * original_price : 899.04
                 * ticket_price :
                 * ticket_link :
                 * ticket_tkl :
                 * final_price : 0.00
                 * earnest_money : 206.63
                 * tail_money : 692.37
                 * price : 899.00
                 * plat_id : 1
                 * shop_name : 线上旗舰店
                 * shop_logo :
                 * plat_abbr : tb
                 * all_deposit_reward : null
                 */

                private String id;
                /**
                 * Category ids held as text, such as "1" and "0" from the sample numbers. Compare
                 * them with equals, not ==, because == on Strings compares references.
                 */
                private String cate_id;
                private String sub_cate_id;
                /**
                 * An opaque identifier kept as a String and never parsed here.
                 */
                private String bind_id;
                /**
                 * The sample sends the number 5 here but the text "5" for the row's own user_id.
                 * Both are Strings in this bean, so equals compares them directly.
                 */
                private String user_id;
                /**
                 * A flag held as text such as "1". Test it with "1".equals(value) so that a null
                 * field gives false instead of throwing.
                 */
                private String is_deposit_reward_new;
                /**
                 * Also a "1"-style text flag in the sample, tested the same way as is_phone below.
                 */
                private String is_pc;
                private String is_phone;
                /**
                 * trade_id and item_id carry the same value in the sample but are separate fields,
                 * each filled only from its own key.
                 */
                private String trade_id;
                private String trade_sn;
                /**
                 * Free text that can run long and mix symbols and brackets, as in the sample.
                 */
                private String goods_name;
                /**
                 * Link text stored unchanged; nothing here checks its form.
                 */
                private String goods_url;
                private String item_id;
                /**
                 * Arrives as "" rather than null in the sample, as does qr_img, so a presence
                 * check must cover both the empty and the null case.
                 */
                private String goods_img;
                private String qr_img;
                /**
                 * show_price, pc_price, phone_price and price all read "899.00" in the sample, yet
                 * they are four independent fields, each filled only from its own key.
                 */
                private String show_price;
                private String pc_price;
                private String phone_price;
                /**
                 * A count held as text, "0" in the sample, so parse it before comparing it as a
                 * number.
                 */
                private String buy_num;
                /**
                 * null in the sample, so getAttr can return null even when the key is present.
                 */
                private String attr;
                private String is_post;
                /**
                 * Sent as "" in the sample. Parsing that value as a number throws
                 * NumberFormatException, so test for empty first.
                 */
                private String tkl_percent;
                /**
                 * use_iou, use_huabei, use_credit and use_coupons are text flags, "0" or "1" in
                 * the sample, best tested with "1".equals(value).
                 */
                private String use_iou;
                private String use_huabei;
                private String use_credit;
                private String use_coupons;
                private String h5_qr_img;
                private String goods_weight;
                private String return_note;
                private String trade_note;
                /**
                 * Amount text, "880.10" in the sample. Keep it as text for display, or parse it
                 * into BigDecimal for arithmetic to avoid binary rounding.
                 */
                private String rebate;
                /**
                 * The sample gives "899.04" while price is "899.00", so original_price and price
                 * are not interchangeable.
                 */
                private String original_price;
                /**
                 * ticket_price, ticket_link and ticket_tkl are all "" in the sample, so parse
                 * ticket_price only after an empty check.
                 */
                private String ticket_price;
                private String ticket_link;
                private String ticket_tkl;
                /**
                 * The sample gives "0.00" while price is "899.00", so final_price is not a copy of
                 * price.
                 */
                private String final_price;
                /**
                 * In the sample earnest_money 206.63 plus tail_money 692.37 equals price 899.00.
                 * Nothing in this class checks or enforces that sum.
                 */
                private String earnest_money;
                private String tail_money;
                private String price;
                /**
                 * Sent as the number 1 but held as the text "1", so compare it with "1".equals
                 * rather than against an int.
                 */
                private String plat_id;
                private String shop_name;
                /**
                 * "" in the sample, so a logo check must treat the empty string as absent, as it
                 * would null.
                 */
                private String shop_logo;
                private String plat_abbr;
                /**
                 * null in the sample, so this field can stay null after binding even though the
                 * key is present.
                 */
                private String all_deposit_reward;

                /**
                 * Returns null whenever the payload sends null, as the sample does.
                 */
                public String getAll_deposit_reward() {
                    return all_deposit_reward;
                }

                public void setAll_deposit_reward(String all_deposit_reward) {
                    this.all_deposit_reward = all_deposit_reward;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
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

                public String getBind_id() {
                    return bind_id;
                }

                public void setBind_id(String bind_id) {
                    this.bind_id = bind_id;
                }

                public String getUser_id() {
                    return user_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public String getIs_deposit_reward_new() {
                    return is_deposit_reward_new;
                }

                public void setIs_deposit_reward_new(String is_deposit_reward_new) {
                    this.is_deposit_reward_new = is_deposit_reward_new;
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

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getGoods_url() {
                    return goods_url;
                }

                public void setGoods_url(String goods_url) {
                    this.goods_url = goods_url;
                }

                public String getItem_id() {
                    return item_id;
                }

                public void setItem_id(String item_id) {
                    this.item_id = item_id;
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

                public String getShow_price() {
                    return show_price;
                }

                public void setShow_price(String show_price) {
                    this.show_price = show_price;
                }

                public String getPc_price() {
                    return pc_price;
                }

                public void setPc_price(String pc_price) {
                    this.pc_price = pc_price;
                }

                public String getPhone_price() {
                    return phone_price;
                }

                public void setPhone_price(String phone_price) {
                    this.phone_price = phone_price;
                }

                public String getBuy_num() {
                    return buy_num;
                }

                public void setBuy_num(String buy_num) {
                    this.buy_num = buy_num;
                }

                public String getAttr() {
                    return attr;
                }

                public void setAttr(String attr) {
                    this.attr = attr;
                }

                public String getIs_post() {
                    return is_post;
                }

                public void setIs_post(String is_post) {
                    this.is_post = is_post;
                }

                public String getTkl_percent() {
                    return tkl_percent;
                }

                public void setTkl_percent(String tkl_percent) {
                    this.tkl_percent = tkl_percent;
                }

                public String getUse_iou() {
                    return use_iou;
                }

                public void setUse_iou(String use_iou) {
                    this.use_iou = use_iou;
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

                public String getUse_coupons() {
                    return use_coupons;
                }

                public void setUse_coupons(String use_coupons) {
                    this.use_coupons = use_coupons;
                }

                public String getH5_qr_img() {
                    return h5_qr_img;
                }

                public void setH5_qr_img(String h5_qr_img) {
                    this.h5_qr_img = h5_qr_img;
                }

                public String getGoods_weight() {
                    return goods_weight;
                }

                public void setGoods_weight(String goods_weight) {
                    this.goods_weight = goods_weight;
                }

                public String getReturn_note() {
                    return return_note;
                }

                public void setReturn_note(String return_note) {
                    this.return_note = return_note;
                }

                public String getTrade_note() {
                    return trade_note;
                }

                public void setTrade_note(String trade_note) {
                    this.trade_note = trade_note;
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

                public String getTicket_tkl() {
                    return ticket_tkl;
                }

                public void setTicket_tkl(String ticket_tkl) {
                    this.ticket_tkl = ticket_tkl;
                }

                public String getFinal_price() {
                    return final_price;
                }

                public void setFinal_price(String final_price) {
                    this.final_price = final_price;
                }

                public String getEarnest_money() {
                    return earnest_money;
                }

                public void setEarnest_money(String earnest_money) {
                    this.earnest_money = earnest_money;
                }

                public String getTail_money() {
                    return tail_money;
                }

                public void setTail_money(String tail_money) {
                    this.tail_money = tail_money;
                }

                /**
                 * Returns the raw text. Parse it before comparing it with another price, because
                 * string order puts "9.00" after "899.00" when the first characters '9' and '8'
                 * are compared.
                 */
                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                /**
                 * Returns text, so a caller branching on the platform compares strings rather than
                 * ints.
                 */
                public String getPlat_id() {
                    return plat_id;
                }

                public void setPlat_id(String plat_id) {
                    this.plat_id = plat_id;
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


            }
        }
    }
}
