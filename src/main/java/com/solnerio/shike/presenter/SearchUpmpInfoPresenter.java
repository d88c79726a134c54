/*
 * Runs search requests for the view through the model. Each method sends aesCode of
 * view.loadSearchInfo(), so the view must set its search input before the call. Every request
 * retries through RetryFunc1 before an error reaches BaseSubscriber. Results come back as raw
 * strings, either on a shared callback or on one for the kind of search.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.searchupmpinfo.SearchInfoModel;
import com.solnerio.shike.contracts.searchupmpinfo.SearchUpmpInfoContracts;
import com.solnerio.shike.network.BaseSubscriber;

public class SearchUpmpInfoPresenter extends SearchUpmpInfoContracts.IPresenter {

    public SearchUpmpInfoPresenter(SearchUpmpInfoContracts.UpmpInfoView view) {
        super(view);
        model = new SearchInfoModel();
    }


    @Override
    public void searchCity() {
        // Shares searchHasNext with searchSubBank, so the callback alone does not tell the view
        // which of the two searches answered.
        addSubscription(model.searchCity(aesCode(view.loadSearchInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                               @Override
                               public void onNextStep(String s) {
                                   view.searchHasNext(s);
                               }
                           }
                )
        );
    }

    @Override
    public void searchSubBank() {
        addSubscription(model.searchSubBank(aesCode(view.loadSearchInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                               @Override
                               public void onNextStep(String s) {
                                   view.searchHasNext(s);
                               }
                           }
                )
        );
    }

    @Override
    public void searchBank() {
        // Answers through searchBankHasNext, which keeps bank results apart from city and sub-bank
        // ones.
        addSubscription(model.searchBank(aesCode(view.loadSearchInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                               @Override
                               public void onNextStep(String s) {
                                   view.searchBankHasNext(s);
                               }
                           }
                )
        );
    }

    @Override
    public void searchProvince() {
        // Sends the same model.searchBank request as searchBank; only the view callback,
        // searchProvinceHasNext, differs.
        addSubscription(model.searchBank(aesCode(view.loadSearchInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                               @Override
                               public void onNextStep(String s) {
                                   view.searchProvinceHasNext(s);
                               }
                           }
                )
        );
    }
}
