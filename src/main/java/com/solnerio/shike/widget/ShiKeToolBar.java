/*
 * Replaces a Toolbar's content with an inflated custom layout. The layout holds left and right
 * image buttons, a title, a logo, a search label, a "last view" label and a right-hand text area.
 * The one- and two-argument constructors pass through to the three-argument one, which inflates
 * the layout, removes the content insets, then applies styleable attributes for the icons and
 * title visibility. The title setters write to the custom title view rather than the Toolbar's own
 * title, and they hide the logo. The remaining setters show, hide or fill individual views of the
 * custom layout.
 */
package com.solnerio.shike.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.TintTypedArray;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.utils.StringUtils;

public class ShiKeToolBar extends Toolbar {

	private ImageButton mRightButton, mLeftButton;
	private EditText mSearchView;
	private TextView mTextTitle;
	private LayoutInflater mInflater;
	/**
	 * The root of the inflated custom layout; it is non-null only after initView has run.
	 */
	private View mView;
	/**
	 * Kept to resolve color and string resources in setViewBackground and setLastViewName.
	 */
	private Context context;
	private ImageView logo;
	private TextView lastView;
	private TextView tv_serch;
	private LinearLayout toolbar_righttext;
	private TextView tvRightTitle;
	public ShiKeToolBar(Context context) {
		this(context, null);
	}

	public ShiKeToolBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShiKeToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
		// Zero start and end insets let the custom view span the full toolbar width.
		setContentInsetsRelative(0, 0);

