/*
 * Contract for loading user info. The model returns an Observable<String>, and the view gets
 * either the raw response string or a loadError call.
 */
package com.solnerio.shike.contracts.userinfo;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import rx.Observable;

public class UserInfoContracts {
    public interface UserInfoView extends IBaseView {
        /**
         * This is a callback that receives the response, not a request; the request is the
         * presenter's getUserInfo.
         */
        void getUserInfo(String userInfo);
        void loadError();
    }

    public interface IModel extends IBaseModel {
        Observable<String> getUserInfo(String map);
    }

    public static abstract class IPresenter extends IBasePresenter<UserInfoView,
            IModel> {
        public IPresenter(UserInfoView view) {
            super(view);
        }

        public abstract void getUserInfo();
    }
}
