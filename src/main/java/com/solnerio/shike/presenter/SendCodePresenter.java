/*
 * Asks the server for a verification code for the view's mobile number and routes the JSON reply
 * to a success or error callback.
 */
package com.solnerio.shike.presenter;

import com.google.gson.Gson;
import com.solnerio.shike.contracts.verifcode.SendCodeContracts;
import com.solnerio.shike.contracts.verifcode.VerifModel;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.network.BaseSubscriber;

public class SendCodePresenter extends SendCodeContracts.IPresenter {

    public SendCodePresenter(SendCodeContracts.SendCodeView view) {
        super(view);
        // Sets the model field used by getCode; it must be in place before getCode runs.
        model = new VerifModel();
    }

    @Override
    public void getCode() {
        // The mobile data goes through aesCodeNewApi; no schedulers are set here, unlike
        // SellerShowPresenter.sellerShow.
        addSubscription(model.getCode(aesCodeNewApi(view.loadMobile()))
                .subscribe(new BaseSubscriber<String>(view) {

                    @Override
                    public void onNextStep(String s) {
                        Gson gson = new Gson();

                        BasicBean basicBean = gson.fromJson(s,BasicBean.class);
                        // Only the code "0000" counts as success; any other code passes the
                        // server's message to onSendCodeError.
                        if (basicBean.getCode().equals("0000")) {
                            view.onSendCodeSuccess(basicBean);
                        } else {
                            view.onSendCodeError(basicBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport or parsing failures give the view a fixed failure message
                        // after BaseSubscriber's handling.
                        view.onSendCodeError("验证码发送失败");
                    }
                }));
    }
}
