/*
 * Declares the contract for pricing and paying for credit: a model of five JSON requests, a view,
 * and an abstract presenter that starts each request.
 */
package com.solnerio.shike.contracts.ctedit;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class CreditContracts {
    public interface CreditModel extends IBaseModel {
        Observable<String> getCreditPrice(String jsonBody);
        Observable<String> getPayResult(String jsonBody);
        Observable<String> getPaySuccess(String jsonBody);
        Observable<String> getAliPayResult(String jsonBody);
        Observable<String> getIMTPayUrl(String jsonBody);
    }
    /**
     * Every callback carries an int number. One loadSuccess, one loadError and one parameter
     * supplier can therefore serve all requests, each tagged by its number.
     */
    public interface CreditView extends IBaseView {
        void loadSuccess(int number, String json);
        Map<String,String> parameter(int number);
        void loadError(int number);
    }
    public static abstract class CreditPresenter extends IBasePresenter<CreditView,CreditModel> {
        public CreditPresenter(CreditView view) {
            super(view);
        }

        public abstract void getCreditPrice();

        public abstract void getPayResult(int payStyle);

        public abstract void getPaySuccess(int number);

        public abstract void getAliPayResult(int number);

        public abstract void getIMTPayUrl(int payType);
    }
}
