/*
 * Contract for fetching the server time. The view supplies the parameters through loadTaskInfo and
 * receives the raw response in ongetServertimeSuccess, and the model returns the time as an
 * Observable<String>.
 */
package com.solnerio.shike.contracts.surplus;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class SurplusTaskContracts {
    public interface SurplusTaskView extends IBaseView {
        Map<String,String> loadTaskInfo();

        void ongetServertimeSuccess(String result);
    }
    public interface IModel extends IBaseModel {
        //获取服务器时间
        Observable<String> getServer_time(String maps);

    }

    /**
     * getServer_time takes no arguments, so its parameters come from the view.
     */
    public static abstract class IPresenter extends IBasePresenter<SurplusTaskView,
            IModel> {
        public IPresenter(SurplusTaskView view) {
            super(view);
        }

        //获取服务器时间
        public abstract void getServer_time();
    }

}
