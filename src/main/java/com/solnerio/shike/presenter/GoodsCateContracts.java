/*
 * Groups the abstract presenter, model and view types for fetching the goods category list, plus
 * their implementations. GoodsCatePresenterImp wires in GoodsCateModellImp, which calls
 * getCateList on the common API from RetrofitManager. getDataList delivers the raw string to
 * getCateDataSuccess, and reports empty replies and errors through getCateDataError with one fixed
 * message.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;

import rx.Observable;

public class GoodsCateContracts {


    public static abstract class GoodsCatePresenter extends com.solnerio.shike.base.IBasePresenter<GoodsCateView,GoodsCateModel> {

        public GoodsCatePresenter(GoodsCateView view) {
            super(view);
        }

        public abstract void getDataList();
    }


    public interface GoodsCateModel extends IBaseModel {

         Observable<String> getdatas(String parameter);
    }

    public interface GoodsCateView extends IBaseView {
        void getCateDataSuccess(String list);

        void getCateDataError(String msg);
    }

    public static class GoodsCatePresenterImp extends GoodsCatePresenter {
        public GoodsCatePresenterImp(GoodsCateView view) {
            super(view);
            // model is inherited from IBasePresenter and must be set here, because getDataList
            // dereferences it.
            model = new GoodsCateModellImp();
        }

        @Override
        public void getDataList() {

          // The request carries no parameters: an empty map is encrypted with aesCodeNewApi. The
          // model is a GoodsCateModel, which declares getdatas.
          addSubscription(model.getdatas(aesCodeNewApi(new HashMap()))
                  .retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
              @Override
              public void onNextStep(String result) {
                  // An empty reply is treated the same as a failure, so the view never receives an
                  // empty list string.
                  if(!StringUtils.isEmpty(result)){
                      view.getCateDataSuccess(result);
                  }else{
                      view.getCateDataError("网络出错，请稍后再试");
                  }

              }

              // Unlike the hot-search presenters, this override does not call super.onError, so
              // only the view callback sees the error.
              @Override
              public void onError(Throwable e) {
                    view.getCateDataError("网络出错，请稍后再试");
              }
          }));
        }
    }


    public static class GoodsCateModellImp implements GoodsCateModel {

        @Override
        public Observable<String> getdatas(String parameter) {
            return RetrofitManager.getInstance().getCommonApi().getCateList(parameter);
        }
    }


}
