/*
 * Measures a FrameLayout so its height follows from its width by a fixed width-to-height ratio
 * whenever the parent gives an exact width. The ratio comes from the RatioLayout styleable and is
 * 2.4 when not set. Any other width mode falls back to ordinary FrameLayout measuring.
 */
package com.solnerio.shike.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.solnerio.shike.R;

public class RatioLayout extends FrameLayout{


    /**
     * Width divided by height of the content area, padding excluded.
     */
    private float mPicRitio=2.4f;

    public RatioLayout(Context context){
        this(context,null);
    }

    public RatioLayout(Context context,AttributeSet attrs){
        super(context,attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioLayout);
        // Index 0 is the first attribute in the RatioLayout styleable; the current default is kept
        // when the attribute is absent.
        mPicRitio = typedArray.getFloat(0,mPicRitio);
        typedArray.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);


        if(modeWidth == MeasureSpec.EXACTLY){
            //算自己占多少？绝对值 若父亲给定了绝对值，那么儿子也是用绝对值
            int width = sizeWidth - getPaddingLeft() - getPaddingRight();//宽 除去padding
            // Adding 0.5 before the cast rounds to the nearest pixel; with sizeWidth 500 and 10px
            // padding on each side, width is 480 and height is 480 / 2.4 = 200.
            int height = (int) (width/mPicRitio + 0.5f);

            int  heightFinal = height+ getPaddingBottom()+getPaddingTop(); //高

            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width,MeasureSpec.EXACTLY);
            // Children are measured against the content box without padding, while the layout's
            // own height adds the padding back, so 200 becomes 220 with 10px top and bottom.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height,MeasureSpec.EXACTLY);

            //调用测量，给儿子测量 让儿子给确定自己的宽高
            measureChildren(widthMeasureSpec,heightMeasureSpec);//传绝对值进去

            //最后设置下自己要占多少
            setMeasuredDimension(sizeWidth,heightFinal);

        }else {
            // For AT_MOST or UNSPECIFIED width the ratio is ignored entirely.
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        }


    }
}
