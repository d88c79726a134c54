/*
 * Arranges children in left-to-right rows that wrap when the next child would overflow the width,
 * with rows either packed to the left or centered. onMeasure measures every child with its
 * margins, sizes the layout from those results, then simulates the same wrapping to add up row
 * heights. onLayout picks a mode from layoutPosition and places children by their measured sizes,
 * so it relies on onMeasure having run first. Every child's params must be MarginLayoutParams,
 * which the generateLayoutParams overrides supply.
 */
package com.solnerio.shike.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.solnerio.shike.R;

public class HorizontalFlowLayout extends ViewGroup {
    public static final int POSITION_LEFT   = 0;
    public static final int POSITION_MIDDLE = 1;

    /**
     * Chooses the row alignment. The one-argument constructor leaves it at POSITION_MIDDLE, and
     * any value other than the two constants is laid out as POSITION_LEFT.
     */
    int layoutPosition = POSITION_MIDDLE;
    public HorizontalFlowLayout(Context context) {
        super(context);
    }

    public HorizontalFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HorizontalFlowLayout, defStyleAttr, 0);
        // Reads the first attribute of the HorizontalFlowLayout styleable array and falls back to
        // centered rows when it is not set.
        layoutPosition = attributes.getInt(0, POSITION_MIDDLE);
    }

    public HorizontalFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //应用的布局中定义的View的大小的计算模式，并存于MeasureSpec中。
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        //如果使用的精度是 “确切的值” 或 “最大的值”，则得到值，单位为px
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int count = getChildCount();

        //measureChildWithMargins  这个将计算子 View 的 Margin
        for (int child_pos = 0; child_pos < count; child_pos++) {
            View myChild = getChildAt(child_pos);
            // Every child is measured here, GONE ones included, with no space marked as used. The
            // measured sizes are then read by both size passes below and by onLayout.
            measureChildWithMargins(myChild, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }

        int width = 0;
        // Without an exact width, the layout asks for all visible children on one row. For
        // example, three children 100px wide with 10px margins on each side give 360px. Under
        // AT_MOST the result is limited to widthSpecSize.
        if (widthSpecMode != MeasureSpec.EXACTLY) {
            int totalChildrenWidth = 0;
            for (int idx = 0; idx < count; idx++) {
                View child = getChildAt(idx);
                if (child.getVisibility() != GONE) {
                    int childWidth = child.getMeasuredWidth();
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    totalChildrenWidth += (childWidth + lp.leftMargin + lp.rightMargin);
                }
            }

            width = totalChildrenWidth > 0 ? totalChildrenWidth : 0;
            if (widthSpecMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSpecSize);
            }
        } else {
            width = widthSpecSize;
        }


        int height = 0;

        // When the height isn't exact, rows are simulated against the width chosen above. A child
        // that pushes the running row width past it starts a new row, and each row adds its
        // tallest child plus vertical margins. For example, a width of 300 and children 140px wide
        // including margins and 50px tall give rows of 140+140 and then 140, so the height is
        // 50+50=100px.
        if (heightSpecMode != MeasureSpec.EXACTLY) {
            int layoutWidth = 0;
            int lineHeight = 0;
            int layoutHeight = 0;
            for (int idx = 0; idx < count; idx++) {
                View child = getChildAt(idx);
                if (child.getVisibility() != GONE) {
                    int childHeight = child.getMeasuredHeight();
                    int childWidth = child.getMeasuredWidth();
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    int marginHeight = lp.topMargin + lp.bottomMargin;
                    int marginWidth = lp.leftMargin + lp.rightMargin;
                    layoutWidth += childWidth + marginWidth;
                    // If the first visible child alone exceeds the width, the lineHeight added
                    // here is still 0, so no empty row is counted.
                    if (layoutWidth > width) {
                        layoutHeight += lineHeight;
                        lineHeight = childHeight + marginHeight;
                        layoutWidth = marginWidth + childWidth;
                    } else {
                        lineHeight = lineHeight > childHeight + marginHeight ? lineHeight : childHeight + marginHeight;
                    }
                }
            }

            // The last row is never closed inside the loop, so its height is added here. With no
            // visible children the height is 0.
            height = layoutHeight + lineHeight;
        } else {
            height = heightSpecSize;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // child.layout takes coordinates relative to this view, so both modes ignore the left,
        // top, right and bottom values passed along and start rows at 0.
        switch (layoutPosition) {
            case POSITION_LEFT:
                layoutChildrenLeftMode(changed, left, top, right, bottom);
                break;
            case POSITION_MIDDLE:
                layoutChildrenCenterMode(changed, left, top, right, bottom);
                break;
            default:
                layoutChildrenLeftMode(changed, left, top, right, bottom);
                break;
        }
    }

    /**
     * Collects consecutive visible children into a row until the next one would exceed getWidth().
     * It then hands the finished row's index range, width and top to layoutChildrenCenterModeLine;
     * each row's top is the sum of the earlier row heights.
     */
    private void layoutChildrenCenterMode(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        int line_height = 0;

        int lineWidth = 0;

        int height = 0;

        int lineTopPosition = 0;
        int lineFirstChildIndex = 0, lineLastChildIndex = 0;
        for (int idx = 0; idx < count; idx++) {
            View child = getChildAt(idx);
            if (child.getVisibility() == GONE) {
                continue;
            }

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int marginWidth = lp.leftMargin + lp.rightMargin;
            int marginHeight = lp.topMargin + lp.bottomMargin;
            // A line that would exactly fill getWidth() still fits; only a wider line wraps.
            if (lineWidth + marginWidth + childWidth <= getWidth()) {
                lineWidth += childWidth + marginWidth;
                line_height = line_height > childHeight + marginHeight ? line_height : childHeight + marginHeight;
                lineLastChildIndex = idx;
            } else {
                // The pending row is flushed before the current child becomes the first of a new
                // row, so that child is placed with the next row.
                layoutChildrenCenterModeLine(lineFirstChildIndex, lineLastChildIndex, lineWidth, lineTopPosition);
                lineFirstChildIndex = idx;
                lineLastChildIndex = idx;
                height += line_height;
                lineTopPosition = height;

                line_height = childHeight + marginHeight;
                lineWidth = childWidth + marginWidth;
            }
        }

        // Inside the loop a row is only flushed when another child overflows it, so the final row
        // is laid out here.
        layoutChildrenCenterModeLine(lineFirstChildIndex, lineLastChildIndex, lineWidth, lineTopPosition);
    }

    private void layoutChildrenCenterModeLine(int lineFirstChildIndex, int lineLastChildIndex, int lineWidth, int lineTopPosition) {
        // The leftover width is split evenly on both sides. For example, getWidth() 300 and
        // lineWidth 280 start the row at 10; integer division drops an odd pixel.
        int lineLeftPosition = (getWidth() - lineWidth) / 2;
        for (int idx = lineFirstChildIndex; idx <= lineLastChildIndex; idx++) {
            View child = getChildAt(idx);
            // The index range can include GONE children lying between visible ones, so they are
            // skipped again here and take no width.
            if (child.getVisibility() == GONE) {
                continue;
            }

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int marginWidth = lp.leftMargin + lp.rightMargin;

            child.layout(lineLeftPosition + lp.leftMargin, lineTopPosition + lp.topMargin, lineLeftPosition + lp.leftMargin + childWidth, lineTopPosition + lp.topMargin + childHeight);
            lineLeftPosition += childWidth + marginWidth;
        }
    }

    /**
     * Places each child as soon as it is seen. It goes on the current row at the running lineWidth
     * if it fits within getWidth(), otherwise at the left edge of a new row whose top is the sum
     * of the previous row heights. Rows are top-aligned, so shorter children leave space below
     * them.
     */
    private void layoutChildrenLeftMode(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        int line_height = 0;

        int lineWidth = 0;

        int height = 0;

        for (int idx = 0; idx < count; idx++) {
            View child = getChildAt(idx);
            if (child.getVisibility() == GONE) {
                continue;
            }

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int marginWidth = lp.leftMargin + lp.rightMargin;
            int marginHeight = lp.topMargin + lp.bottomMargin;
            if (lineWidth + marginWidth + childWidth <= getWidth()) {
                child.layout(0 + lp.leftMargin + lineWidth, height + lp.topMargin, lineWidth + lp.leftMargin + childWidth, height + lp.topMargin + childHeight);
                lineWidth += childWidth + marginWidth;
                line_height = line_height > childHeight + marginHeight ? line_height : childHeight + marginHeight;
            } else {
                height += line_height;
                line_height = childHeight + marginHeight;
                child.layout(0 + lp.leftMargin + 0, height + lp.topMargin, 0 + lp.leftMargin + 0 + childWidth, height + lp.topMargin + childHeight);
                lineWidth = childWidth + marginWidth;
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // onMeasure and both layout modes cast every child's params to MarginLayoutParams, so XML
        // attributes, converted params and defaults are all built as that type.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
