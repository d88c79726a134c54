/*
 * Requests data from getOtherTypeTaskTab on the common Retrofit API and delivers the parsed
 * OtherTypeTaskTabBean to a view. The presenter reads the view's parameter map, passes it through
 * the inherited aesCodeNewApi and subscribes to the model's Observable through addSubscription. It
 * keeps no state between calls. The isLoadMore argument only travels back to the view.
 */
package com.solnerio.shike.presenter.progress;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.progress.OtherTypeTaskTabBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class ProgressOtherTypeTaskTabContracts {
    /**
     * The screen side of the contract: getParames supplies the request map, and the two callbacks
     * receive either the parsed bean with the caller's flag or an error text.
     */
    public interface ProgressOtherTypeTaskTabView extends IBaseView {
        Map<String, String> getParames();

        void loadListDataSuccess(OtherTypeTaskTabBean detailData,boolean isRefresh);

        void loadProgressListDataError(String errorMsg);

    }

    /**
     * The abstract presenter is bound to this file's view and model interfaces. Callers use
     * getProgressListData.
     */
    public static abstract class ProgressOtherTypeTaskPresenter extends IBasePresenter<ProgressOtherTypeTaskTabView, ProgressOtherTypeTaskModel> {
        public ProgressOtherTypeTaskPresenter(ProgressOtherTypeTaskTabView view) {
            super(view);
        }
        public abstract void getProgressListData(boolean isLoadMore);
    }

    /**
     * This model interface and its implementation have the same simple names as types nested in
     * ProgressOtherTypeTaskListContracts. Code that uses both must qualify them with the outer
     * class.
     */
    public interface ProgressOtherTypeTaskModel extends IBaseModel {
        Observable<String> getGoodsListData(String params);
    }

    public static class ProgressOtherTypeTaskModelImp implements ProgressOtherTypeTaskModel {

        @Override
        public Observable<String> getGoodsListData(String params) {
            return RetrofitManager.getInstance().getCommonApi().getOtherTypeTaskTab(params);
        }
    }

    public static class ProgressOtherTypeTaskPresenterImp extends ProgressOtherTypeTaskPresenter {
        public ProgressOtherTypeTaskPresenterImp(ProgressOtherTypeTaskTabView view) {
            super(view);
            this.model = new ProgressOtherTypeTaskModelImp();
        }




        @Override
        public void getProgressListData(boolean isLoadMore) {
            // The map is sent as the view supplies it. No page number is added here.
            // Errors pass through RetryFunc1 first. Only the failures it gives up on reach
            // onError.
            addSubscription(model.getGoodsListData(aesCodeNewApi(view.getParames()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String response) {

                            if (!StringUtils.isEmpty(response)){
                                OtherTypeTaskTabBean detailData=new Gson().fromJson(response, OtherTypeTaskTabBean.class);
                                // Only the code "0000" counts as success. Any other code forwards
                                // the server's message.
                                if (detailData.getCode().equals("0000")){
                                    // The isLoadMore flag reaches the view as its isRefresh
                                    // argument. Nothing else in this presenter reads it.
                                    view.loadListDataSuccess(detailData,isLoadMore);

                                }else {
                                    view.loadProgressListDataError(detailData.getMessage());
                                }

                            }else {
                                // An empty body is reported with the same fixed network-error text
                                // as onError.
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
