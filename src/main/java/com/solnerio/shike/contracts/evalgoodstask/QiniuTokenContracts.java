/*
 * Fetches an upload token for the Qiniu storage service and caches it in SystemParams under
 * QINIU_TOKEN. The presenter builds a one-entry map from the saved login token, encodes it with
 * aesCode, and requests the token through the model, with retries handled by RetryFunc1. A
 * response code of 0000 stores the returned data string, other codes are ignored, and a stream
 * error shows a toast. The subscription goes through addSubscription, so the base presenter holds
 * it.
 */
package com.solnerio.shike.contracts.evalgoodstask;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.eval.QiniuTokenBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.downLoadApk.SystemParams;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class QiniuTokenContracts {

    public interface GetQiniuTokenViewModel extends IBaseModel{
        Observable<String> getQiniuToken(String param);
    }


    public abstract static class GetQiniuTokenViewPresenter extends IBasePresenter<IBaseView, GetQiniuTokenViewModel>{

        public GetQiniuTokenViewPresenter(IBaseView view){
            super(view);
        }

        public abstract void getQiniuToken();
    }

    public static class GetQiniuTokenViewPresenterImp extends GetQiniuTokenViewPresenter {

        public GetQiniuTokenViewPresenterImp(IBaseView view){
            super(view);
            // The concrete model is set here, so callers only supply the view.
            model = new GetQiniuTokenViewModelImp();
        }
    @Override
        public void getQiniuToken(){
            Map<String,String> map = new HashMap<String,String>();
            // The stored login token is the only request field.
            map.put("token",SystemParams.getInstance().getString("token"));
            // retryWhen routes errors to RetryFunc1, which decides whether to resubscribe before
            // an error reaches onError.
            addSubscription(model.getQiniuToken(aesCode(map)).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String json) {
                            QiniuTokenBean bean = new Gson().fromJson(json, QiniuTokenBean.class);
                            // Only code 0000 counts as success. Any other code leaves the
                            // previously cached token in place and shows nothing to the user.
                            if (bean.getCode().equals("0000")) {
                                SystemParams.getInstance().setString("QINIU_TOKEN", bean.getData());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Runs the base error handling first, then shows a generic
                            // network-error toast.
                            super.onError(e);
                            RunUIToastUtils.setToast("网络出错，请稍后再试");
                        }
                    }
            ));
        }
    }

    /**
     * Model behind the presenter above. It forwards the encoded parameter to the trade API's token
     * endpoint.
     */
    public static class GetQiniuTokenViewModelImp implements GetQiniuTokenViewModel{

        @Override
        public Observable<String> getQiniuToken(String param) {
            return RetrofitManager.getInstance().getTradeApi().getQiniuToken(param);
        }
    }

}
