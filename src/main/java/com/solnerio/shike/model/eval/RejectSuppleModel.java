/*
 * Holds one ChaseAddBean as a BaseBean. Unlike its Check and Copy siblings, the field is
 * package-private, so same-package code can reassign it.
 */
package com.solnerio.shike.model.eval;

import com.solnerio.shike.base.BaseBean;

public class RejectSuppleModel implements BaseBean {
    SuppleEvalBean.DataBean.ChaseAddBean chaseAddBean;

    public RejectSuppleModel(SuppleEvalBean.DataBean.ChaseAddBean chaseAddBean) {
        this.chaseAddBean = chaseAddBean;
    }

    public SuppleEvalBean.DataBean.ChaseAddBean getChaseAddBean() {
        return chaseAddBean;
    }
}
