/*
 * Loads the progress evaluation list and reports it to a view. The presenter sends an empty
 * parameter map through aesCodeNewApi to the common API via the model, parses the JSON reply into
 * EvaluateListBean, and calls loadListDataSuccess only when the code is "0000". The isRefresh flag
 * is not part of the request and is only handed back with the result. There is no page counter, so
 * refresh and load-more calls send the same parameters.
 */
package com.solnerio.shike.presenter.progress;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.progress.EvaluateListBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;

import rx.Observable;

public class ProgressEvaluateContracts {
    public interface ProgressEvaluateView extends IBaseView {
        void loadProgressListDataError(String message);

        /**
         * isRefresh is the value given to getProgressListData, passed back unchanged.
         */
        public void loadListDataSuccess(EvaluateListBean respone, boolean isRefresh);
    }

    public interface ProgressEvaluateModel extends IBaseModel {
        /**
         * Named getGoodsListData, but the implementation below calls getProgressEvaluateList on
         * the common API.
         */
        Observable<String> getGoodsListData(String data);
    }

    public static abstract class ProgressEvaluatePresenter extends IBasePresenter<ProgressEvaluateView, ProgressEvaluateModel> {
        public ProgressEvaluatePresenter(ProgressEvaluateView view) {
            super(view);
        }

        public abstract void getProgressListData(boolean isRefresh);
    }

    public static class ProgressEvaluateModelImp implements ProgressEvaluateModel {

        @Override
        public Observable<String> getGoodsListData(String data) {
            return RetrofitManager.getInstance().getCommonApi().getProgressEvaluateList(data);
        }
    }

    public static class ProgressEvaluatePresenterImp extends ProgressEvaluatePresenter {
        public ProgressEvaluatePresenterImp(ProgressEvaluateView view) {
            super(view);
            model = new ProgressEvaluateModelImp();
        }

        @Override
        public void getProgressListData(boolean isRefresh) {
            // A new empty map is built for each call, so nothing from the view goes into the
            // request.
            addSubscription(model.getGoodsListData(aesCodeNewApi(new HashMap<>()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String json) {
                            if (!StringUtils.isEmpty(json)){
                                EvaluateListBean progressListBean = new Gson().fromJson(json, EvaluateListBean.class);
                                // Every failure path, including a non-success code, sends the same
                                // fixed network-error message, and the server's own message is
                                // dropped.
                                if(progressListBean.getCode().equals("0000")){
                                    view.loadListDataSuccess(progressListBean, isRefresh);
                                }else{
                                    view.loadProgressListDataError("网络出错，请稍后再试");
                                }
                            }else{
                                view.loadProgressListDataError("网络出错，请稍后再试");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressListDataError("网络出错，请稍后再试");
                        }
                    }));
        }
    }
}
