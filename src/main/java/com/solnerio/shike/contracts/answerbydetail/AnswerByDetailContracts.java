/*
 * Defines the answer-detail validation contract. The view supplies parameters, shows or hides a
 * dialog, and receives a URL with an order number or an error message. The model validates from
 * one string.
 */
package com.solnerio.shike.contracts.answerbydetail;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class AnswerByDetailContracts {
    public interface AnswerByDeailView extends IBaseView {

        Map<String, String> partmenter();

        void loadSuccess(String url, String ordersn);

        /**
         * Unlike the apply contract, the error callback here carries a message string.
         */
        void loadError(String message);

        void showDialog();

        void hideDialog();
    }
    public interface AnswerByDeailModel extends IBaseModel {
        Observable<String> validate(String parmenter);
    }

    public static abstract class AnswerByDeailPersenter extends IBasePresenter<AnswerByDeailView, AnswerByDeailModel> {

        public AnswerByDeailPersenter(AnswerByDeailView baseView) {
            super(baseView);
        }

        public abstract void validate();
    }
}
