/*
 * Turns a one-second interval, starting at once, into remaining seconds delivered on the main
 * thread.
 */
package com.solnerio.shike.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Counts down once a second on the main thread: time, time - 1, ... 0, then completes.
 */
public class RxCountDown {

    private RxCountDown() {
    }

    public static Observable<Integer> countdown(int time) {
        // Negative input is clamped so take never gets a negative count; 0 emits a single 0.
        final int countTime = time < 0 ? 0 : time;
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseTime) {
                        // Tick n maps to time - n: with time 3, ticks 0 to 3 give 3, 2, 1, 0.
                        return countTime - increaseTime.intValue();
                    }
                })
                .take(countTime + 1);
    }
}
