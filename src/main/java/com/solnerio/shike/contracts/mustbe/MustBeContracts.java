/*
 * Declares the contract for a screen that loads many kinds of trade data. The model has one
 * Observable-returning call per kind, each taking one parameter string. The abstract presenter has
 * a matching no-argument method for each of the twelve model calls. The view has a single success
 * callback and a single error callback for all of them.
 */
package com.solnerio.shike.contracts.mustbe;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class MustBeContracts {
    public interface MustModel extends IBaseModel {
        Observable<String> mustbeData(String params);

        Observable<String> douData(String params);

        Observable<String> bzqData(String params);
        Observable<String> leakData(String params);

        Observable<String> leakNumber(String params);

        Observable<String> leakDataSubmit(String params);

        Observable<String> duihuanData(String params);

        Observable<String> classifyData(String params);

        Observable<String> mustbeNumber(String params);

        Observable<String> attentionData(String params);

        Observable<String> attentionListData(String params);

        Observable<String> getDouTime(String params);
    }

    public abstract static class IPreserter extends IBasePresenter<MustBeView, MustModel> {
        public IPreserter(MustBeView view) {
            super(view);
        }

        public abstract void mustbeData();

        public abstract void douData();

        public abstract void bzqData();

        public abstract void duihuanData();

        public abstract void leakNumber();

        public abstract void leakData();

        public abstract void leakDataSubmit();

        public abstract void classifyData();

        public abstract void mustbeNumber();

        public abstract void attentionData();

        public abstract void attentionListData();

        public abstract void getDouTime();

    }

    public interface MustBeView extends IBaseView {
        /**
         * Every request kind shares this callback, so flag is the only argument that can tell the
         * view which request produced data.
         */
        void onLoadSuccess(String data, String flag);

        void onLoadError(String data);

        /**
         * The view builds its parameter map from a param argument. This lets one method supply the
         * fields for different requests.
         */
        Map<String, String> loadDataInfo(String param);

    }
}
