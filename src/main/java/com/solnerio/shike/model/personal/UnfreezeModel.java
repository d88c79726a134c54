/*
 * Wraps one TradeBean in a holder with a getter and no setter; the reference is stored exactly as
 * passed.
 */
package com.solnerio.shike.model.personal;

import com.solnerio.shike.model.TradeBean;

public class UnfreezeModel {

    private TradeBean listBean;

    public UnfreezeModel(TradeBean listBean) {
        this.listBean = listBean;
    }

    public TradeBean getListBean() {
        return listBean;
    }
}
