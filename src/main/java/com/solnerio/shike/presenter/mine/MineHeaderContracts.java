/*
 * Fetches the layout data for the header of the personal centre page and delivers it to a screen.
 * The presenter builds its model in the constructor and sends the request string that
 * aesCodeNewApi makes from an empty map. The model calls the common API, and Gson parses the reply
 * before it goes to the view's success or error callback.
 */
package com.solnerio.shike.presenter.mine;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.mine.MineLayoutDataBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;

import rx.Observable;

/**
 * @Desc: 个人中心页头部布局Presenter
 */
public class MineHeaderContracts {

    /**
     * Screen-side callbacks: one receives the parsed layout, the other a message to show.
     */
    public interface MineHeaderView extends IBaseView {
        void getLayoutDataSuccess(MineLayoutDataBean data);

        void getLayoutDataError(String msg);
    }

    public interface MineHeaderModel extends IBaseModel {
        Observable<String> getLayoutData(String data);
    }

    public static abstract class MineHeaderPresenter extends IBasePresenter<MineHeaderContracts.MineHeaderView, MineHeaderContracts.MineHeaderModel> {
        public MineHeaderPresenter(MineHeaderView view) {
            super(view);
        }

        public abstract void getMineHeaderLayoutData();
    }

    public static class MineHeaderPresenterIMP extends MineHeaderPresenter {

        public MineHeaderPresenterIMP(MineHeaderView view) {
            super(view);
            // The model is fixed to MineHeaderModelImp for every instance created this way.
            model = new MineHeaderModelImp();
        }

        @Override
        public void getMineHeaderLayoutData() {
            addSubscription(model.getLayoutData(aesCodeNewApi(new HashMap<>()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String s) {
                            MineLayoutDataBean bean = new Gson().fromJson(s, MineLayoutDataBean.class);
                            // Success is the code "0000"; otherwise the server's own message is
                            // passed on, while errors reaching onError get a fixed network error
                            // text.
                            if (bean.getCode().equals("0000")) {
                                view.getLayoutDataSuccess(bean);
                            } else {
                                view.getLayoutDataError(bean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            view.getLayoutDataError("网络出错，请稍后再试");
                        }
                    }));
        }
    }

    public static class MineHeaderModelImp implements MineHeaderModel {

        @Override
        public Observable<String> getLayoutData(String data) {
            // Returns the common API's observable as it is; the presenter's chain adds the retry.
            return RetrofitManager.getInstance().getCommonApi().getMineHeaderLayoutData(data);
        }
    }

}
