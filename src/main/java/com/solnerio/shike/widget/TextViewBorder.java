/*
 * Paints a border stroke after the text view's own drawing, using the colour given to
 * setBorderColor or, if none was given, the current text colour.
 */
package com.solnerio.shike.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView framed by a 1dp border in its own colour (the text colour until setBorderColor).
 */
public class TextViewBorder extends AppCompatTextView {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Integer borderColor;

    public TextViewBorder(Context context) {
        super(context);
    }

    public TextViewBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Density is pixels per dp, so the stroke is 1dp wide: 3 px at density 3.
        float stroke = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(borderColor != null ? borderColor : getCurrentTextColor());
        // The stroke straddles the rectangle's edge, so the rectangle is inset by half of it. At 3
        // px it spans 1.5 to width minus 1.5, which keeps the whole line inside the view.
        canvas.drawRect(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2, paint);
    }
}
