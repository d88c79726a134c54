/*
 * Wraps one ExchangeBean exchange record in a holder with a getter and no setter. Despite the
 * name, it carries an exchange record, not a recharge record.
 */
package com.solnerio.shike.model.personal;

public class ReChargeModel {
    private ExchangeBean.DataBean.ExchangeRecordListBean exchangeRecordListBean;

    public ReChargeModel(ExchangeBean.DataBean.ExchangeRecordListBean exchangeRecordListBean) {
        this.exchangeRecordListBean = exchangeRecordListBean;
    }

    public ExchangeBean.DataBean.ExchangeRecordListBean getExchangeRecordListBean() {
        return exchangeRecordListBean;
    }
}
