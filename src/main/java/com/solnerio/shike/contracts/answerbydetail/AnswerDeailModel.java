/*
 * Implements validate by sending the parameter string to the trade API's answer_goods endpoint and
 * returning its Observable.
 */
package com.solnerio.shike.contracts.answerbydetail;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class AnswerDeailModel implements AnswerByDetailContracts.AnswerByDeailModel {
    @Override
    public Observable<String> validate(String parmenter) {
        return RetrofitManager.getInstance().getTradeApi().answer_goods(parmenter);
    }
}
