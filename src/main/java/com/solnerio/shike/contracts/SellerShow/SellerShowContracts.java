/*
 * Defines the seller-show list contract: a parameter map and URL-or-error callbacks on the view,
 * one JSON call on the model, and one no-argument fetch on the presenter.
 */
package com.solnerio.shike.contracts.SellerShow;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class SellerShowContracts {
    public interface SellerShowView extends IBaseView {
        Map<String, String> getParameter();

        void loadSuccess(String url);

        void loadError();
    }

    public interface SellerShowModel extends IBaseModel {
        Observable<String> getSellerShow(String json);
    }

    /**
     * Inside this class, SellerShowModel refers to the nested interface, not to the package-level
     * class of the same name.
     */
    public static abstract class SellerShowListPresenter extends IBasePresenter<SellerShowView, SellerShowModel> {

        public SellerShowListPresenter(SellerShowView baseView) {
            super(baseView);
        }
        public abstract void getSellerShowInfo();
    }
}
