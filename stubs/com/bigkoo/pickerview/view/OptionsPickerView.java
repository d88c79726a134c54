// Stand-in for the com.bigkoo Android-PickerView library.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/** A wheel of options under the custom layout; returnData reports the option on the wheel. */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker mWheel;
    private final OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes, CustomListener customListener, boolean isDialog) {
        this(context, listener, new LinearLayout(context), layoutRes, customListener, isDialog);
    }

    private OptionsPickerView(Context context, OnOptionsSelectListener listener, LinearLayout content, int layoutRes,
                              CustomListener customListener, boolean isDialog) {
        super(context, null, isDialog, 0x60000000, content);
        mListener = listener;
        content.setOrientation(LinearLayout.VERTICAL);
        View custom = LayoutInflater.from(context).inflate(layoutRes, content, false);
        content.addView(custom);
        mWheel = new NumberPicker(context);
        mWheel.setWrapSelectorWheel(false);
        mWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        content.addView(mWheel);
        customListener.customLayout(custom);
    }

    /**
     * Only the single-list form is here; the library also has overloads taking second and third
     * lists for linked wheels.
     */
    public void setPicker(List<T> items) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        mWheel.setDisplayedValues(null);
        mWheel.setMinValue(0);
        mWheel.setMaxValue(Math.max(labels.length - 1, 0));
        mWheel.setDisplayedValues(labels.length > 0 ? labels : null);
        mWheel.setValue(0);
    }

    public void returnData() {
        // With its one wheel this stub always reports 0 for options2 and options3.
        mListener.onOptionsSelect(mWheel.getValue(), 0, 0, mRoot);
    }
}
