/*
 * Declares the contract for fetching cash amount data. The presenter's no-argument
 * getCashAmountData pairs with the String-taking model method. The view supplies a parameter map
 * and receives either a success string or an error call.
 */
package com.solnerio.shike.contracts.getmoney;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class CashEnranceContracts {

    public interface CashEnranceView extends IBaseView{
        Map<String,String> partmenter();
        void loadSuccess(String s);
        void loadError();
    }
    public interface Model extends IBaseModel {
        Observable<String> getCashAmountData(String s);
    }

    public static abstract class Presenter extends IBasePresenter<CashEnranceView,Model>{
        public Presenter(CashEnranceView iView) {
            super(iView);
        }
        public abstract void getCashAmountData();
    }

}
