/*
 * Wraps one TradeBean under the BaseBean type and adds no methods of its own; the reference is
 * kept as passed, with no setter.
 */
package com.solnerio.shike.model.progress;

import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.model.TradeBean;

public class FollowModel implements BaseBean {
    private TradeBean tradeBean;

    public FollowModel(TradeBean tradeBean) {
        this.tradeBean = tradeBean;
    }

    public TradeBean getTradeBean() {
        return tradeBean;
    }
}
