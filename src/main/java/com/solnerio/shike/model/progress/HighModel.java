/*
 * Wraps one TradeBean as a BaseBean; the constructor stores the given reference, null included,
 * and nothing can replace it later.
 */
package com.solnerio.shike.model.progress;

import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.model.TradeBean;

public class HighModel implements BaseBean {

    private TradeBean tradeBean;

    public HighModel(TradeBean tradeBean) {
        this.tradeBean = tradeBean;
    }

    public TradeBean getTradeBean() {
        return tradeBean;
    }
}
