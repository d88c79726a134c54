/*
 * Wraps one SuppleEvalBean ChaseAddBean as a BaseBean, so the entry fits BaseBean-typed
 * collections. It has the same shape as CopySuppleModel and RejectSuppleModel.
 */
package com.solnerio.shike.model.eval;

import com.solnerio.shike.base.BaseBean;

public class CheckSuppleModel implements BaseBean {
    private SuppleEvalBean.DataBean.ChaseAddBean chaseAddBean;

    public CheckSuppleModel(SuppleEvalBean.DataBean.ChaseAddBean chaseAddBean) {
        this.chaseAddBean = chaseAddBean;
    }

    public SuppleEvalBean.DataBean.ChaseAddBean getChaseAddBean() {
        return chaseAddBean;
    }
}
