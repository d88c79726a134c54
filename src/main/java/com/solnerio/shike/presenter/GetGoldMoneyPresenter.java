/*
 * Bridges a view and GetGoldMoneyModel for fifteen server calls that all follow one shape. Each
 * reads request parameters from view.parameter(key), passes them through aesCode, calls the model
 * method of the same name, resubscribes through RetryFunc1, and registers the subscription with
 * addSubscription. Each success hands the raw response string to the single view.loadSuccess
 * callback together with a tag, and that tag is the only way the view can tell the replies apart.
 * No method overrides onError, so failures are left to the BaseSubscriber built with the view.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.getgoldandmoney.GetGoldContracts;
import com.solnerio.shike.contracts.getgoldandmoney.GetGoldMoneyModel;
import com.solnerio.shike.network.BaseSubscriber;


public class GetGoldMoneyPresenter extends GetGoldContracts.getGoldMoneyPersenter {

    /**
     * One model instance, created with the presenter, is shared by every request method below.
     */
    private GetGoldMoneyModel model = new GetGoldMoneyModel();

    /**
     * The view given to super is the one every method reads parameters from and reports results
     * to.
     */
    public GetGoldMoneyPresenter(GetGoldContracts.getGoldMoneyView view) {
        super(view);
    }

    /**
     * This method and the next five call view.parameter with an empty key, so the view gets the
     * same key for all six when building parameters; only their result tags differ.
     */
    @Override
    public void getAskGold() {
        addSubscription(model.getAskGold(aesCode(view.parameter(""))).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "AskGold");
            }
        }));
    }

    @Override
    public void getGold() {
        addSubscription(model.getGold(aesCode(view.parameter(""))).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                // Tags differ in casing across methods ("gold" and "money" versus "AskGold" and
                // "Askamout"), so a view comparing tags must use these exact strings.
                view.loadSuccess(result, "gold");
            }
        }));
    }

    @Override
    public void getMoney() {
        addSubscription(model.getMoney(aesCode(view.parameter(""))).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "money");
            }
        }));
    }

    @Override
    public void getAskamout() {
        addSubscription(model.getAskamout(aesCode(view.parameter(""))).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "Askamout");
            }
        }));
    }

    @Override
    public void getAskAnswer() {
        addSubscription(model.getAskAnswer(aesCode(view.parameter(""))).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "AskAnswer");
            }
        }));
    }

    @Override
    public void getAskSubmitOrdler() {
        addSubscription(model.getAskSubmitOrdler(aesCode(view.parameter(""))).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "AskSubmitOrdler");
            }
        }));
    }

    /**
     * This method, addUpvoteOrder and addCareOrder all use "addOrder" as both the parameter key
     * and the result tag. The view therefore supplies the same parameters to all three and
     * receives their replies under one tag, so it cannot tell from the tag which request answered.
     */
    @Override
    public void getAskForwardQuestion() {
        addSubscription(model.getAskForwardQuestion(aesCode(view.parameter("addOrder"))).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "addOrder");
            }
        }));
    }

    @Override
    public void addUpvoteOrder() {
        addSubscription(model.addUpvoteOrder(aesCode(view.parameter("addOrder"))).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "addOrder");
            }
        }));
    }

    @Override
    public void addCareOrder() {
        addSubscription(model.addCareOrder(aesCode(view.parameter("addOrder"))).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "addOrder");
            }
        }));
    }

    /**
     * From here on, each method uses its own name as both the parameter key and the result tag.
     * For example, isCheckTakeOver calls view.parameter("isCheckTakeOver") and its reply arrives
     * tagged "isCheckTakeOver".
     */
    @Override
    public void getLikesData() {
        addSubscription(model.getLikesData(aesCode(view.parameter("getLikesData"))).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "getLikesData");
            }
        }));
    }

    @Override
    public void isCheckTakeOver() {
        addSubscription(model.isCheckTakeOver(aesCode(view.parameter("isCheckTakeOver"))).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "isCheckTakeOver");
            }
        }));
    }

    @Override
    public void getLiulangData() {
        addSubscription(model.getLiulangData(aesCode(view.parameter("getLiulangData"))).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "getLiulangData");
            }
        }));
    }

    /**
     * The get/is pairs (getLiulangData with isLiulangData, getRecommendData with isRecommendData)
     * are separate requests with no ordering between them, so their replies can arrive in either
     * order.
     */
    @Override
    public void isLiulangData() {
        addSubscription(model.isLiulangData(aesCode(view.parameter("isLiulangData"))).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "isLiulangData");
            }
        }));
    }

    @Override
    public void getRecommendData() {
        addSubscription(model.getRecommendData(aesCode(view.parameter("getRecommendData"))).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "getRecommendData");
            }
        }));
    }

    @Override
    public void isRecommendData() {
        addSubscription(model.isRecommendData(aesCode(view.parameter("isRecommendData"))).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "isRecommendData");
            }
        }));
    }
}
