/*
 * Wraps one ChaseTradeListBean entry from ChaseRatBean. The private field is set only by the
 * constructor and read through the getter.
 */
package com.solnerio.shike.model.eval;

public class ChaseNotModel {
    private ChaseRatBean.DataBean.ChaseTradeListBean chaseTradeListBean;

    public ChaseNotModel(ChaseRatBean.DataBean.ChaseTradeListBean chaseTradeListBean) {
        this.chaseTradeListBean = chaseTradeListBean;
    }

    public ChaseRatBean.DataBean.ChaseTradeListBean getChaseTradeListBean() {
        return chaseTradeListBean;
    }
}
