/*
 * Bundles a list-loading contract with its own presenter and model. The presenter reads the
 * request fields from the view as a map and passes them through the base presenter's aesCode. It
 * sends the result through the model to the trade API and retries under RetryFunc1. It reports
 * back to the view tagged with the requested tab position.
 */
package com.solnerio.shike.contracts.mustbe;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class MyDuihuanSubContracts {
    public interface MyDuihuanSubView extends IBaseView{
        Map<String, String> listDataParam();

        void onLoadListSuccess(String data, int flag);

        void onLoadListError(String message);
    }


    public interface MyDuihuanSubModel extends IBaseModel{
        Observable<String> duihuanData(String param);
    }

    public static abstract class MyDuihuanPresenter extends IBasePresenter<MyDuihuanSubView, MyDuihuanSubModel>{

        public MyDuihuanPresenter(MyDuihuanSubView view) {
            super(view);
        }

        public abstract void duihuanData(int tabPosition);
    }

    public static class MyDuihuanPresenterImp extends MyDuihuanPresenter{

        /**
         * The model must be assigned here, after the required super call, because duihuanData
         * reads it. This presenter creates its own model instead of receiving one.
         */
        public MyDuihuanPresenterImp(MyDuihuanSubView view) {
            super(view);
            model = new MyDuihuanModelImp();
        }

        @Override
        public void duihuanData(final int tabPosition) {
            addSubscription(model.duihuanData(aesCode(view.listDataParam()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view){
                        @Override
                        public void onNextStep(String data) {
                            view.onLoadListSuccess(data, tabPosition);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base subscriber's error handling runs first, then the view gets
                            // the exception message, which can be null.
                            super.onError(e);
                            view.onLoadListError(e.getMessage());
                        }
                    }));
        }
    }

    public static class MyDuihuanModelImp implements MyDuihuanSubModel{
        @Override
        public Observable<String> duihuanData(String param) {
            return RetrofitManager.getInstance().getTradeApi().duihuanData(param);
        }
    }
}
