/*
 * Declares a one-request contract. The presenter's checkTitle takes no input, and the model sends
 * one parameter string and returns an Observable of the response. The view supplies fields through
 * loadDataInfo and gets either a flagged success or an error.
 */
package com.solnerio.shike.contracts.pdd;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class PDDContracts {

    /**
     * 接口请求
     */
    public interface PDDModel extends IBaseModel {
        Observable<String> checkTitle(String param);

    }

    public abstract static class IPreserter extends IBasePresenter<PDDView, PDDModel> {
        public IPreserter(PDDView view) {
            super(view);
        }

        public abstract void checkTitle();

    }

    public interface PDDView extends IBaseView {

        void onLoadSuccess(String data, String flag);

        void onLoadError(String data);

        Map<String, String> loadDataInfo(String param);



    }
}
