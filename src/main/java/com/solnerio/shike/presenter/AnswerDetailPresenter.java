/*
 * Validates an answer. validate reads the parameters from view.partmenter, encodes them with
 * aesCode, sends them through AnswerDeailModel with RetryFunc1 retries and reports the reply or
 * the failure back to the view.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.answerbydetail.AnswerByDetailContracts;
import com.solnerio.shike.contracts.answerbydetail.AnswerDeailModel;
import com.solnerio.shike.network.BaseSubscriber;

public class AnswerDetailPresenter extends AnswerByDetailContracts.AnswerByDeailPersenter{
    private AnswerDeailModel model;
    public AnswerDetailPresenter(AnswerByDetailContracts.AnswerByDeailView view) {
        super(view);
         model=new AnswerDeailModel();
    }

    @Override
    public void validate() {
        addSubscription(model.validate(aesCode(view.partmenter()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String bean) {
                        // The second argument is always empty here, so the view gets no tag saying
                        // which request answered.
                        view.loadSuccess(bean,"");
                    }

                    // Overrides BaseSubscriber's error handling, so a failure of the stream
                    // reaches view.loadError with the exception's message.
                    @Override
                    public void onError(Throwable e) {
                        view.loadError(e.getMessage());
                    }
                }));
    }

}
