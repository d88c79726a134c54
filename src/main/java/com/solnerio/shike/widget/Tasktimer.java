/*
 * Call initTime and setTitle, then start. start cancels any earlier countdown, shows the full
 * time, records a deadline on the elapsed-realtime clock and runs a CountDownTimer that ticks
 * every second. Detaching cancels the timer but keeps the deadline, so attaching again resumes
 * from the time actually left. stop, or the countdown finishing, clears the deadline.
 */
package com.solnerio.shike.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * TextView counting down once a second as title + "HH:mm:ss" (hours may pass 24). Starting again
 * replaces the running countdown, so a recycled row never runs two.
 */
public class Tasktimer extends AppCompatTextView {
    /**
     * Read only by start; changing it does not affect a countdown already running.
     */
    private long seconds;
    private String title = "";
    private CountDownTimer timer;
    /**
     * Elapsed-realtime milliseconds at which the countdown ends, or 0 when there is nothing to
     * resume.
     */
    private long deadline;
    private OnTimeCompleteListener onTimeCompleteListener;

    public Tasktimer(Context context) {
        super(context);
    }

    public Tasktimer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param seconds time left, in seconds
     */
    public void initTime(long seconds) {
        this.seconds = seconds;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        // Shows the full time at once, before the first tick.
        showTime(seconds);
        deadline = SystemClock.elapsedRealtime() + seconds * 1000;
        runTimer(seconds * 1000);
    }

    /** Stops the running countdown, if any, so that it neither ticks nor resumes when the view is attached again. */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        deadline = 0;
    }

    private void runTimer(long millis) {
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 59,400ms shows 00:01:00, and 00:00:00 appears only from onFinish.
                showTime((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                showTime(0);
                deadline = 0;
                if (onTimeCompleteListener != null) {
                    onTimeCompleteListener.onTimeComplete();
                }
            }
        }.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If the deadline passed while detached, the remaining time is zero or negative and
        // CountDownTimer calls onFinish as soon as it starts.
        if (deadline != 0 && timer == null) {
            runTimer(deadline - SystemClock.elapsedRealtime());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The deadline is kept, so onAttachedToWindow can resume the countdown.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void showTime(long left) {
        // Hours are not capped at 24: 90,061 seconds shows as 25:01:01.
        setText(title + String.format(Locale.CHINA, "%02d:%02d:%02d", left / 3600, left % 3600 / 60, left % 60));
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        this.onTimeCompleteListener = listener;
    }

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }
}
