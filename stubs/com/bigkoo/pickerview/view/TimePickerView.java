// Stand-in for the com.bigkoo Android-PickerView library.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A top bar (cancel / confirm, id rv_topbar) over one wheel per shown field (year, month, day,
 * hour, minute, second). Every turn keeps the time inside the range and reports it to the change
 * listener; confirm reports it to the select listener and closes the picker.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Calendar mTime;
    private final Calendar mStart;
    private final Calendar mEnd;
    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
    private final OnTimeSelectChangeListener mChangeListener;

    public TimePickerView(Context context, final OnTimeSelectListener selectListener, OnTimeSelectChangeListener changeListener,
                          boolean[] type, String[] labels, Calendar date, Calendar start, Calendar end,
                          int backgroundColor, ViewGroup decorView) {
        this(context, new LinearLayout(context), selectListener, changeListener, type, labels, date, start, end, backgroundColor, decorView);
    }

    private TimePickerView(Context context, LinearLayout content, final OnTimeSelectListener selectListener,
                           OnTimeSelectChangeListener changeListener, boolean[] type, final String[] labels,
                           Calendar date, Calendar start, Calendar end, int backgroundColor, ViewGroup decorView) {
        super(context, decorView, false, backgroundColor, content);
        mChangeListener = changeListener;
        mTime = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        mStart = start;
        mEnd = end;
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        RelativeLayout topBar = new RelativeLayout(context);
        topBar.setId(context.getResources().getIdentifier("rv_topbar", "id", context.getPackageName()));
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        RelativeLayout.LayoutParams cancelLp = new RelativeLayout.LayoutParams(-2, -2);
        cancelLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        topBar.addView(cancel, cancelLp);
        final TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setPadding(pad, pad, pad, pad);
        RelativeLayout.LayoutParams confirmLp = new RelativeLayout.LayoutParams(-2, -2);
        confirmLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topBar.addView(confirm, confirmLp);
        content.addView(topBar);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onTimeSelect(mTime.getTime(), v);
                }
                dismiss();
            }
        });
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        content.addView(wheels);
        for (int i = 0; i < FIELDS.length; i++) {
            if (type == null || (i < type.length && type[i])) {
                final int index = i;
                NumberPicker wheel = new NumberPicker(context);
                wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                wheel.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return value + (labels != null && index < labels.length ? labels[index] : "");
                    }
                });
                wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        turn(index, newVal);
                    }
                });
                mWheels[i] = wheel;
                wheels.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1));
            }
        }
        clampToRange();
        refreshWheels();
    }

    private void turn(int index, int value) {
        if (FIELDS[index] == Calendar.MONTH) {
            // Turning the month resets the day to 1 in this stub, which also keeps a lenient
            // Calendar from rolling 31 January into March when February is set. The library
            // instead keeps the day, lowering it to the new month's last day when needed.
            mTime.set(Calendar.DAY_OF_MONTH, 1);
            mTime.set(Calendar.MONTH, value - 1);
        } else {
            mTime.set(FIELDS[index], value);
        }
        clampToRange();
        refreshWheels();
        if (mChangeListener != null) {
            mChangeListener.onTimeSelectChanged(mTime.getTime());
        }
    }

    private void clampToRange() {
        if (mStart != null && mTime.before(mStart)) {
            mTime.setTimeInMillis(mStart.getTimeInMillis());
        }
        if (mEnd != null && mTime.after(mEnd)) {
            mTime.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    private void refreshWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = mWheels[i];
            if (wheel == null) {
                continue;
            }
            int field = FIELDS[i];
            // Month, day, hour, minute and second wheels always span their full range in this
            // stub, and a choice outside start..end is only snapped back by clampToRange. The
            // library narrows each wheel to the values inside the range.
            int min = field == Calendar.YEAR ? (mStart != null ? mStart.get(Calendar.YEAR) : 1900)
                    : field == Calendar.MONTH || field == Calendar.DAY_OF_MONTH ? 1 : 0;
            int max = field == Calendar.YEAR ? (mEnd != null ? mEnd.get(Calendar.YEAR) : 2100)
                    : field == Calendar.MONTH ? 12 : mTime.getActualMaximum(field);
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(mTime.get(field) + (field == Calendar.MONTH ? 1 : 0));
        }
    }
}
