/*
 * Defines the seller-show submission contract. The view supplies a submit map, toggles a progress
 * bar and gets a URL on success. It also has void callbacks that receive style, measurements,
 * weight and birthday values. The model sends one JSON string, and the presenter declares a single
 * no-argument sellerShow action.
 */
package com.solnerio.shike.contracts.SellerShow;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class SellerContracts {
    public interface SellerView extends IBaseView {
        void loadSuccess(String url);

        Map<String, String> getSubmitInfo();

        /**
         * Despite the get prefix, these methods return nothing; they take values in, so they act
         * as setters or notifications on the view.
         */
        void getStyle(String id, String value);

        void getBWH(String bust, String waist, String hip);

        /**
         * The int s argument is passed alongside weight and unit with no further meaning defined
         * here.
         */
        void getWeight(String weight, String wunit, int s);

        void getBriday(String edtUserBriday);

        void showProgressBar();

        void hideProgressbar();
    }
    /**
     * SellerShowModel in this package implements this interface.
     */
    public interface SelllerModel extends IBaseModel {
        Observable<String> getsellerShow(String json);
    }

    public static abstract class SellerShowPresenter extends IBasePresenter<SellerView, SelllerModel> {

        public SellerShowPresenter(SellerView baseView) {
            super(baseView);
        }
        public abstract void sellerShow();
    }

}
