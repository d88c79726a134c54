/*
 * Wraps one TradeBean in a holder with a getter and no setter; the reference is stored exactly as
 * passed.
 */
package com.solnerio.shike.model.personal;

import com.solnerio.shike.model.TradeBean;

public class FreezeDepModel {

    private TradeBean listBean;

    public FreezeDepModel(TradeBean listBean) {
        this.listBean = listBean;
    }

    public TradeBean getListBean() {
        return listBean;
    }
}
