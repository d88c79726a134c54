/*
 * Sends a registration-details request to the person API and reports the outcome to a view. The
 * view supplies a parameter map, which the presenter passes through aesCodeNewApi to get a single
 * string; the model forwards that string to RetrofitManager's person API, and the JSON reply is
 * parsed into a BasicBean. The same view is both the parameter source and the callback target. The
 * model is created in the presenter's constructor, so perfectResisterInfo can be called on any
 * constructed instance.
 */
package com.solnerio.shike.presenter.login;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class PerfectResisterInfoContracts {

    /**
     * Implemented by the screen; parameter() is read once per request, and each reply or failure
     * is routed to one of the two callbacks.
     */
    public interface PerfectResisterInfoView extends IBaseView{
        Map<String,String> parameter();
        void onPerfectResisterInfoSuccess(BasicBean basicBean);
        void onPerfectResisterInfoError(String error);
    }

    public interface PerfectResisterInfoModel extends IBaseModel{
        Observable<String> perfectResisterInfo(String parameter);
    }

    public static abstract class PerfectResisterInfoPresenter extends IBasePresenter<PerfectResisterInfoView,PerfectResisterInfoModel>{

        public PerfectResisterInfoPresenter(PerfectResisterInfoView view) {
            super(view);
        }

        public abstract void perfectResisterInfo();
    }

    public static class PerfectResisterInfoPresenterImp extends PerfectResisterInfoPresenter {

        public PerfectResisterInfoPresenterImp(PerfectResisterInfoView view) {
            super(view);
            // The model field comes from IBasePresenter and is read by perfectResisterInfo, so it
            // has to be set here before any request is made.
            model = new PerfectResisterInfoModelImp();
        }

        @Override
        public void perfectResisterInfo() {
            // The map is read at call time, so the view's inputs must be filled before this runs;
            // RetryFunc1 decides resubscription before the subscriber sees a result or error.
            addSubscription(model.perfectResisterInfo(aesCodeNewApi(view.parameter()))
            .retryWhen(new RetryFunc1())
            .subscribe(new BaseSubscriber<String>(view) {
                @Override
                public void onNextStep(String data) {
                    BasicBean bean = new Gson().fromJson(data,BasicBean.class);
                    // Only the code "0000" counts as success; any other code sends the server's
                    // message on, e.g. code "1001" with message m yields
                    // onPerfectResisterInfoError(m).
                    if (bean.getCode().equals("0000")){
                        view.onPerfectResisterInfoSuccess(bean);
                    }else {
                        view.onPerfectResisterInfoError(bean.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The base handler runs first, then the view gets a fixed network-error text
                    // rather than the exception's own message.
                    super.onError(e);
                    view.onPerfectResisterInfoError("网络出错，请稍后再试");

                }
            }));
        }
    }

    public static class PerfectResisterInfoModelImp implements PerfectResisterInfoModel{

        @Override
        public Observable<String> perfectResisterInfo(String parameter) {
            // Only forwards the prepared string; all parameter handling happens in the presenter.
            return RetrofitManager.getInstance().getPersonApi().perfectResisterInfo(parameter);
        }
    }

}
