/*
 * Wraps one SuppleEvalBean.DataBean.ChaseAddBean, set at construction and exposed without a
 * setter, as a BaseBean.
 */
package com.solnerio.shike.model.eval;

import com.solnerio.shike.base.BaseBean;

public class WaitSuppleModel implements BaseBean {

    private SuppleEvalBean.DataBean.ChaseAddBean chaseAddBean;

    public WaitSuppleModel(SuppleEvalBean.DataBean.ChaseAddBean chaseAddBean) {
        this.chaseAddBean = chaseAddBean;
    }

    public SuppleEvalBean.DataBean.ChaseAddBean getChaseAddBean() {
        return chaseAddBean;
    }
}
