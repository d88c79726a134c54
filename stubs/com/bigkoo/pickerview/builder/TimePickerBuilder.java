// Stand-in for the com.bigkoo Android-PickerView library.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/** Collects a time picker's settings; the look-only ones (centre label, divider colour, alpha gradient) have no effect here. */
public class TimePickerBuilder {
    private final Context mContext;
    private final OnTimeSelectListener mSelectListener;
    private OnTimeSelectChangeListener mChangeListener;
    private boolean[] mType;
    private String[] mLabels;
    private Calendar mDate;
    private Calendar mStart;
    private Calendar mEnd;
    private int mBackgroundColor;
    private ViewGroup mDecorView;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        mChangeListener = listener;
        return this;
    }

    /** Which wheels show: year, month, day, hours, minutes, seconds. */
    public TimePickerBuilder setType(boolean[] type) {
        mType = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        mLabels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        return this;
    }

    public TimePickerBuilder isAlphaGradient(boolean alphaGradient) {
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        mDate = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        mStart = start;
        mEnd = end;
        return this;
    }

    /** Colour of the mask around the picker. */
    public TimePickerBuilder setBackgroundId(int color) {
        mBackgroundColor = color;
        return this;
    }

    /** The view the picker is shown in; null shows it over the activity. */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        mDecorView = decorView;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mContext, mSelectListener, mChangeListener, mType, mLabels, mDate, mStart, mEnd,
                mBackgroundColor, mDecorView);
    }
}
