/*
 * Defines an MVP contract for loading the home banner and floating data, along with its model and
 * presenter implementations. The presenter sends an empty parameter map through aesCodeNewApi and
 * asks the model for the banner observable, which comes from the common API's getHomeBanner. A
 * non-empty response string is parsed with Gson into HomeConfigBean and passed to the view with
 * the caller's isRefresh flag unchanged. An empty body or a terminal error goes to
 * getBannerFailed.
 */
package com.solnerio.shike.presenter.homepage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.homepage.HomeConfigBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;

import rx.Observable;

public class HomeDataContracts {
    public interface HomeDataModel extends IBaseModel {
        /**
         * 获取banner & 悬浮数据
         */
        Observable<String> getBannerData(String map);

    }

    /**
     * Binds the view and model types for IBasePresenter; the concrete subclass supplies the model
     * and the request logic.
     */
    public abstract static class HomeDataPresenter extends IBasePresenter<HomeDataView, HomeDataModel> {

        public HomeDataPresenter(HomeDataView view) {
            super(view);
        }

        abstract public void getBannerData(boolean isRefresh);

    }

    public interface HomeDataView extends IBaseView {

        /**
         * 获取首页banner列表 & 悬浮数据 成功
         */
        void getBannerSuccess(HomeConfigBean dataBean, boolean isRefresh);

        /**
         * 获取首页banner列表 & 悬浮数据 失败
         */
        void getBannerFailed();
    }

    public static class HomeDataModelIMP implements HomeDataContracts.HomeDataModel {

        @Override
        public Observable<String> getBannerData(String map) {
            return RetrofitManager.getInstance().getCommonApi().getHomeBanner(map);
        }
    }

    public static class HomeDataPresenterIMP extends HomeDataPresenter {


        public HomeDataPresenterIMP(HomeDataView view) {
            super(view);
            // Sets the inherited model field, which getBannerData uses for its request.
            model = new HomeDataModelIMP();
        }

        @Override
        public void getBannerData(final boolean isRefresh) {
            // No request parameters are needed, so an empty map goes through aesCodeNewApi.
            // retryWhen resubscribes as RetryFunc1 decides before any error reaches onError, and
            // the subscription is registered through addSubscription.
            addSubscription(model.getBannerData(aesCodeNewApi(new HashMap<>()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {

                        @Override
                        public void onNextStep(String str) {
                            if (!StringUtils.isEmpty(str)) {
                                Gson gson = new Gson();
                                view.getBannerSuccess(gson.fromJson(str, new TypeToken<HomeConfigBean>() {
                                }.getType()), isRefresh);
                            } else {
                                view.getBannerFailed();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.getBannerFailed();
                        }
                    }));
        }


    }
}
