/*
 * Fetches user info through UserInfoModel, retrying per RetryFunc1. The raw response goes to
 * view.getUserInfo, and an error that ends the retries calls view.loadError().
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.userinfo.UserInfoContracts;
import com.solnerio.shike.contracts.userinfo.UserInfoModel;
import com.solnerio.shike.network.BaseSubscriber;

import java.util.HashMap;

public class UserInfoPresenter extends UserInfoContracts.IPresenter {
    public UserInfoPresenter(UserInfoContracts.UserInfoView view) {
        super(view);
        model = new UserInfoModel();
    }

    @Override
    public void getUserInfo() {
        // The request carries no view-supplied fields; an empty map is handed to aesCodeNewApi.
        addSubscription(model.getUserInfo(aesCodeNewApi(new HashMap<>()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    // Overridden without calling super, so BaseSubscriber's onError is replaced by
                    // the single loadError() callback.
                    @Override
                    public void onError(Throwable e) {
                        view.loadError();
                    }

                    @Override
                    public void onNextStep(String str) {
                        view.getUserInfo(str);
                    }
                }));

    }
}
