/*
 * Vertical A–Z index strip. onMeasure splits the measured height into 26 equal cells, and onDraw
 * centers each letter in its cell and colors the touched one blue. onTouchEvent maps the touch y
 * to a cell and reports each newly entered letter through OnQuickStatusChangedListener. lastIndex
 * links touch handling to drawing.
 */
package com.solnerio.shike.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class IndexBar extends View
{
    private static final String [] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int cellWidth;
    private float cellHeight;
    /**
     * Index of the highlighted cell, or -1 when there is none; set by touch and cleared on
     * ACTION_UP.
     */
    private int lastIndex = -1;
    private OnQuickStatusChangedListener onQuickStatusChangedListener;

    public IndexBar(Context context)
    {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        cellWidth = getMeasuredWidth();
        cellHeight = (getMeasuredHeight() * 1.0f) / LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // The text size is a fixed pixel value and does not follow the cell size.
        paint.setTextSize(30);
        for(int i = 0; i < LETTERS.length; i++)
        {
            String letter = LETTERS[i];
            Rect bounds = new Rect();
            paint.getTextBounds(letter, 0, letter.length(), bounds);
            float x = cellWidth * 0.5f - bounds.width() * 0.5f;
            // The baseline is the cell center plus half the glyph height, which puts the letter's
            // middle at the cell center. For example, cellHeight 20 and a 14px-high glyph give a
            // baseline of 17 + 20*i.
            float y = cellHeight * 0.5f + bounds.height() * 0.5f + i * cellHeight;
            if(i == lastIndex)
                paint.setColor(Color.BLUE);
            else
                paint.setColor(Color.GRAY);
            canvas.drawText(letter, x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // For example, a height of 520px makes 20px cells, so y 45 gives 2.25 and "C". The
                // cast truncates toward zero, so y between -cellHeight and 0 still maps to "A",
                // while y past the bottom gives 26 or more and is ignored.
                int index = (int) (((int)event.getY()) / cellHeight);
                // The listener fires only when the finger enters a different cell, not on every
                // move within the same cell.
                if(lastIndex != index)
                {
                    if(index >= 0 && index < LETTERS.length)
                    {
                        String letter = LETTERS[index];

                        if(onQuickStatusChangedListener != null)
                            onQuickStatusChangedListener.onStatusChanged(letter);

                        lastIndex = index;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                lastIndex = -1;
                break;
        }
        invalidate();
        // Returning true for every event keeps this view receiving the later MOVE and UP events of
        // the gesture.
        return true;
    }

    public void setOnQuickStatusChangedListener(OnQuickStatusChangedListener onQuickStatusChangedListener)
    {
        this.onQuickStatusChangedListener = onQuickStatusChangedListener;
    }

    public interface OnQuickStatusChangedListener
    {
        public void onStatusChanged(String status);
    }
}
