/*
 * Model for the credit-member and payment screens. It forwards each JSON string to an API call and
 * returns the Observable. Four calls go to the trade API and one goes to the person API.
 */
package com.solnerio.shike.contracts.CreditMember;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class CreditMemberModel implements MemberContracts.CreditMemberModel {
    @Override
    public Observable<String> CreditMember(String json) {
        return RetrofitManager.getInstance().getTradeApi().getMember(json);
    }

    @Override
    public Observable<String> checkPaySvip(String json) {
        return RetrofitManager.getInstance().getTradeApi().checkPaySvip(json);
    }

    @Override
    public Observable<String> getIMTPayUrl(String json) {
        return RetrofitManager.getInstance().getTradeApi().getIMTPayUrl(json);
    }

    /**
     * Pay-result lookups use the person API's getAliPayResult, unlike the other methods here.
     */
    @Override
    public Observable<String> getPayResult(String json) {
        return RetrofitManager.getInstance().getPersonApi().getAliPayResult(json);
    }

    /**
     * Pay success is checked through the trade API's getWeinxinPaySuccess endpoint.
     */
    @Override
    public Observable<String> getPaySuccess(String json) {
        return RetrofitManager.getInstance().getTradeApi().getWeinxinPaySuccess(json);
    }
}
