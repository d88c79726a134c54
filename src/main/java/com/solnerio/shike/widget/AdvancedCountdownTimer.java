package com.solnerio.shike.widget;

import android.os.CountDownTimer;

/**
 * CountDownTimer whose tick also reports how far the countdown has run, in percent of the total.
 */
public abstract class AdvancedCountdownTimer extends CountDownTimer {
    private final long totalTime;

    public AdvancedCountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        totalTime = millisInFuture;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        onTick(millisUntilFinished, (int) ((totalTime - millisUntilFinished) * 100 / totalTime));
    }

    public abstract void onTick(long millisUntilFinished, int percent);
}
