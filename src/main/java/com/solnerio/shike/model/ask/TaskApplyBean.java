/*
 * Holds a reply whose data payload is parsed straight into a TradeBean.
 */
package com.solnerio.shike.model.ask;

import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.TradeBean;

public class TaskApplyBean extends BasicBean {
    private TradeBean data;

    public TradeBean getData() {
        return data;
    }
}
