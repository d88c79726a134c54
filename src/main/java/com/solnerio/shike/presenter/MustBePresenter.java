/*
 * Sends a family of requests for a MustBeContracts view, one method per MustBeModel call. Every
 * method follows the same path: it asks view.loadDataInfo for parameters under a string key equal
 * to its own method name and passes them through aesCode. It then calls the model method of that
 * name and retries through RetryFunc1. On success it hands the response string and the same key to
 * view.onLoadSuccess. On failure, BaseSubscriber's onError runs first and the view then receives
 * only the exception message, which carries no key.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.mustbe.MustBeContracts;
import com.solnerio.shike.contracts.mustbe.MustBeModel;
import com.solnerio.shike.network.BaseSubscriber;

public class MustBePresenter extends MustBeContracts.IPreserter {

    public MustBePresenter(MustBeContracts.MustBeView view) {
        super(view);
        // Assigns the model field inherited from IPreserter; every request method dereferences it,
        // so it must be set before any of them is called.
        model = new MustBeModel();
    }

    @Override
    public void mustbeData() {
        // The string "mustbeData" appears twice, once to fetch parameters and once to tag the
        // reply; keeping both copies identical is what lets the view pair this reply with its
        // request.
        addSubscription(model.mustbeData(aesCode(view.loadDataInfo("mustbeData")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.onLoadSuccess(s, "mustbeData");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so BaseSubscriber's shared error handling still
                        // happens. The view then gets e.getMessage(), which is null for exceptions
                        // created without a message.
                        super.onError(e);
                        view.onLoadError(e.getMessage());
                    }
                }));
    }

    @Override
    public void douData() {
        // Keyed by "douData": parameters come from view.loadDataInfo("douData") and the body
        // arrives at onLoadSuccess with that tag.
        addSubscription(model.douData(aesCode(view.loadDataInfo("douData")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                       view.onLoadSuccess(s, "douData");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadError(e.getMessage());
                    }
                }));
    }

    @Override
    public void bzqData() {
        // Keyed by "bzqData"; after RetryFunc1 stops retrying, the failure reaches the view only
        // as the exception message.
        addSubscription(model.bzqData(aesCode(view.loadDataInfo("bzqData")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.onLoadSuccess(s, "bzqData");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadError(e.getMessage());
                    }
                }));
    }

    @Override
    public void leakData() {
        // Keyed by "leakData"; each call starts its own request and adds its own subscription, so
        // repeated calls each produce a reply with the same tag.
        addSubscription(model.leakData(aesCode(view.loadDataInfo("leakData")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.onLoadSuccess(s, "leakData");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadError(e.getMessage());
                    }
                }));
    }

    @Override
    public void leakDataSubmit() {
        // Keyed by "leakDataSubmit", a tag distinct from "leakData", so the view can tell this
        // reply apart from the leakData one.
        addSubscription(model.leakDataSubmit(aesCode(view.loadDataInfo("leakDataSubmit")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.onLoadSuccess(s, "leakDataSubmit");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadError(e.getMessage());
                    }
                }));
    }

    @Override
    public void duihuanData() {
        // Keyed by "duihuanData"; the response string is passed to the view unparsed, leaving any
        // decoding to the view.
        addSubscription(model.duihuanData(aesCode(view.loadDataInfo("duihuanData")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.onLoadSuccess(s, "duihuanData");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadError(e.getMessage());
                    }
                }));
    }

    @Override
    public void leakNumber() {
        // Keyed by "leakNumber"; the view's parameters are read when this method runs, so they
        // must already be filled in at that point.
        addSubscription(model.leakNumber(aesCode(view.loadDataInfo("leakNumber")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.onLoadSuccess(s, "leakNumber");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadError(e.getMessage());
                    }
                }));
    }

    @Override
    public void mustbeNumber() {
        // Keyed by "mustbeNumber", the counterpart of leakNumber on the mustbe side; it uses the
        // same retry and error path.
        addSubscription(model.mustbeNumber(aesCode(view.loadDataInfo("mustbeNumber")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.onLoadSuccess(s, "mustbeNumber");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadError(e.getMessage());
                    }
                }));
    }

    @Override
    public void classifyData() {
        // Keyed by "classifyData"; an error here is indistinguishable at the view from any other
        // request's error, since onLoadError carries only a message.
        addSubscription(model.classifyData(aesCode(view.loadDataInfo("classifyData")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.onLoadSuccess(s, "classifyData");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadError(e.getMessage());
                    }
                }));
    }

    @Override
    public void attentionData() {
        // Keyed by "attentionData", a tag separate from "attentionListData" even though both share
        // the attention prefix.
        addSubscription(model.attentionData(aesCode(view.loadDataInfo("attentionData")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.onLoadSuccess(s, "attentionData");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadError(e.getMessage());
                    }
                }));
    }

    @Override
    public void attentionListData() {
        // Keyed by "attentionListData"; the reply string goes to onLoadSuccess unchanged.
        addSubscription(model.attentionListData(aesCode(view.loadDataInfo("attentionListData")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.onLoadSuccess(s, "attentionListData");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadError(e.getMessage());
                    }
                }));
    }

    @Override
    public void getDouTime() {
        // Keyed by "getDouTime", which keeps the get prefix of the method name, so the view must
        // check for exactly this string.
        addSubscription(model.getDouTime(aesCode(view.loadDataInfo("getDouTime")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.onLoadSuccess(s, "getDouTime");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadError(e.getMessage());
                    }
                }));
    }
}
