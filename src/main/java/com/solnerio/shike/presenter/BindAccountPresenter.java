/*
 * Turns each account-binding and withdraw-password action on the bind screen into one network
 * request. Every action reads the same view.loadBindInfo() parameters, passes them through
 * aesCode, sends them through the matching BindAccModel call, retries via RetryFunc1 and registers
 * the subscription with addSubscription. Every success, whatever the action, goes to the single
 * view.onBindSuccess callback, so the screen has to know which action it started. equalsPwd sends
 * no request: it checks a password against its repeat and toasts the first rule that fails.
 */
package com.solnerio.shike.presenter;

import android.text.TextUtils;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.bindaccount.BindAccContracts;
import com.solnerio.shike.contracts.bindaccount.BindAccModel;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.utils.RunUIToastUtils;

import java.util.regex.Pattern;

public class BindAccountPresenter extends BindAccContracts.IPresenter {

    public BindAccountPresenter(BindAccContracts.BindBuyAccountView view) {
        super(view);
        // model is declared as BindAccContracts.IModel, so whatever is assigned here must
        // implement that interface.
        model = new BindAccModel();
    }

    @Override
    public void bindBuyAcc() {
        // The view's input is read and encoded once, when this method is called. retryWhen
        // resubscribes the model Observable as RetryFunc1 decides, so a retried request carries
        // the same encoded parameters.
        addSubscription(model.bindBuyAccount(aesCode(view.loadBindInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.onBindSuccess(entityResponse);
                    }
                }));
    }

    @Override
    public void bindAlipay() {
        addSubscription(model.bindAliPay(aesCode(view.loadBindInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.onBindSuccess(entityResponse);
                    }
                }));

    }

    /**
     * 设置提现密码
     */
    @Override
    public void setWithdrawPwd() {
        addSubscription(model.setTradePwd(aesCode(view.loadBindInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.onBindSuccess(entityResponse);
                    }
                }));
    }

    /**
     * 重置提现密码
     */
    @Override
    public void resetWithdrawPwd() {
        addSubscription(model.resetWithdrawPwd(aesCode(view.loadBindInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.onBindSuccess(entityResponse);
                    }
                }));
    }

    /**
     * 绑定银行卡
     */
    @Override
    public void bindUpmp() {
        addSubscription(model.bingUpmp(aesCode(view.loadBindInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.onBindSuccess(entityResponse);
                    }
                }));
    }

    /**
     * 绑定京东账号
     */
    @Override
    public void band_jd() {
        addSubscription(model.setband_jd(aesCode(view.loadBindInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.onBindSuccess(entityResponse);
                    }

                    // This override only calls super.onError, so failure handling stays exactly as
                    // the base subscriber defines it.
                    @Override
                    public void onError(Throwable e) {
                         super.onError(e);

                    }
                }));
    }
    /**
     * 绑定拼多多账号
     */
    @Override
    public void band_pdd() {
        addSubscription(model.setband_pindd(aesCode(view.loadBindInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.onBindSuccess(entityResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                }));
    }
    /**
     * Returns true only when both strings are equal, neither is all digits or all letters, and
     * both are 6 to 20 characters long. The checks run in that order, and the first one that fails
     * shows its toast and returns false.
     */
    @Override
    public boolean equalsPwd(String pwd, String rePwd) {
        if (TextUtils.equals(pwd, rePwd)) {
            // matches() needs the whole string to fit the pattern, so "123456" is rejected here
            // but "abc123" passes. [0-9]* also matches an empty string, so two empty inputs stop
            // at this check rather than at the length check.
            if (Pattern.compile("[0-9]*").matcher(pwd).matches()) {
                RunUIToastUtils.setToast("不可输入纯数字，请重新输入");
                return false;
            }
            if (Pattern.compile("[a-zA-Z]*").matcher(pwd).matches()) {
                RunUIToastUtils.setToast("不可输入纯字母，请重新输入");
                return false;
            }
            // Only mixed or symbol-only strings reach this check. For example, "a1b2" is rejected
            // for having length 4, while "abc123" (6 characters) and "!!!!!!" both pass and the
            // method returns true.
            if (pwd.length() < 6 || pwd.length() > 20 || rePwd.length() < 6 || rePwd.length() > 20) {
                RunUIToastUtils.setToast("密码长度不符，请重新输入");
                return false;
            }
        } else {
            RunUIToastUtils.setToast("两次输入密码不相同，请重新输入");
            return false;
        }
        return true;
    }
}
