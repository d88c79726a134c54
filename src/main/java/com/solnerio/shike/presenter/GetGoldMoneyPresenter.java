package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.getgoldandmoney.GetGoldContracts;
import com.solnerio.shike.contracts.getgoldandmoney.GetGoldMoneyModel;
import com.solnerio.shike.network.BaseSubscriber;

import java.util.Map;

/**
 * Every request here follows one pattern: read parameters from the view for a key, encrypt them
 * with aesCode, retry through RetryFunc1, then hand the raw string to view.loadSuccess with a tag.
 * The view has only that tag to tell which request answered, so each tag must match what the view
 * checks.
 */
public class GetGoldMoneyPresenter extends GetGoldContracts.getGoldMoneyPersenter {

    private GetGoldMoneyModel model = new GetGoldMoneyModel();

    public GetGoldMoneyPresenter(GetGoldContracts.getGoldMoneyView view) {
        super(view);
    }

    @Override
    public void getAskGold() {
        // The first six requests ask the view for parameters with an empty key. Only the tag
        // passed to loadSuccess tells them apart.
        Map<String, String> params = view.parameter("");
        String encrypted = aesCode(params);
        addSubscription(model.getAskGold(encrypted).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                // If this tag is renamed, the view has to be changed to match, or this response
                // will no longer be recognised.
                view.loadSuccess(result, "AskGold");
            }
        }));
    }

    @Override
    public void getGold() {
        Map<String, String> params = view.parameter("");
        String encrypted = aesCode(params);
        addSubscription(model.getGold(encrypted).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "gold");
            }
        }));
    }

    @Override
    public void getMoney() {
        Map<String, String> params = view.parameter("");
        String encrypted = aesCode(params);
        addSubscription(model.getMoney(encrypted).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "money");
            }
        }));
    }

    @Override
    public void getAskamout() {
        Map<String, String> params = view.parameter("");
        String encrypted = aesCode(params);
        addSubscription(model.getAskamout(encrypted).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "Askamout");
            }
        }));
    }

    @Override
    public void getAskAnswer() {
        Map<String, String> params = view.parameter("");
        String encrypted = aesCode(params);
        addSubscription(model.getAskAnswer(encrypted).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "AskAnswer");
            }
        }));
    }

    @Override
    public void getAskSubmitOrdler() {
        Map<String, String> params = view.parameter("");
        String encrypted = aesCode(params);
        addSubscription(model.getAskSubmitOrdler(encrypted).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "AskSubmitOrdler");
            }
        }));
    }

    /**
     * This method, addUpvoteOrder and addCareOrder all use "addOrder" as both parameter key and
     * tag. The view gets identical callbacks from all three and cannot tell them apart by tag.
     */
    @Override
    public void getAskForwardQuestion() {
        Map<String, String> params = view.parameter("addOrder");
        String encrypted = aesCode(params);
        addSubscription(model.getAskForwardQuestion(encrypted).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "addOrder");
            }
        }));
    }

    @Override
    public void addUpvoteOrder() {
        Map<String, String> params = view.parameter("addOrder");
        String encrypted = aesCode(params);
        addSubscription(model.addUpvoteOrder(encrypted).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "addOrder");
            }
        }));
    }

    @Override
    public void addCareOrder() {
        Map<String, String> params = view.parameter("addOrder");
        String encrypted = aesCode(params);
        addSubscription(model.addCareOrder(encrypted).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "addOrder");
            }
        }));
    }

    /**
     * From here on, each method uses its own name as both parameter key and tag, so each response
     * has a distinct tag.
     */
    @Override
    public void getLikesData() {
        Map<String, String> params = view.parameter("getLikesData");
        String encrypted = aesCode(params);
        addSubscription(model.getLikesData(encrypted).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "getLikesData");
            }
        }));
    }

    @Override
    public void isCheckTakeOver() {
        Map<String, String> params = view.parameter("isCheckTakeOver");
        String encrypted = aesCode(params);
        addSubscription(model.isCheckTakeOver(encrypted).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "isCheckTakeOver");
            }
        }));
    }

    @Override
    public void getLiulangData() {
        Map<String, String> params = view.parameter("getLiulangData");
        String encrypted = aesCode(params);
        addSubscription(model.getLiulangData(encrypted).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "getLiulangData");
            }
        }));
    }

    @Override
    public void isLiulangData() {
        Map<String, String> params = view.parameter("isLiulangData");
        String encrypted = aesCode(params);
        addSubscription(model.isLiulangData(encrypted).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result, "isLiulangData");
            }
        }));
    }

    @Override
    public void getRecommendData() {
        Map<String, String> params = view.parameter("getRecommendData");
        String encrypted = aesCode(params);
        addSubscription(model.getRecommendData(encrypted).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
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
