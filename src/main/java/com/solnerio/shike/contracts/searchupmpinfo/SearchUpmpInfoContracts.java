/*
 * Contract for a search screen covering province, city, bank and sub-bank. The view supplies one
 * parameter map, the presenter has one no-argument method per search, and results come back
 * through three string callbacks on the view.
 */
package com.solnerio.shike.contracts.searchupmpinfo;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class SearchUpmpInfoContracts {
    public interface UpmpInfoView extends IBaseView {
        Map<String, String> loadSearchInfo();

        /**
         * There are three result callbacks for four searches, so at least one callback serves more
         * than one search.
         */
        void searchHasNext(String result);

        void searchProvinceHasNext(String result);

        void searchBankHasNext(String result);
    }

    public interface IModel extends IBaseModel {
        Observable<String> searchCity(String string);

        Observable<String> searchSubBank(String string);

        Observable<String> searchBank(String string);
    }

    public static abstract class IPresenter extends IBasePresenter<UpmpInfoView, IModel> {
        public IPresenter(UpmpInfoView mView) {
            super(mView);
        }

        /**
         * The model declares city, sub-bank and bank calls only, with no province call.
         */
        public abstract void searchProvince();

        public abstract void searchCity();

        public abstract void searchSubBank();

        public abstract void searchBank();
    }
}
