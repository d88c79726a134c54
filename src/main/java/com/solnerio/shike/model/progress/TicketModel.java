/*
 * Wraps one TradeBean given at construction; there is no setter, so the reference stays fixed.
 */
package com.solnerio.shike.model.progress;

import com.solnerio.shike.model.TradeBean;

public class TicketModel {
    private TradeBean tradeBean;

    public TicketModel(TradeBean tradeBean) {
        this.tradeBean = tradeBean;
    }

    public TradeBean getTradeBean() {
        return tradeBean;
    }
}
