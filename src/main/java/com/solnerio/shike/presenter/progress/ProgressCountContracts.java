/*
 * Fetches progress count data and hands it to a view together with a type string chosen by the
 * caller. The presenter sends an empty parameter map through aesCodeNewApi to the common API via
 * the model, parses the JSON reply into ProgressCountBean, and treats a code of "0000" as success.
 * The type argument never reaches the request. The subscriber captures it and returns it unchanged
 * to loadListDataSuccess, so the view gets back the same type it asked with.
 */
package com.solnerio.shike.presenter.progress;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.progress.ProgressCountBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;

import rx.Observable;

public class ProgressCountContracts {
    public interface ProgressCountView extends IBaseView {
        void loadProgressListDataError(String message);

        /**
         * Receives the parsed bean and the exact type string that was passed to getCountData.
         */
        public void loadListDataSuccess(ProgressCountBean respone, String type);
    }

    public interface ProgressCountModel extends IBaseModel {
        Observable<String> getCountData(String data);
    }

    public static abstract class ProgressCountPresenter extends IBasePresenter<ProgressCountView, ProgressCountModel> {
        public ProgressCountPresenter(ProgressCountView view) {
            super(view);
        }

        public abstract void getCountData(String type);
    }

    public static class ProgressCountModelImp implements ProgressCountModel {

        @Override
        public Observable<String> getCountData(String data) {
            return RetrofitManager.getInstance().getCommonApi().getProgressCount(data);
        }
    }

    public static class ProgressCountPresenterImp extends ProgressCountPresenter {
        public ProgressCountPresenterImp(ProgressCountView view) {
            super(view);
            model = new ProgressCountModelImp();
        }

        @Override
        public void getCountData(String type) {
            // A new empty map is built for every call, so no view state or paging goes into the
            // request.
            addSubscription(model.getCountData(aesCodeNewApi(new HashMap<>()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String json) {
                            if (!StringUtils.isEmpty(json)){
                                ProgressCountBean countBean = new Gson().fromJson(json, ProgressCountBean.class);
                                // All three failure paths (a non-success code, an empty body and a
                                // stream error) send the same fixed network-error message, and the
                                // server's message is not forwarded.
                                if(countBean.getCode().equals("0000")){
                                    view.loadListDataSuccess(countBean, type);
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
