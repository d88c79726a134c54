/*
 * Loads the hot search keyword list the same way the hot search data contract loads its list, but
 * the request carries no view-supplied parameters. The reply is parsed into HotSearchKeyWordsBean,
 * and code "0000" decides between loadKeyWordsDataSuccess and loadKeyWordsDataError. Empty
 * replies, other codes and errors all produce one fixed message.
 */
package com.solnerio.shike.presenter;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.HotSearchKeyWordsBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;

import rx.Observable;

/**
 * 热搜记录
 */

public class HotSearchKeyWordsContracts {

    public static abstract class HotSearchKeyWordsPresenter extends com.solnerio.shike.base.IBasePresenter<HotSearchKeyWordsView, HotSearchKeyWordsModel> {

        public HotSearchKeyWordsPresenter(HotSearchKeyWordsView hotSearchKeyWordsView) {
            super(hotSearchKeyWordsView);
        }

       /**
        * isRefresh only travels with the result to the view; it does not change the request.
        */
       public abstract void getHotSearchKeyWordsData(boolean isRefresh);
    }

    public interface HotSearchKeyWordsModel extends IBaseModel {
        Observable<String> getHotSearchKeyWordsData(String param);
    }

    public interface HotSearchKeyWordsView extends IBaseView {
        void loadKeyWordsDataSuccess(HotSearchKeyWordsBean result, boolean isRefresh);

        void loadKeyWordsDataError(String msg);

    }

    public static class HotSearchKeyWordsPresenterImp extends HotSearchKeyWordsPresenter {

        public HotSearchKeyWordsPresenterImp(HotSearchKeyWordsView hotSearchKeyWordsView) {
            super(hotSearchKeyWordsView);
            model = new HotSearchKeyWordsModelImp();
        }

        @Override
        public void getHotSearchKeyWordsData(boolean isRefresh) {
            // An empty HashMap goes through aesCodeNewApi, so every call sends the same parameters
            // and isRefresh is the only thing that varies between calls.
            addSubscription(model.getHotSearchKeyWordsData(aesCodeNewApi(new HashMap()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String result) {
                            if (!StringUtils.isEmpty(result)) {
                                // Gson turns the non-empty reply into a bean whose code field is
                                // checked next; the bean is passed to the view unchanged.
                                HotSearchKeyWordsBean hotSearchKeyWordsBean = new Gson().fromJson(result, HotSearchKeyWordsBean.class);
                                if (hotSearchKeyWordsBean.getCode().equals("0000")) {
                                    view.loadKeyWordsDataSuccess(hotSearchKeyWordsBean, isRefresh);
                                } else {
                                    view.loadKeyWordsDataError("网络出错，请稍后再试");
                                }
                            } else {
                                view.loadKeyWordsDataError("网络出错，请稍后再试");
                            }
                        }

                        // super.onError runs first, then the view gets the same message used for
                        // empty replies and bad codes.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.loadKeyWordsDataError("网络出错，请稍后再试");
                        }
                    }));
        }
    }

    public static class HotSearchKeyWordsModelImp implements HotSearchKeyWordsModel {

        @Override
        public Observable<String> getHotSearchKeyWordsData(String param) {
            return RetrofitManager.getInstance().getCommonApi().getHotSearchKeyWords(param);
        }
    }
}
