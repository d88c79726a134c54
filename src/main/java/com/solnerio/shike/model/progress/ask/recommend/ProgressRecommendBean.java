/*
 * Holds a response whose payload combines flag fields and a vip_expire_time string with four lists
 * of recommendation entries. The entries reuse the PopularityApplyListBean type nested in
 * ProgressFlowModel.DataBean, so any change to that type changes what these lists hold. Every
 * member is plain field access; nothing is computed or checked.
 */
package com.solnerio.shike.model.progress.ask.recommend;

import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.progress.ProgressFlowModel;

import java.util.List;

public class ProgressRecommendBean extends BasicBean {

    /**
     * Null until setData is called, so callers must check getData first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Unlike the boolean flags beside it, is_login is a String, so callers compare its text
         * rather than test it as true or false, and it is null when never set.
         */
        private String is_login;
        /**
         * The boolean flags read as false when never set, which cannot be told apart from an
         * explicit false.
         */
        private boolean is_buyer;
        private boolean is_business;
        private boolean is_vip;
        private boolean is_vip_buyer;
        private boolean is_vip_diamond;
        /**
         * Kept as the received text; nothing here parses it into a date or compares it with the
         * current time.
         */
        private String vip_expire_time;

        /**
         * The getter sits above the field it reads. None of the four recommendation lists has an
         * initialiser, so each getter returns null until its setter is called.
         */
        public List<ProgressFlowModel.DataBean.PopularityApplyListBean> getRecommend_apply_list() {
            return recommend_apply_list;
        }

        public void setRecommend_apply_list(List<ProgressFlowModel.DataBean.PopularityApplyListBean> recommend_apply_list) {
            this.recommend_apply_list = recommend_apply_list;
        }

        public List<ProgressFlowModel.DataBean.PopularityApplyListBean> getRecommend_check_list() {
            return recommend_check_list;
        }

        public void setRecommend_check_list(List<ProgressFlowModel.DataBean.PopularityApplyListBean> recommend_check_list) {
            this.recommend_check_list = recommend_check_list;
        }

        public List<ProgressFlowModel.DataBean.PopularityApplyListBean> getRecommend_reject_list() {
            return recommend_reject_list;
        }

        public void setRecommend_reject_list(List<ProgressFlowModel.DataBean.PopularityApplyListBean> recommend_reject_list) {
            this.recommend_reject_list = recommend_reject_list;
        }

        public List<ProgressFlowModel.DataBean.PopularityApplyListBean> getRecommend_ok_list() {
            return recommend_ok_list;
        }

        public void setRecommend_ok_list(List<ProgressFlowModel.DataBean.PopularityApplyListBean> recommend_ok_list) {
            this.recommend_ok_list = recommend_ok_list;
        }

        /**
         * The four lists share one element type and differ only in their name suffix: apply,
         * check, reject or ok.
         */
        private List<ProgressFlowModel.DataBean.PopularityApplyListBean> recommend_apply_list;
        private List<ProgressFlowModel.DataBean.PopularityApplyListBean> recommend_check_list;
        private List<ProgressFlowModel.DataBean.PopularityApplyListBean> recommend_reject_list;
        private List<ProgressFlowModel.DataBean.PopularityApplyListBean> recommend_ok_list;

        public String getIs_login() {
            return is_login;
        }

        public void setIs_login(String is_login) {
            this.is_login = is_login;
        }

        /**
         * Boolean accessors take the isIs_ prefix because each field name already begins with is_.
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
    }
}
