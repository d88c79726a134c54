/*
 * Fetches the progress filter configuration and gives it to a view. The presenter sends an empty
 * parameter map through aesCodeNewApi to the common API via the model. It parses the JSON reply
 * into ProgressFilterConfigBean and calls loadFilterConfigDataSuccess only when the code is
 * "0000". Failures go to loadFilterConfigDataError with a fixed message that depends on where the
 * request failed.
 */
package com.solnerio.shike.presenter.progress;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.progress.ProgressFilterConfigBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;

import rx.Observable;

public class ProgressFilterConfigContracts {
    public interface ProgressFilterConfigView extends IBaseView {
        void loadFilterConfigDataError(String message);

        public void loadFilterConfigDataSuccess(ProgressFilterConfigBean respone);
    }

    public interface ProgressFilterConfigModel extends IBaseModel {
        Observable<String> getFilterConfig(String data);
    }

    public static abstract class ProgressFilterConfigPresenter extends IBasePresenter<ProgressFilterConfigView, ProgressFilterConfigModel> {
        public ProgressFilterConfigPresenter(ProgressFilterConfigView view) {
            super(view);
        }

        /**
         * Takes no arguments and builds a new empty map each time, so the result does not depend
         * on any view state.
         */
        public abstract void getFilterConfigData();
    }

    public static class ProgressFilterConfigModelImp implements ProgressFilterConfigModel {

        @Override
        public Observable<String> getFilterConfig(String data) {
            return RetrofitManager.getInstance().getCommonApi().getProgressFilterConfig(data);
        }
    }

    public static class ProgressFilterConfigPresenterImp extends ProgressFilterConfigPresenter {
        public ProgressFilterConfigPresenterImp(ProgressFilterConfigView view) {
            super(view);
            model = new ProgressFilterConfigModelImp();
        }


        @Override
        public void getFilterConfigData() {
            addSubscription(model.getFilterConfig(aesCodeNewApi(new HashMap<>()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String json) {
                            if (!StringUtils.isEmpty(json)){
                                ProgressFilterConfigBean progressFilterConfigBean = new Gson().fromJson(json, ProgressFilterConfigBean.class);
                               // The three failure paths use different fixed messages: one for a
                               // non-success code, one for an empty body, and a general network
                               // message in onError. The view can show which step failed without
                               // reading the reply.
                               if(progressFilterConfigBean.getCode().equals("0000")){
                                   view.loadFilterConfigDataSuccess(progressFilterConfigBean);
                               }else{
                                   view.loadFilterConfigDataError("获取筛选数据错误，请稍后再试");
                               }
                            }else{
                                view.loadFilterConfigDataError("筛选数据为空，请稍后再试");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Reached for errors that are still raised after retryWhen has applied
                            // RetryFunc1.
                            view.loadFilterConfigDataError("网络出错，请稍后再试");
                        }
                    }));
        }
    }
}
