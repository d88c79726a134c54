/*
 * Measures its own size from the incoming specs, then measures again with an exact square spec
 * equal to the measured width, so the layout and its children always end up square, sized by the
 * width.
 */
package com.solnerio.shike.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

//子控件始终为正方形
public class SquareItemLayout extends RelativeLayout {

    public SquareItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareItemLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a default of 0 gives the spec size for EXACTLY or AT_MOST and 0 for
        // UNSPECIFIED, so an unspecified width produces a 0 by 0 item.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        // Children must be as large as we are
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // Example: width EXACTLY 300 and height AT_MOST 1000 become two EXACTLY 300 specs, so
        // RelativeLayout lays out a 300 by 300 square.
        heightMeasureSpec = widthMeasureSpec; //we forced it to be the width, not the height
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
