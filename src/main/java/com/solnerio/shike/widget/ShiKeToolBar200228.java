/*
 * Provides a Toolbar that inflates its own layout with left and right image buttons, a title and a
 * right-side text, and adds it filling the bar with the toolbar's content insets set to zero. The
 * one- and two-argument constructors chain to the three-argument one, which builds the child views
 * before reading the styled attributes, so the icon setters find their buttons. Each setter makes
 * its target view visible and sets its content. The int overloads resolve a drawable resource,
 * then attach a click listener.
 */
package com.solnerio.shike.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.TintTypedArray;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solnerio.shike.R;

/**
 * 可顶部导航栏
 */
public class ShiKeToolBar200228 extends Toolbar {


    /**
     * mView doubles as the flag that the custom layout has been inflated and added, so initView
     * adds it at most once.
     */
    private LayoutInflater mInflater;
    private View mView;

    /**
     * These views come from the inflated layout; the null checks in the setters only matter if a
     * view id is missing from it.
     */
    private ImageButton imbRightButton,imbLeftButton;
    private TextView tvTitle,tvRightTitle;
    private Context context;

    public ShiKeToolBar200228(Context context) {
        this(context, null);

    }

    public ShiKeToolBar200228(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Holds all setup: the other constructors delegate here with null attrs or a zero default
     * style attribute.
     */
    public ShiKeToolBar200228(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        // Must come before the attribute block, because setRightButtonIcon and setLeftButtonIcon
        // do nothing while the buttons are null.
        initView();


        setContentInsetsRelative(0, 0); // 使左右不留空白  Control the spacing for the left and right sides of the toolbar




        // attrs is null when built in code through the one-argument constructor; then no icons are
        // set and the buttons keep the layout's own visibility.
        if (attrs != null) {
            //获取自定义属性的值

            final TintTypedArray a = TintTypedArray.obtainStyledAttributes(getContext(),
                    attrs, R.styleable.ShiKeToolBar ,defStyleAttr, 0);
            // Index 2 of the ShiKeToolBar styleable feeds the right button and index 1 the left;
            // an unset attribute yields null and is skipped.
            Drawable rightButton = a.getDrawable(2);
            if (rightButton != null)

                setRightButtonIcon(rightButton);

            Drawable leftButton = a.getDrawable(1);
            if (leftButton != null)

                setLeftButtonIcon(leftButton);

            // Recycled only after both drawables are read, since the array must not be used after
            // recycle.
            a.recycle();

        }


    }

    private void initView() {
        if (mView == null) {

            mInflater = LayoutInflater.from(getContext());
            // Inflated without a parent, so the root's layout attributes are dropped; the
            // LayoutParams below define its size and gravity instead.
            mView = mInflater.inflate(R.layout.layout_toolbar200228, null);
            imbLeftButton = (ImageButton) mView.findViewById(R.id.imbLeftButton);
            imbRightButton = (ImageButton) mView.findViewById(R.id.imbRightButton);
            tvTitle = (TextView) mView.findViewById(R.id.tvToolBarTitle);
            tvRightTitle = (TextView) mView.findViewById(R.id.tvRightTitle);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL);
            addView(mView, params);

        }
    }


    /**
     * 设置toolbar的右边按钮的图标
     *
     * @param resId
     */
    public void setRightButtonIcon( Drawable resId ) {
        if (imbRightButton != null) {
            imbRightButton.setImageDrawable(resId);
            imbRightButton.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置toolbar的左边边按钮的图标
     *
     * @param resId
     */
    public void setLeftButtonIcon( Drawable resId ) {
        if (imbLeftButton != null) {
            imbLeftButton.setImageDrawable(resId);
            imbLeftButton.setVisibility(VISIBLE);
        }
    }


    /**
     * 设置Toolbar的右侧按钮点击事件
     *
     * @param drawableId
     * @param listener
     */
    public void setRightButtonIcon(int drawableId, OnClickListener listener) {
        // The drawable is set, and the button shown, before the listener is attached; a null
        // listener clears any earlier click handler.
        setRightButtonIcon(getResources().getDrawable(drawableId));
        if (imbRightButton != null) {
            imbRightButton.setOnClickListener(listener);
        }
    }

    public void setLeftButtonIcon( int drawableId, OnClickListener listener){
        setLeftButtonIcon(getResources().getDrawable(drawableId));
        if (imbLeftButton != null)
            imbLeftButton.setOnClickListener(listener);

    }

    /**
     * Gives callers direct access to the left button, for example to change it beyond the icon and
     * listener setters.
     */
    public ImageButton getLeftButton(){
        return imbLeftButton;
    }


    public void setRightText(String text, OnClickListener listener) {
        if(tvRightTitle != null){
            tvRightTitle.setVisibility(VISIBLE);
            tvRightTitle.setText(text);
            tvRightTitle.setOnClickListener(listener);
        }
    }

    /**
     * This takes a String, so calls with a String resolve here and fill the custom title view;
     * calls with another CharSequence still reach Toolbar's own setTitle.
     */
    public void setTitle(String title) {
        if(tvTitle != null){
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(title);

        }
    }
}
