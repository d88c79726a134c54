/*
 * Defines the MVP contract for the home header, which loads four independent pieces of data:
 * banner and floating config, entrance icons, news items and the gold goods list. Each presenter
 * method follows the same path. An empty parameter map is passed through aesCodeNewApi, the
 * matching model method returns an observable from the common API, RetryFunc1 governs
 * resubscription, and the result is registered with addSubscription. A non-empty body is parsed by
 * Gson into the matching bean and given to the view's success callback. An empty body or a
 * terminal error calls the matching failure callback. The four requests share no presenter state.
 */
package com.solnerio.shike.presenter.homepage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.homepage.GoldGoodListDataBean;
import com.solnerio.shike.model.homepage.HomeConfigBean;
import com.solnerio.shike.model.homepage.HomeEntranceDataBean;
import com.solnerio.shike.model.homepage.SolnerioNewsBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;

import rx.Observable;

public class HomeHeaderContracts {
    /**
     * Each method takes the already encoded parameter string and returns the raw response body as
     * a String observable; parsing is left to the presenter.
     */
    public interface HomeHeaderModel extends IBaseModel {
        /**
         * 获取banner & 悬浮数据
         */
        Observable<String> getBannerData(String map);

        /**
         * 获取首页直达数据
         */
        Observable<String> getEntranceData(String map);

        /**
         * 获取慧生活资讯
         */
        Observable<String> getSolnerioNews(String map);

        /**
         * 拼口令金领好货
         */
        Observable<String> getGoldGoodList(String map);

    }

    /**
     * Declares one trigger per header section. None takes arguments, because each request is sent
     * with an empty parameter map.
     */
    public abstract static class HomeHeaderPresenter extends IBasePresenter<HomeHeaderView, HomeHeaderModel> {

        public HomeHeaderPresenter(HomeHeaderView view) {
            super(view);
        }

        abstract public void getBannerData();

        abstract public void getEntranceData();

        abstract public void getSolnerioNews();

        abstract public void getGoldGoodList();

    }

    /**
     * Callbacks come in success/failure pairs, one pair per request. Failure callbacks carry no
     * reason, so the view cannot tell an empty body from a network error.
     */
    public interface HomeHeaderView extends IBaseView {

        /**
         * 获取首页banner列表 & 悬浮数据 成功
         */
        void getBannerSuccess(HomeConfigBean dataBean);

        /**
         * 获取首页banner列表 & 悬浮数据 失败
         */
        void getBannerFailed();


        /**
         * 获取首页直达图标列表 成功
         */
        void getEntranceDataSuccess(HomeEntranceDataBean dataBean);

        /**
         * 获取首页直达图标列表 失败
         */
        void getEntranceDataFailed();

        /**
         * 获取慧生活资讯 成功
         */
        void getSolnerioNewsSuccess(SolnerioNewsBean dataBean);

        /**
         * 获取慧生活资讯 失败
         */
        void getSolnerioNewsFailed();

        /**
         * 拼口令金领好货 成功
         */
        void getGoldGoodListSuccess(GoldGoodListDataBean dataBean);

        /**
         * 拼口令金领好货 失败
         */
        void getGoldGoodListFailed();

    }

    /**
     * Holds no state: each method fetches the API from the RetrofitManager singleton at call time
     * and forwards the encoded string unchanged.
     */
    public static class HomeHeaderModelIMP implements HomeHeaderModel {

        @Override
        public Observable<String> getBannerData(String map) {
            return RetrofitManager.getInstance().getCommonApi().getHomeBanner(map);
        }

        @Override
        public Observable<String> getEntranceData(String map) {
            return RetrofitManager.getInstance().getCommonApi().getHomeEntranceData(map);
        }

        @Override
        public Observable<String> getSolnerioNews(String map) {
            return RetrofitManager.getInstance().getCommonApi().getSolnerioNews(map);
        }

        @Override
        public Observable<String> getGoldGoodList(String map) {
            return RetrofitManager.getInstance().getCommonApi().getGoldGoodList(map);
        }
    }

    public static class HomeHeaderPresenterIMP extends HomeHeaderContracts.HomeHeaderPresenter {


        public HomeHeaderPresenterIMP(HomeHeaderContracts.HomeHeaderView view) {
            super(view);
            // All four request methods go through this model, so it is assigned as soon as the
            // presenter is built.
            model = new HomeHeaderModelIMP();
        }

        @Override
        public void getBannerData() {
            // Same flow as the presenter in HomeDataContracts, except that the view callback takes
            // no refresh flag.
            addSubscription(model.getBannerData(aesCodeNewApi(new HashMap<>()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {

                        @Override
                        public void onNextStep(String str) {
                            if (!StringUtils.isEmpty(str)) {
                                Gson gson = new Gson();
                                // The anonymous TypeToken subclass captures HomeConfigBean as the
                                // target type. For a non-generic bean this is equivalent to
                                // passing the class literal, as getGoldGoodList does.
                                view.getBannerSuccess(gson.fromJson(str, new TypeToken<HomeConfigBean>() {
                                }.getType()));
                            } else {
                                view.getBannerFailed();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A terminal error lands here once RetryFunc1 stops resubscribing.
                            // This override does not call BaseSubscriber's own onError.
                            view.getBannerFailed();
                        }
                    }));
        }

        @Override
        public void getEntranceData() {
            // Entrance icons use the same flow, with failures reported through
            // getEntranceDataFailed.
            addSubscription(model.getEntranceData(aesCodeNewApi(new HashMap<>()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {

                        @Override
                        public void onNextStep(String str) {
                            if (!StringUtils.isEmpty(str)) {
                                Gson gson = new Gson();
                                view.getEntranceDataSuccess(gson.fromJson(str, new TypeToken<HomeEntranceDataBean>() {
                                }.getType()));
                            } else {
                                view.getEntranceDataFailed();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.getEntranceDataFailed();
                        }
                    }));
        }


        @Override
        public void getSolnerioNews() {
            // Same flow again. The view gets getSolnerioNewsFailed both for an empty body and for
            // an error after retries end.
            addSubscription(model.getSolnerioNews(aesCodeNewApi(new HashMap<>()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {

                        @Override
                        public void onNextStep(String str) {
                            if (!StringUtils.isEmpty(str)) {
                                Gson gson = new Gson();
                                view.getSolnerioNewsSuccess(gson.fromJson(str, new TypeToken<SolnerioNewsBean>() {
                                }.getType()));
                            } else {
                                view.getSolnerioNewsFailed();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.getSolnerioNewsFailed();
                        }
                    }));
        }


        @Override
        public void getGoldGoodList() {
            // Unlike the other three methods, this one gives the target type as a class literal;
            // the result is the same for this non-generic bean.
            addSubscription(model.getGoldGoodList(aesCodeNewApi(new HashMap<>()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {

                        @Override
                        public void onNextStep(String str) {
                            // StringUtils.isEmpty is the only check before parsing, so a non-empty
                            // body goes to Gson whether or not it holds the expected fields.
                            if (!StringUtils.isEmpty(str)) {
                                Gson gson = new Gson();
                                view.getGoldGoodListSuccess(gson.fromJson(str, GoldGoodListDataBean.class));
                            } else {
                                view.getGoldGoodListFailed();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.getGoldGoodListFailed();
                        }
                    }));
        }
    }
}
