/*
 * Wraps one TradeBean, returned by getCommonBean, as a BaseBean; it is set once in the
 * constructor, null allowed.
 */
package com.solnerio.shike.model.progress;

import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.model.TradeBean;

public class OneMoreModel implements BaseBean {

    private TradeBean commonBean;

    public OneMoreModel(TradeBean commonBean) {
        this.commonBean = commonBean;
    }

    public TradeBean getCommonBean() {
        return commonBean;
    }
}
