/*
 * Runs the member payment requests for a MemberContracts view. Each method reads request
 * parameters from view.parameter under an integer index and passes them through aesCode. It then
 * calls the matching CreditMemberModel request and reports through view.loadSuccess or
 * view.loadError, tagged with that same index. getMemberPrice and checkPaySvip use fixed indices 0
 * and 1, while the other three take the index from the caller.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.CreditMember.CreditMemberModel;
import com.solnerio.shike.contracts.CreditMember.MemberContracts;
import com.solnerio.shike.network.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberPresenter extends MemberContracts.CreditMemberPresenter {
    /**
     * Created once in the constructor and used by every request method.
     */
    private CreditMemberModel model;

    public MemberPresenter(MemberContracts.CreditMemberView getView) {
        super(getView);
        model = new CreditMemberModel();
    }
    //获取svip价格
    @Override
    public void getMemberPrice() {
        // Index 0 both selects the parameters and tags the reply. retryWhen re-subscribes as
        // RetryFunc1 decides, so onError only sees the failure left after retrying.
        addSubscription(model.CreditMember(aesCode(view.parameter(0))).retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String SVIPPrice) {
                        view.loadSuccess(0,SVIPPrice);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // onError is overridden without calling super, so the view gets only the
                        // index-tagged error callback and not the throwable.
                        view.loadError(0);
                    }
                }));
    }


    //校验订单是否可以支付SVIP
    @Override
    public void checkPaySvip() {
        addSubscription(model.checkPaySvip(aesCode(view.parameter(1))).retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String SVIPPrice) {
                        view.loadSuccess(1,SVIPPrice);
                    }
                    @Override
                    public void onError(Throwable e) {
                        view.loadError(1);
                    }
                }));
    }

    //获取url
    @Override
    public void getIMTPayUrl(final int type) {
        // type is final because the anonymous subscriber captures it for both callbacks. For
        // example, getIMTPayUrl(2) reads view.parameter(2) and answers loadSuccess(2, body) or
        // loadError(2).
        addSubscription(model.getIMTPayUrl(aesCode(view.parameter(type))).retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String SVIPPrice) {
                        view.loadSuccess(type,SVIPPrice);
                    }
                    @Override
                    public void onError(Throwable e) {
                        view.loadError(type);
                    }
                }));
    }

  //回调支付结果
    @Override
    public void getPayResult(final int type) {
        addSubscription(model.getPayResult(aesCode(view.parameter(type))).retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String SVIPPrice) {
                        view.loadSuccess(type,SVIPPrice);
                    }
                    @Override
                    public void onError(Throwable e) {
                        view.loadError(type);
                    }
                }));
    }

    @Override
    public void getPaySuccess(final int type){
        // Unlike the other requests this one has no retryWhen, so a single failure goes straight
        // to loadError. It also sets its own threads: the request subscribes on the io scheduler
        // and both callbacks run on the Android main thread.
        addSubscription(model.getPaySuccess(aesCode(view.parameter(type)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String string) {
                        view.loadSuccess(type,string);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.loadError(type);
                    }
                }));
    }

}
