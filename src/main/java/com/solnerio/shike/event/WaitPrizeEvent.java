/*
 * Wraps a TradeBean list. The constructor keeps the given reference, so later changes to that list
 * show through the getter.
 */
package com.solnerio.shike.event;

import com.solnerio.shike.model.TradeBean;

import java.util.ArrayList;

public class WaitPrizeEvent {
    private ArrayList<TradeBean> waiting_res;

    public WaitPrizeEvent(ArrayList<TradeBean> waiting_res) {
        this.waiting_res = waiting_res;
    }

    public ArrayList<TradeBean> getWaiting_res() {
        return waiting_res;
    }

}
