/*
 * Defines an MVP contract for a paged goods list loaded from the common API's getHomeList. The
 * view supplies the base query parameters through listParameter. The presenter adds a page number,
 * encodes the map with aesCodeNewApi and requests the list. A response whose code is "0000" goes
 * to the view with the isRefresh flag and advances the presenter's page counter. Any other code,
 * an empty body or an error reports a fixed network error message.
 */
package com.solnerio.shike.presenter.homepage;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.homepage.HomeListBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class HomeListContracts {
    public interface HomeOtherPageModel extends IBaseModel {

        /**
         * 获取商品列表数据
         */
        Observable<String> getGoodsListData(String map);

    }

    public abstract static class HomeOtherPagePresenter extends IBasePresenter<HomeOtherPageView, HomeOtherPageModel> {

        public HomeOtherPagePresenter(HomeOtherPageView view) {
            super(view);
        }

        abstract public void getGoodsListData(boolean isRefresh);

    }

    public interface HomeOtherPageView extends IBaseView {

        /**
         * 商品列表成功
         */
        void loadListDataSuccess(HomeListBean dataBean, boolean isRefresh);

        /**
         * 商品列表失败
         */
        void loadListDataError(String code);

        /**
         * 上层参数
         */
        Map<String, String> listParameter();
    }

    public static class HomeOtherPageModelImp implements HomeOtherPageModel {

        @Override
        public Observable<String> getGoodsListData(String map) {
            return RetrofitManager.getInstance().getCommonApi().getHomeList(map);
        }
    }

    public static class HomeOtherPagePresenterImp extends HomeOtherPagePresenter {

        /**
         * Next page to request on a load-more call. It starts at 1 and changes only after a
         * successful response, so a failed load-more asks for the same page again.
         */
        int page = 1;

        public HomeOtherPagePresenterImp(HomeOtherPageView view) {
            super(view);
            model = new HomeOtherPageModelImp();
        }

        @Override
        public void getGoodsListData(final boolean isRefresh) {
            // The view's map is modified in place: the page entry is written into whatever object
            // listParameter returns.
            Map<String, String> map = view.listParameter();
            // A refresh always requests page 1; otherwise the stored counter is used. For example,
            // after a refresh and two successful load-mores (pages 2 and 3), the next request is
            // page 4.
            map.put("page", String.format("%d", isRefresh ? 1 : page));
            addSubscription(model.getGoodsListData(aesCodeNewApi(map))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {

                        @Override
                        public void onNextStep(String str) {
                            if (!StringUtils.isEmpty(str)) {
                                Gson gson = new Gson();
                                HomeListBean dataBean = gson.fromJson(str, HomeListBean.class);
                                if (dataBean.getCode().equals("0000")) {
                                    view.loadListDataSuccess(dataBean, isRefresh);
                                    if (isRefresh) {
                                        // A refresh delivered page 1, so the next load-more must
                                        // ask for page 2. Setting the value directly also discards
                                        // any count left from earlier paging.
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
