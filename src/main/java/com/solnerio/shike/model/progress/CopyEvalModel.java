/*
 * Wraps one TradeBean, held in eval_passed_re, under the BaseBean type; the reference is kept as
 * passed and has no setter.
 */
package com.solnerio.shike.model.progress;

import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.model.TradeBean;

public class CopyEvalModel implements BaseBean {
    private TradeBean eval_passed_re;

    public CopyEvalModel(TradeBean eval_passed_re) {
        this.eval_passed_re = eval_passed_re;
    }

    public TradeBean getEval_passed_re() {
        return eval_passed_re;
    }
}
