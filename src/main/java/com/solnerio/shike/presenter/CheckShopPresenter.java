/*
 * Runs five verification requests against CheckShopModel, each reading the same
 * view.loadCheckInfo() parameters, passing them through aesCode and reporting to
 * view.onCheckSuccess with a tag. Unlike the other presenters here, these calls use
 * observeOn(AndroidSchedulers.mainThread()) instead of a retry policy. Each check is therefore
 * tried once, and its callbacks run on the Android main thread. The first three pass an empty tag
 * and show a network toast on failure. checkShopName and checkAskTkl pass their own tags and leave
 * failures to BaseSubscriber.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.contracts.checkgoods.CheckShopContracts;
import com.solnerio.shike.contracts.checkgoods.CheckShopModel;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.utils.RunUIToastUtils;

import rx.android.schedulers.AndroidSchedulers;

public class CheckShopPresenter extends CheckShopContracts.Ipresenter {
    public CheckShopPresenter(CheckShopContracts.CheckShopView view) {
        super(view);
        model = new CheckShopModel();
    }

    @Override
    public void checkShop() {
        // There is no retryWhen here, so a failed check is not resent. observeOn moves onNext and
        // onError delivery to the main thread, where the view and the toast can be updated
        // directly.
        addSubscription(model.checkShop(aesCode(view.loadCheckInfo()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        // checkShop, checkTaoKoulin and checkTaoKoulinLogin all pass the same
                        // empty tag, so onCheckSuccess cannot tell those three results apart by
                        // tag.
                        view.onCheckSuccess(entityResponse, "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RunUIToastUtils.setToast("检查网络");
                    }
                }));
    }

    @Override
    public void checkTaoKoulin() {
        addSubscription(model.checkTaoKoulin(aesCode(view.loadCheckInfo()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.onCheckSuccess(entityResponse, "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RunUIToastUtils.setToast("检查网络");
                    }
                }));
    }

    @Override
    public void checkTaoKoulinLogin() {
        addSubscription(model.checkTaoKoulinLogin(aesCode(view.loadCheckInfo()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.onCheckSuccess(entityResponse, "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RunUIToastUtils.setToast("检查网络");
                    }
                }));
    }

    @Override
    public void checkShopName() {
        addSubscription(model.checkShopName(aesCode(view.loadCheckInfo()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        // A non-empty tag lets onCheckSuccess handle this result separately from
                        // the untagged checks.
                        view.onCheckSuccess(entityResponse, "提问问题");
                    }
                }));
    }

    @Override
    public void checkAskTkl() {
        addSubscription(model.checkAskTkl(aesCode(view.loadCheckInfo()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.onCheckSuccess(entityResponse, "淘口令");
                    }
                }));
    }
}
