/*
 * Wraps one BuyerCommBean InfoBean in a package-private field, so same-package code can reassign
 * it after construction.
 */
package com.solnerio.shike.model.buyershow;

public class MainCommModel {
    BuyerCommBean.DataBean.InfoBean info;

    public MainCommModel(BuyerCommBean.DataBean.InfoBean info) {
        this.info = info;
    }

    public BuyerCommBean.DataBean.InfoBean getInfo() {
        return info;
    }
}
