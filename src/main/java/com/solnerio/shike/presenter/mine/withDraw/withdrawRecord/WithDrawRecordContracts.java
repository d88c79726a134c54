/*
 * Loads one page of withdrawal records at a time and reports it, or an error, to a view. The
 * presenter takes the request fields from the view's parameter map, adds a page number, passes the
 * map through aesCodeNewApi, and sends the resulting string through the model to the person API.
 * The JSON reply is parsed into WithDrawRecordDataBean, and only a code of "0000" counts as
 * success. The page counter persists between calls and advances only after a successful load, so
 * refresh and load-more calls have to share one presenter instance.
 */
package com.solnerio.shike.presenter.mine.withDraw.withdrawRecord;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.mine.withDraw.WithdrawRecord.WithDrawRecordDataBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class WithDrawRecordContracts {
    public interface WithDrawRecordView extends IBaseView {
        /**
         * Supplies the request fields; the presenter adds a "page" key to the returned map in
         * place before sending it.
         */
        Map<String, String> parameter();

        void loadSuccess(WithDrawRecordDataBean withDrawRecordDataBean, boolean isRefresh);
        void loadError(String msg);
    }

    public interface WithDrawRecordModel extends IBaseModel{
       Observable<String> getWithDrawRecordListData(String parameter);
    }

    public static abstract class WithDrawRecordPresenter
            extends IBasePresenter<WithDrawRecordView, WithDrawRecordModel> {
        public WithDrawRecordPresenter(WithDrawRecordView view) {
            super(view);
        }

        /**
         * Next page to ask for on a load-more call; a refresh ignores it and sends 1, then sets it
         * to 2 once that refresh succeeds.
         */
        int page = 1;

        public abstract void getWithDrawRecordListData(boolean isRefresh);
    }


    public static class WithDrawRecordPresenterImp extends WithDrawRecordPresenter {
        public WithDrawRecordPresenterImp(WithDrawRecordView view) {
            super(view);
            model = new WithDrawRecordModelImp();
        }



        @Override
        public void getWithDrawRecordListData(boolean isRefresh) {
            Map<String, String> map = view.parameter();
            // Example: a refresh sends "1", and on success page becomes 2, so the next load-more
            // sends "2" and, on success, moves page to 3. A map the view keeps and reuses still
            // holds the last page value afterward.
            map.put("page", String.format("%d", isRefresh ? 1 : page));

            addSubscription(model.getWithDrawRecordListData(aesCodeNewApi(map))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String json) {
                            // An empty reply gets the same fixed network-error message as a stream
                            // error, while a non-success code forwards the server's own message.
                            if (!StringUtils.isEmpty(json)) {
                                WithDrawRecordDataBean withDrawRecordDataBean = new Gson().fromJson(json, WithDrawRecordDataBean.class);

                                if (withDrawRecordDataBean.getCode().equals("0000")) {
                                    view.loadSuccess(withDrawRecordDataBean, isRefresh);
                                    // Page changes only after the view has been given the result,
                                    // so a failed load-more leaves it as is and the next call asks
                                    // for the same page again.
                                    if (isRefresh) {
                                        page = 2;
                                    } else {
                                        page++;
                                    }
                                } else {
                                    view.loadError(withDrawRecordDataBean.getMessage());
                                }
                            } else {
                                view.loadError("网络出错，请稍后再试");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors that get past retryWhen(RetryFunc1) end here, and the view
                            // gets a fixed network-error message instead of the exception text.
                            view.loadError("网络出错，请稍后再试");
                        }
                    }));
        }
    }

    public static class WithDrawRecordModelImp implements WithDrawRecordModel {

        @Override
        public Observable<String> getWithDrawRecordListData(String data) {
            // Returns the API call as it is; parsing and the choice between callbacks happen in
            // the presenter.
            return RetrofitManager.getInstance().getPersonApi().
                    getWithDrawRecordListData(data);
        }
    }

}
