/*
 * Contract for editing account settings. Six updates are covered: password, mobile, QQ, birthday,
 * gender and address. Each has a no-argument presenter method and a model call that takes one
 * string and returns an Observable of the raw response. The view supplies parameters through one
 * shared map.
 */
package com.solnerio.shike.contracts.settinginfo;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class SettingContracts {
    public interface SettingInfoView extends IBaseView {
        Map<String, String> loadSettingInfo();

        /**
         * All six updates share this callback, and the index tells the view which one succeeded;
         * this contract does not fix the numbering.
         */
        void onSettingSuccess(String data, int index);
    }

    public interface IModel extends IBaseModel {
        /**
         * Each model call takes the request already reduced to one string, while the view hands
         * out a map.
         */
        Observable<String> settingPwd(String string);

        Observable<String> settingMobile(String string);

        Observable<String> settingQQ(String s);

        Observable<String> settingBirth(String s);

        Observable<String> settingGender(String s);

        Observable<String> settingAddress(String s);
    }

    public static abstract class IPresenter extends IBasePresenter<SettingInfoView, IModel> {
        public IPresenter(SettingInfoView mView) {
            super(mView);
        }

        public abstract void settingPwd();

        public abstract void settingMobile();

        public abstract void settingQQ();

        public abstract void settingBirth();

        public abstract void settingGender();

        public abstract void settingAddress();
    }
}
