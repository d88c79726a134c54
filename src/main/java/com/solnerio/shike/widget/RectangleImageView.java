/*
 * Makes the image view square, with each side equal to the width it resolves from the parent's
 * width spec.
 */
package com.solnerio.shike.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RectangleImageView extends AppCompatImageView {
    public RectangleImageView(Context context) {
        super(context);
    }

    public RectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectangleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        //	宽定，高变
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST and the given 0 for
        // UNSPECIFIED, so an unspecified width gives a 0-by-0 view.
        int childWidthSize = getMeasuredWidth();
//	高度和宽度一样
        heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                childWidthSize, MeasureSpec.EXACTLY);
        // The first setMeasuredDimension only fixes the width to read back; the parent measure
        // then runs with both specs exact, giving a width-by-width result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
