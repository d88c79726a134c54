/*
 * Wraps one PrizeResBean, fixed at construction and exposed only through its getter.
 */
package com.solnerio.shike.event;

import com.solnerio.shike.model.progress.PrizeResBean;

public class PrizeEvent {
    private PrizeResBean prize_res;

    public PrizeEvent(PrizeResBean prize_res) {
        this.prize_res = prize_res;
    }

    public PrizeResBean getPrize_res() {
        return prize_res;
    }

}
