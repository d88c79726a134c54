/*
 * Loads the hot search list. The view supplies a parameter map, which is passed through
 * aesCodeNewApi and sent with getHotSearchList by HotSearchDataModelImp, with retries from
 * RetryFunc1. The reply is parsed with Gson into HotSearchListBean. Only a non-empty reply whose
 * code is "0000" reaches loadHotSearchListDataSuccess; an empty reply, any other code, or an error
 * all produce the same message through loadHotSearchListDataError.
 */
package com.solnerio.shike.presenter;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.HotSearchListBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class HotSearchDataContracts {

    public static abstract class HotSearchDataPresenter extends com.solnerio.shike.base.IBasePresenter<HotSearchDataView, HotSearchDataModel> {

        public HotSearchDataPresenter(HotSearchDataView hotSearchDataView) {
            super(hotSearchDataView);
        }

       /**
        * isRefresh is not sent to the server; it is only handed back with the result so the view
        * knows which kind of load it asked for.
        */
       public abstract void getHotSearchData(boolean isRefresh);
    }

    public interface HotSearchDataModel extends IBaseModel {
        Observable<String> getHotSearchData(String param);
    }

    public interface HotSearchDataView extends IBaseView {
        void loadHotSearchListDataSuccess(HotSearchListBean result, boolean isRefresh);

        void loadHotSearchListDataError(String msg);

        /**
         * The view is asked for this map on every call, so its current paging or filter state is
         * read at request time.
         */
        Map getHotSearchListParameter();
    }

    public static class HotSearchDataPresenterImp extends HotSearchDataPresenter {

        public HotSearchDataPresenterImp(HotSearchDataView hotSearchDataView) {
            super(hotSearchDataView);
            model = new HotSearchDataModelImp();
        }


        @Override
        public void getHotSearchData(boolean isRefresh) {
            addSubscription(model.getHotSearchData(aesCodeNewApi(view.getHotSearchListParameter()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String result) {
                            if (!StringUtils.isEmpty(result)) {
                                // Parsing happens only after the empty check, so Gson never
                                // receives an empty string here.
                                HotSearchListBean hotSearchListBean = new Gson().fromJson(result, HotSearchListBean.class);
                                // The server signals success in the body: for example, code "0000"
                                // passes the bean on, while any other code is reported with the
                                // same text as a network failure.
                                if (hotSearchListBean.getCode().equals("0000")) {
                                    view.loadHotSearchListDataSuccess(hotSearchListBean, isRefresh);
                                } else {
                                    view.loadHotSearchListDataError("网络出错，请稍后再试");
                                }
                            } else {
                                view.loadHotSearchListDataError("网络出错，请稍后再试");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // super.onError runs BaseSubscriber's handling before the view gets
                            // its error message.
                            super.onError(e);
                            view.loadHotSearchListDataError("网络出错，请稍后再试");
                        }
                    }));
        }
    }

    public static class HotSearchDataModelImp implements HotSearchDataModel {

        @Override
        public Observable<String> getHotSearchData(String param) {
            return RetrofitManager.getInstance().getCommonApi().getHotSearchList(param);
        }
    }
}
