/*
 * Wraps one TradeBean, returned by getPrizeBean, as a BaseBean; the constructor stores it
 * unchecked and there is no setter.
 */
package com.solnerio.shike.model.progress;

import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.model.TradeBean;

public class NormalTaskModel implements BaseBean {

    private TradeBean prizeBean;

    public NormalTaskModel(TradeBean prizeBean) {
        this.prizeBean = prizeBean;
    }

    public TradeBean getPrizeBean() {
        return prizeBean;
    }
}
