/*
 * Wraps one GuessLikeBean.DataBean, set once in the constructor and returned unchanged by
 * getDataBean.
 */
package com.solnerio.shike.model.buyershow;

public class GuessLikeModel {
    private GuessLikeBean.DataBean dataBean;

    public GuessLikeModel(GuessLikeBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public GuessLikeBean.DataBean getDataBean() {
        return dataBean;
    }
}
