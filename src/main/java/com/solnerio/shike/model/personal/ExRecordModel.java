/*
 * Wraps one RechargeBean recharge record in a holder with a getter and no setter. Despite the
 * name, it carries a recharge record, not an exchange record.
 */
package com.solnerio.shike.model.personal;

public class ExRecordModel {
    private RechargeBean.DataBean.RechargeRecordListBean rechargeRecordListBean;

    public ExRecordModel(RechargeBean.DataBean.RechargeRecordListBean rechargeRecordListBean) {
        this.rechargeRecordListBean = rechargeRecordListBean;
    }

    public RechargeBean.DataBean.RechargeRecordListBean getRechargeRecordListBean() {
        return rechargeRecordListBean;
    }
}
