/*
 * Wraps one TradeBean, fixed at construction with no setter, as a BaseBean for code that takes
 * that interface.
 */
package com.solnerio.shike.model.progress;

import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.model.TradeBean;

public class WaitEvalModel implements BaseBean {
    private TradeBean eval_re;

    public WaitEvalModel(TradeBean eval_re) {
        this.eval_re = eval_re;
    }

    public TradeBean getEval_re() {
        return eval_re;
    }
}
