/*
 * Declares the contract for the evaluation-goods task screen. The model exposes four network calls
 * (fetch goods, wait-for-evaluation submit, copy submit, and reject-refund submit), and each takes
 * one encoded parameter string and returns the raw response as an Observable. The view supplies
 * request fields through loadInfo and gets a success callback with the response string or a bare
 * error callback. Each of the presenter's four no-argument actions corresponds to one model call.
 */
package com.solnerio.shike.contracts.evalgoodstask;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class EvalGoodsTaskContracts {
    public interface IModel extends IBaseModel {
        Observable<String> getEvalGoods(String params);
        //等待好评提交
        Observable<String> waitEvalSubmit(String params);
        //复制提交
        Observable<String> copyEvalSubmit(String params);
        //驳回返款提交
        Observable<String > submitReject(String params);

    }

    public interface EvalGoodsTaskView extends IBaseView {
        /**
         * Request fields shared by all four presenter actions, since the view has no separate
         * builder for each one.
         */
        Map<String, String> loadInfo();
        void onEvalSuccess(String result);

        /**
         * Carries no cause or request type, so the view cannot tell which of the four calls
         * failed.
         */
        void onError();
    }

    public static abstract class IPresenter extends IBasePresenter<EvalGoodsTaskView, IModel> {
        public IPresenter(EvalGoodsTaskView view) {
            super(view);
        }

        public abstract void getEvalGoodsTask();
        public abstract void waitEvalSubmit();
        public abstract void copyEvalSubmit();
        public abstract void rejectSubmit();
    }
}
