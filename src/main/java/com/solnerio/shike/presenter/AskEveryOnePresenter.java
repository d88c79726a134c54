/*
 * Handles the question and task requests. Every method follows one pattern. It asks the view for
 * parameters through loadAskInfo with a tag, encodes them with aesCode and calls the matching
 * model request with RetryFunc1 retries. It then delivers the raw reply to onEveryOneSuccess with
 * a tag. All methods share that callback, so the reply tag is the only way the view can tell
 * replies apart. Several methods share a tag: "" for the plain queries, comment and attention, and
 * "addOrder" for three calls. Replies that carry the same tag look alike to the view.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.askeveryone.AskEveryOneContracts;
import com.solnerio.shike.contracts.askeveryone.AskEveyOneModel;
import com.solnerio.shike.network.BaseSubscriber;

public class AskEveryOnePresenter extends AskEveryOneContracts.IPresenter{


    public AskEveryOnePresenter(AskEveryOneContracts.EveryOneView view) {
        super(view);
        // The model must be set here, since every request method calls through it.
        model=new AskEveyOneModel();
    }

    @Override
    public void requestList() {
        // Passes null to loadAskInfo and replies with "". getAskRedNumber, getAnswerQuestion and
        // getQtn use the same untagged form, so the view must track which of these is pending.
        addSubscription(model.question(aesCode(view.loadAskInfo(null)))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String bean) {
                        view.onEveryOneSuccess(bean,"");
                    }
                }));
    }

    @Override
    public void getAskRedNumber() {
        // The reply tag is "", the same as requestList's, so the two replies cannot be told apart
        // by tag.
        addSubscription(model.getAskRedNumber(aesCode(view.loadAskInfo(null)))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String bean) {
                        view.onEveryOneSuccess(bean,"");
                    }
                }));
    }

    @Override
    public void getAnswerQuestion() {
        addSubscription(model.getAnswerQuestion(aesCode(view.loadAskInfo(null)))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String bean) {
                        view.onEveryOneSuccess(bean,"");
                    }
                }));
    }

    @Override
    public void getQtn() {
        // The last of the four calls that pass null to loadAskInfo rather than a string tag.
        addSubscription(model.getQtn(aesCode(view.loadAskInfo(null)))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String bean) {
                        view.onEveryOneSuccess(bean,"");
                    }
                }));
    }

    @Override
    public void askCancle() {
        // The same "cancle" string builds the cancel parameters and tags the reply. If one side
        // changes without the other, the view can no longer match the reply to the request.
        addSubscription(model.askCancle(aesCode(view.loadAskInfo("cancle")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String bean) {
                        view.onEveryOneSuccess(bean,"cancle");
                    }
                }));
    }

    @Override
    public void askComment() {
        // Unlike the plain queries, this passes "" rather than null to loadAskInfo, yet still
        // replies with "". Null and "" are separate inputs to the view, so they must stay as
        // written.
        addSubscription(model.askComment(aesCode(view.loadAskInfo("")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String bean) {
                        view.onEveryOneSuccess(bean,"");
                    }
                }));
    }

    @Override
    public void askAttention() {
        // Uses the same "" request and reply tags as askComment, so the two replies look alike to
        // the view.
        addSubscription(model.askAttention(aesCode(view.loadAskInfo("")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String bean) {
                        view.onEveryOneSuccess(bean,"");
                    }
                }));
    }

    @Override
    public void askTaskApply() {
        // "taskApply" is used for both the parameters and the reply tag.
        addSubscription(model.askTaskApply(aesCode(view.loadAskInfo("taskApply")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String bean) {
                        view.onEveryOneSuccess(bean,"taskApply");
                    }
                }));
    }

    @Override
    public void askTaskApplySubmit() {
        // Uses its own tag, distinct from askTaskApply's, so the view can handle the apply reply
        // and the submit reply in different branches.
        addSubscription(model.askTaskApplySubmit(aesCode(view.loadAskInfo("taskApplySubmit")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String bean) {
                        view.onEveryOneSuccess(bean,"taskApplySubmit");
                    }
                }));
    }

    @Override
    public void getMakeMoneyViewData() {
        // The tag "indexData" differs from the method name; the view keys on the tag, not on which
        // method was called.
        addSubscription(model.getMakeMoneyViewData(aesCode(view.loadAskInfo("indexData")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String bean) {
                        view.onEveryOneSuccess(bean,"indexData");
                    }
                }));
    }

    @Override
    public void applyChaseTask() {
        // The tag matches the method name and is used on both sides of the call.
        addSubscription(model.applyChaseTask(aesCode(view.loadAskInfo("applyChaseTask")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String bean) {
                        view.onEveryOneSuccess(bean,"applyChaseTask");
                    }
                }));
    }

    @Override
    public void getAskForwardQuestion() {
       // Reuses the "addOrder" tag of addUpvoteOrder and addCareOrder for both loadAskInfo and the
       // reply. The three requests get the same view input tag and land in the same reply branch.
       addSubscription(model.getAskForwardQuestion(aesCode(view.loadAskInfo("addOrder")))
               .retryWhen(new RetryFunc1())
               .subscribe(new BaseSubscriber<String>(view) {
                   @Override
                   public void onNextStep(String bean) {
                       view.onEveryOneSuccess(bean,"addOrder");
                   }
               }));

    }

    @Override
    public void addUpvoteOrder() {
        // Same "addOrder" tag as getAskForwardQuestion and addCareOrder, so only the view's own
        // state says which of them answered.
        addSubscription(model.addUpvoteOrder(aesCode(view.loadAskInfo("addOrder")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String bean) {
                        view.onEveryOneSuccess(bean,"addOrder");
                    }
                }));
    }

    @Override
    public void addCareOrder() {
        // The third call sharing "addOrder". If one of these three gets a new tag, the view has to
        // change on both the parameter side and the reply side.
        addSubscription(model.addCareOrder(aesCode(view.loadAskInfo("addOrder")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String bean) {
                        view.onEveryOneSuccess(bean,"addOrder");
                    }
                }));
    }

    @Override
    public void likeSubmit() {
        // likeSubmit, liuliangSubmit and recommendSubmit each use their own tag, the same for
        // request and reply, so each reply can be routed on its own.
        addSubscription(model.likeSubmit(aesCode(view.loadAskInfo("likeSubmit")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String bean) {
                        view.onEveryOneSuccess(bean,"likeSubmit");
                    }
                }));
    }

    @Override
    public void liuliangSubmit() {
        // Tagged "liuliangSubmit" on both sides of the call.
        addSubscription(model.liuliangSubmit(aesCode(view.loadAskInfo("liuliangSubmit")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String bean) {
                        view.onEveryOneSuccess(bean,"liuliangSubmit");
                    }
                }));
    }

    @Override
    public void recommendSubmit() {
        // Tagged "recommendSubmit" on both sides of the call.
        addSubscription(model.recommendSubmit(aesCode(view.loadAskInfo("recommendSubmit")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String bean) {
                        view.onEveryOneSuccess(bean,"recommendSubmit");
                    }
                }));
    }


}
