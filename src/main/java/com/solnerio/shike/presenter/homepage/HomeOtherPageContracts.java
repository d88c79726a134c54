/*
 * Defines an MVP contract for a category page that loads two things: sub-category and floating
 * data for a category id, and a paged goods list from the common API's getRecommendList. Both
 * presenter methods encode their parameter map with aesCodeNewApi, retry through RetryFunc1,
 * register with addSubscription and parse the body with Gson. Sub-category failures go to
 * RequestError and list failures to loadListDataError, both with the same fixed message. The list
 * request keeps a page counter in the presenter that moves forward only after a response whose
 * code is "0000".
 */
package com.solnerio.shike.presenter.homepage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.homepage.HomeSubCateBean;
import com.solnerio.shike.model.homepage.RecommendDataBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class HomeOtherPageContracts {
    /**
     * These nested types share their simple names with those in HomeListContracts but are distinct
     * types, so references must name the enclosing contract class.
     */
    public interface HomeOtherPageModel extends IBaseModel {

        /**
         * 获取分类 & 悬浮数据
         */
        Observable<String> getSubCateData(String map);

        /**
         * 获取商品列表数据
         */
        Observable<String> getGoodsListData(String map);

    }

    public abstract static class HomeOtherPagePresenter extends IBasePresenter<HomeOtherPageView, HomeOtherPageModel> {

        public HomeOtherPagePresenter(HomeOtherPageView view) {
            super(view);
        }

        abstract public void getSubCateData(String id);

        abstract public void getGoodsListData(boolean isRefresh);

    }

    /**
     * listParameter returns a raw Map, and the presenter assigns it to Map<String,String>
     * unchecked, so the view must fill it with string keys and values.
     */
    public interface HomeOtherPageView extends IBaseView {

        /**
         * 获取分类 & 悬浮数据 成功
         */
        void getSubCateData(HomeSubCateBean dataBean);

        /**
         * 获取分类 & 悬浮数据 失败
         */
        void RequestError(String error);

        /**
         * 商品列表成功
         */
        void loadListDataSuccess(RecommendDataBean dataBean, boolean isRefresh);

        /**
         * 商品列表失败
         */
        void loadListDataError(String code);

        /**
         * 上层参数
         */
        Map listParameter();
    }

    public static class HomeOtherPageModelImp implements HomeOtherPageModel {

        @Override
        public Observable<String> getSubCateData(String map) {
            return RetrofitManager.getInstance().getCommonApi().getSubCateData(map);
        }

        @Override
        public Observable<String> getGoodsListData(String map) {
            return RetrofitManager.getInstance().getCommonApi().getRecommendList(map);
        }
    }

    public static class HomeOtherPagePresenterImp extends HomeOtherPagePresenter {

        int page = 1;

        public HomeOtherPagePresenterImp(HomeOtherPageView view) {
            super(view);
            model = new HomeOtherPageModelImp();
        }

        @Override
        public void getSubCateData(String id) {
            Map<String, String> map = new HashMap<>();
            // The category id is the only parameter. A null id is stored as a null value, since
            // HashMap accepts one.
            map.put("cateId", id);
            addSubscription(model.getSubCateData(aesCodeNewApi(map))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {

                        @Override
                        public void onNextStep(String str) {
                            if (!StringUtils.isEmpty(str)) {
                                Gson gson = new Gson();
                                // Although it is named like a request, this view method is the
                                // success callback that receives the parsed HomeSubCateBean.
                                view.getSubCateData(gson.fromJson(str, new TypeToken<HomeSubCateBean>() {
                                }.getType()));
                            } else {
                                view.RequestError("网络出错，请稍后再试");
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.RequestError("网络出错，请稍后再试");
                        }
                    }));
        }

        @Override
        public void getGoodsListData(final boolean isRefresh) {
            // The view's map is modified in place, so its page entry always holds the latest
            // requested page.
            Map<String,String> map = view.listParameter();
            // A refresh sends page 0, and a successful refresh then sets the counter to 2. A
            // refresh followed by two load-mores therefore sends pages 0, 2 and 3.
            map.put("page", String.format("%d", isRefresh ? 0 : page));
            addSubscription(model.getGoodsListData(aesCodeNewApi(map))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {

                        @Override
                        public void onNextStep(String str) {
                            if (!StringUtils.isEmpty(str)) {
                                Gson gson = new Gson();
                                RecommendDataBean dataBean = gson.fromJson(str, RecommendDataBean.class);
                                // Only code "0000" counts as success. The page counter advances
                                // after the view callback, and other codes leave it unchanged, so
                                // the same page is requested again.
                                if (dataBean.getCode().equals("0000")) {
                                    view.loadListDataSuccess(dataBean, isRefresh);
                                    if (isRefresh) {
                                        page = 2;
                                    } else {
                                        page += 1;
                                    }
                                } else {
                                    view.loadListDataError("网络出错，请稍后再试");
                                }

                            } else {
                                view.loadListDataError("网络出错，请稍后再试");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadListDataError("网络出错，请稍后再试");
                        }
                    }));
        }
    }
}
