/*
 * Carries a single TradeBean, set once in the constructor and read back through getTradeBean; it
 * implements BaseBean and adds no behaviour.
 */
package com.solnerio.shike.model.progress;

import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.model.TradeBean;

public class WinGoldenModel implements BaseBean {
    private TradeBean tradeBean;

    public WinGoldenModel(TradeBean tradeBean){
        this.tradeBean = tradeBean;
    }

    public TradeBean getTradeBean() {
        return tradeBean;
    }


}
