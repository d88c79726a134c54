/*
 * Sends a cancel request for a task and reports the result to a view. The presenter reads a
 * parameter map from the view, hands it to the inherited aesCodeNewApi and gives the resulting
 * string to the model, which calls askCancel on the common Retrofit API. The returned Observable
 * is subscribed through addSubscription. The outcome reaches the view as loadListDataSuccess with
 * the parsed BasicBean, or as loadDataError with a message.
 */
package com.solnerio.shike.presenter.progress;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class ProgressOtherTypeCancelTaskContracts {
    /**
     * The screen side of the contract: it supplies the request map and receives either the parsed
     * response or an error text.
     */
    public interface ProgressOtherTypeCancelTaskView extends IBaseView{
        Map<String,String> getCancelTaskParameter();
        void loadListDataSuccess(BasicBean detailData);
        void loadDataError(String errorMsg);

    }
    /**
     * The abstract presenter is bound to this file's view and model interfaces. Callers use only
     * cancelTask.
     */
    public static abstract class  ProgressOtherTypeCancelTaskPresenter extends IBasePresenter<ProgressOtherTypeCancelTaskView,ProgressOtherTypeCancelTaskModel>{
        public ProgressOtherTypeCancelTaskPresenter(ProgressOtherTypeCancelTaskView view) {
            super(view);
        }
        public abstract void cancelTask();
    }
    public interface ProgressOtherTypeCancelTaskModel extends IBaseModel{
        Observable<String> getGoodsListData(String params);
    }

    public static class ProgressOtherTypeCancelTaskPresenterImp extends ProgressOtherTypeCancelTaskPresenter{
        public ProgressOtherTypeCancelTaskPresenterImp(ProgressOtherTypeCancelTaskView view) {
            super(view);
            // The model is created in the constructor, so each presenter instance uses
            // ProgressOtherTypeCancelTaskModelImp for its request.
            this.model = new ProgressOtherTypeCancelTaskModelImp();
        }



        @Override
        public void cancelTask() {
            // The parameters are read from the view on every call, then passed through
            // aesCodeNewApi before sending.
            // Errors first go through RetryFunc1, so onError only sees failures it does not retry.
            addSubscription(model.getGoodsListData(aesCodeNewApi(view.getCancelTaskParameter()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String response) {

                            if (!StringUtils.isEmpty(response)){
                                BasicBean cancelTaskData=new Gson().fromJson(response, BasicBean.class);
                                // Only the response code "0000" leads to the success callback. Any
                                // other code shows the server's own message through loadDataError.
                                if (cancelTaskData.getCode().equals("0000")){
                                    view.loadListDataSuccess(cancelTaskData);
                                }else {
                                    view.loadDataError(cancelTaskData.getMessage());
                                }
                            }else {
                                // An empty body is reported with the same fixed network-error text
                                // that onError uses.
                                view.loadDataError("网络出错，请稍后再试");
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadDataError("网络出错，请稍后再试");

                        }
                    }));
        }
    }

    public static class ProgressOtherTypeCancelTaskModelImp implements ProgressOtherTypeCancelTaskModel{

        @Override
        public Observable<String> getGoodsListData(String params) {
            // Behind getGoodsListData the request made is askCancel. The model does nothing except
            // delegate to the shared Retrofit API.
            return RetrofitManager.getInstance().getCommonApi().askCancel(params);
        }
    }
}
