/*
 * Shows a dialog with an optional title and two tappable options, and reports the chosen option to
 * a CommonPickerPickedInterface listener. The constructors only store the title, texts,
 * preselected index and listener. onCreate inflates the layout, fills it from those fields and
 * sizes the window, so they must be set before the dialog is first shown. A tap on either option
 * calls the listener, if one is set, and then dismisses the dialog.
 */
package com.solnerio.shike.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.utils.StringUtils;

public class CommonPickerView extends Dialog implements View.OnClickListener {

    private String title;
    private String text1, text2;
    /**
     * Which option starts checked: 0 the first, 1 the second, and any other value hides both check
     * boxes; the default 3 falls in that last case.
     */
    private int selectedIdex = 3;
    /**
     * Kept as a field so onClick can tell the first option from the second by identity.
     */
    private RelativeLayout item1;
    private CommonPickerPickedInterface pickedListener;

    /**
     * Leaves title, texts and listener null and, unlike the other constructors, does not call
     * requestWindowFeature.
     */
    public CommonPickerView(Context context) {
        super(context);
    }

    /**
     * The title feature is requested here because a window feature must be requested before
     * content is set, which happens later in onCreate.
     */
    public CommonPickerView(Context context, String title, String text1, String text2, int selectedIdex) {
        super(context);
        this.text1 = text1;
        this.text2 = text2;
        this.title = title;
        this.selectedIdex = selectedIdex;

        // 去掉Dialog默认的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Same as the five-argument constructor plus the listener; setPickedListener can also replace
     * it later, since onClick reads the field at tap time.
     */
    public CommonPickerView(Context context, String title, String text1, String text2, int selectedIdex, CommonPickerPickedInterface PickedInterface) {
        super(context);
        this.text1 = text1;
        this.text2 = text2;
        this.title = title;
        this.selectedIdex = selectedIdex;
        this.pickedListener = PickedInterface;

        // 去掉Dialog默认的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public CommonPickerPickedInterface getPickedListener() {
        return pickedListener;
    }

    public void setPickedListener(CommonPickerPickedInterface pickedListener) {
        this.pickedListener = pickedListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_picker_layout, null);

        TextView titleTextView = (TextView) view.findViewById(R.id.common_picker_title_ID);
        // A title that StringUtils.isEmpty accepts removes the title view with GONE, so it takes
        // no space.
        if (StringUtils.isEmpty(title)){
            titleTextView.setVisibility(View.GONE);
        }else {
            titleTextView.setText(title);
        }

        ((TextView) view.findViewById(R.id.common_picker_text1_ID)).setText(text1);
        ((TextView) view.findViewById(R.id.common_picker_text2_ID)).setText(text2);

        CheckBox checkBox1 = (CheckBox) view.findViewById(R.id.common_picker_check1_ID);
        CheckBox checkBox2 = (CheckBox) view.findViewById(R.id.common_picker_check2_ID);

        if (selectedIdex == 0){
            checkBox1.setChecked(true);
            checkBox2.setChecked(false);
        }else if (selectedIdex == 1){
            checkBox1.setChecked(false);
            checkBox2.setChecked(true);
        }else {
            // INVISIBLE rather than GONE, so the check boxes keep their space in the rows.
            checkBox1.setVisibility(View.INVISIBLE);
            checkBox2.setVisibility(View.INVISIBLE);
        }

        item1 = (RelativeLayout) view.findViewById(R.id.common_picker_item1_ID);
        RelativeLayout item2 = (RelativeLayout) view.findViewById(R.id.common_picker_item2_ID);

        item1.setOnClickListener(this);
        item2.setOnClickListener(this);

        setContentView(view);

        // Runs after setContentView and sets the window width to 70% of the display width; for a
        // 1080-pixel display, lp.width = (int)(1080 * 0.7) = 756.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        double width = display.getWidth(); // 获取屏幕宽度的70%
        lp.width = (int) (width * 0.7);
        getWindow().setAttributes(lp);// 设置窗口宽度
    }

    @Override
    public void onClick(View view) {
        if (pickedListener != null) {
            // Any clicked view other than item1 counts as the second option; only the two option
            // rows are registered with this listener.
            if (view == item1) {
                pickedListener.pickerPicked(text1, 0);
            }else {
                pickedListener.pickerPicked(text2, 1);
            }
        }
        // Runs whether or not a listener is set.
        this.dismiss();// 点击选项关闭dialog
    }
}
