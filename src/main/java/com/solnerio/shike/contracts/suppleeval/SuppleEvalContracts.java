/*
 * Contract for the Supple list screen. The view supplies the request parameters through
 * loadSuppleInfo, and the model returns the list as an Observable<String>. The presenter's
 * no-argument getSuppleEvalList ties the two together.
 */
package com.solnerio.shike.contracts.suppleeval;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class SuppleEvalContracts {
    public interface SuppleEvalView extends IBaseView {
        //补评列表请求参数
       Map<String, String> loadSuppleInfo();
        /**
         * Receives the raw response string without parsing.
         */
        void onSuppleEvalSuccess(String result);
    }
    public interface IModel extends IBaseModel {
        //获取补评列表
        Observable<String> getSuppleEvalList(String maps);
    }
    public static abstract class IPresenter extends IBasePresenter<SuppleEvalView,
            IModel> {
        public IPresenter(SuppleEvalView view) {
            super(view);
        }
        //获取列表信息
        public abstract void   getSuppleEvalList();
    }
}
