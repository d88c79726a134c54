/*
 * Holds one ChaseAddBean as a BaseBean and is identical in structure to CheckSuppleModel, so only
 * the class itself distinguishes the two.
 */
package com.solnerio.shike.model.eval;

import com.solnerio.shike.base.BaseBean;

public class CopySuppleModel implements BaseBean {
    private SuppleEvalBean.DataBean.ChaseAddBean chaseAddBean;

    public CopySuppleModel(SuppleEvalBean.DataBean.ChaseAddBean chaseAddBean) {
        this.chaseAddBean = chaseAddBean;
    }

    public SuppleEvalBean.DataBean.ChaseAddBean getChaseAddBean() {
        return chaseAddBean;
    }
}
