/*
 * Retry policy shaped for Observable.retryWhen. Each failure of the source is mapped to one of two
 * results. While retries remain, it becomes a delay timer whose emission makes the source
 * resubscribe. Once they run out, it becomes the same error, after a network dialog is shown for
 * two known connection messages.
 */
package com.solnerio.shike.config;

import android.util.Log;

import com.solnerio.shike.common.AppManager;
import com.solnerio.shike.ui.UiHelp2;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RetryFunc1 implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private final int maxRetries;
    private final int retryDelayMillis;
    /**
     * Counts failures over the whole life of the instance and is never reset here, so one instance
     * grants at most maxRetries retries in total.
     */
    private int retryCount;

    public RetryFunc1(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    /**
     * Defaults: 3 retries, 3000 ms apart.
     */
    public RetryFunc1(){
        this.maxRetries = 3;
        this.retryDelayMillis = 3000;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return attempts
                .flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Throwable throwable) {
                        // With the defaults, errors one to three each wait 3000 ms and
                        // resubscribe; the fourth makes retryCount 4, fails this test and falls
                        // through.
                        if (++retryCount <= maxRetries) {


                            Log.i("RetryFunc1","Tyranny.call: after"+retryDelayMillis+"millisecond"+"---count"+retryCount);
                            return Observable.timer(retryDelayMillis,
                                    TimeUnit.MILLISECONDS);
                        }
                        // errors without a message show no dialog
                        String message = String.valueOf(throwable.getMessage());
                        if (message.equalsIgnoreCase("connect timed out")||message.contains("connect timed out")){
                            UiHelp2.showDialog(AppManager.getAppManager().currentActivity(),"\u8fde\u63a5\u8d85\u65f6\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u53ef\u7528");
                        } else if(message.contains("Software caused connection abort")||(message.equalsIgnoreCase("Software caused connection abort"))){

                            UiHelp2.showDialog(AppManager.getAppManager().currentActivity(),"\u65ad\u5f00\u8fde\u63a5\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5");
                        }
                        // Max retries hit. Just pass the error along.
                        return Observable.error(throwable);
                    }
                });
    }
}