		if (attrs != null) {
			final TintTypedArray a = TintTypedArray.obtainStyledAttributes(getContext(), attrs,
					R.styleable.ShiKeToolBar, defStyleAttr, 0);

			// Indices follow the attribute order in the ShiKeToolBar styleable: 2 is the right
			// icon, 1 the left icon and 0 the hide-title flag.
			final Drawable rightIcon = a.getDrawable(2);
			if (rightIcon != null) {
				setRightButtonIcon(rightIcon);
			}

			final Drawable leftIcon = a.getDrawable(1);
			if (leftIcon != null) {
				setLeftButtonIcon(leftIcon);
			}

			if (a.getBoolean(0, false)) {
				hideTitle(true);
			}

			a.recycle();
		}
	}

	private void initView() {
		// setTitle also calls initView, so this check keeps the layout from being inflated and
		// added a second time whichever call comes first.
		if (mView == null) {
			mInflater = LayoutInflater.from(getContext());
			// Inflated without a parent, so the layout's root params are not applied; the
			// LayoutParams built below are used when it is added.
			mView = mInflater.inflate(R.layout.toolbar, null);

			mLeftButton = (ImageButton) mView.findViewById(R.id.toolbar_categoryButton);
			mTextTitle = (TextView) mView.findViewById(R.id.toolbar_title);
			logo = (ImageView) mView.findViewById(R.id.iv_solnerio_title);
			mRightButton = (ImageButton) mView.findViewById(R.id.toolbar_messageButton);
			lastView = (TextView) mView.findViewById(R.id.last_view);
			tv_serch = (TextView) mView.findViewById(R.id.tv_serch);
			toolbar_righttext = (LinearLayout) mView.findViewById(R.id.toolbar_righttext);
			tvRightTitle = (TextView) mView.findViewById(R.id.tvRightTitle);
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
					Gravity.CENTER_HORIZONTAL);
			addView(mView, lp);
		}
	}

	public void setRightButtonIcon(Drawable icon) {
		// Setting an icon also makes the button visible, so this is how a button hidden in the
		// layout gets shown.
		if (mRightButton != null) {
			mRightButton.setImageDrawable(icon);
			mRightButton.setVisibility(View.VISIBLE);
		}
	}

	public void setLeftButtonIcon(Drawable icon) {
		if (mLeftButton != null) {
			mLeftButton.setImageDrawable(icon);
			mLeftButton.setVisibility(View.VISIBLE);
		}
	}

	public void setRightButtonIcon(int iconRes) {
		setRightButtonIcon(getResources().getDrawable(iconRes));
	}

	public void setLeftButtonIcon(int iconRes) {
		setLeftButtonIcon(getResources().getDrawable(iconRes));
	}

	/**
	 * No null check here, unlike the icon setters; it relies on initView having already assigned
	 * the button.
	 */
	public void setRightButtonOnClickListener(OnClickListener listener) {
		mRightButton.setOnClickListener(listener);
	}

	public void setLeftButtonOnClickListener(OnClickListener listener) {
		mLeftButton.setOnClickListener(listener);
	}

	public ImageButton getRightButton() {
		return mRightButton;
	}

	public ImageButton getLeftButton() {
		return mLeftButton;
	}

	public EditText getSearchView() {
		return mSearchView;
	}

	@Override
	public void setTitle(int resId) {
		setTitle(getContext().getText(resId));
	}

	public TextView getViewTitle() {
		return mTextTitle;
	}

	/**
	 * Showing text here also hides the logo, so the title and logo do not appear together after a
	 * title is set.
	 */
	@Override
	public void setTitle(CharSequence title) {
		initView();
		if (mTextTitle != null) {
			mTextTitle.setText(title);
			showTitleView();
			hideLogo(true);
		}
	}

	/**
	 * Takes a color resource id, which ContextCompat resolves to a color value.
	 */
	public void setViewBackground(int res) {
		mView.setBackgroundColor(ContextCompat.getColor(context, res));
	}

	public void hideLogo(boolean hide) {
		if (logo != null) {
			if (hide) {
				logo.setVisibility(View.GONE);
			} else {
				logo.setVisibility(View.VISIBLE);
			}
		}
	}

	public void showTitleView() {
		if (mTextTitle != null) {
			mTextTitle.setVisibility(View.VISIBLE);
		}
	}

	public void hideTitle(boolean hide) {
		if (mTextTitle != null) {
			if (hide) {
				// INVISIBLE keeps the title's space in the layout, unlike hideLogo, which uses
				// GONE.
				mTextTitle.setVisibility(View.INVISIBLE);
			} else {
				mTextTitle.setVisibility(View.VISIBLE);
			}
		}
	}

	public void hideLeftButton(boolean hide) {
		if (hide) {
			mLeftButton.setVisibility(View.INVISIBLE);
		} else {
			mLeftButton.setVisibility(View.GONE);
		}
	}

	public void setLastViewName(String name) {
		// When StringUtils.isEmpty reports the name empty, the label is removed from layout and
		// its text cleared; otherwise it shows the name.
		lastView.setVisibility(StringUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
		lastView.setText(StringUtils.isEmpty(name) ? "" : name);
	}

	public void setLastViewName(int name) {
		setLastViewName(context.getString(name));
	}

	public void setVisibilitySerch() {
		// Swaps the logo for the search label in the same bar.
		logo.setVisibility(View.GONE);
		tv_serch.setVisibility(View.VISIBLE);
	}

	public void setSerchTitle(String name) {
		tv_serch.setText(name);
	}

	public void setVisibilityRightText() {
		// Toggles the whole right-hand container; setRightText only affects the inner text view.
		toolbar_righttext.setVisibility(View.VISIBLE);
	}

	public void setHideRightText() {
		toolbar_righttext.setVisibility(View.GONE);
	}

	public void setRightTextOnClickListener(OnClickListener listener) {
		toolbar_righttext.setOnClickListener(listener);
	}
	public void setSearchViewOnClickListener(OnClickListener listener) {
		tv_serch.setOnClickListener(listener);
	}

	public void setRightText(String text, OnClickListener listener){
		tvRightTitle.setVisibility(View.VISIBLE);
		tvRightTitle.setText(text);
		// The listener goes on the inner text view, separate from the container listener set by
		// setRightTextOnClickListener.
		tvRightTitle.setOnClickListener(listener);
	}
}
