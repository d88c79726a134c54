/*
 * Connects MyInviteScreenPop's annotated fields and its onClick method to the views of the popup
 * layout. The constructor looks up each view by id, assigns the typed view to the target and gives
 * the four clickable views a debouncing listener that forwards to target.onClick. unbind reverses
 * this once.
 */
package com.solnerio.shike.ui.mine.myInvite;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyInviteScreenPop_ViewBinding implements Unbinder {
	private MyInviteScreenPop target;

	/**
	 * These fields keep the four clickable views so that unbind can detach their listeners after
	 * the target's fields are cleared.
	 */
	private View view7f09059c;
	private View view7f090588;
	private View view7f090552;
	private View view7f090617;

	@UiThread
	public MyInviteScreenPop_ViewBinding(final MyInviteScreenPop target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the source lacks this id, so a layout without any bound view
		// fails at bind time instead of later.
		view = Utils.findRequiredView(source, R.id.tvFriendType, "field 'tvFriendType' and method 'onClick'");
		target.tvFriendType = Utils.castView(view, R.id.tvFriendType, "field 'tvFriendType'", TextView.class);
		view7f09059c = view;
		// DebouncingOnClickListener drops a click that arrives while an earlier one is still being
		// handled, so quick double taps reach onClick only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.imgArrow1 = Utils.findRequiredViewAsType(source, R.id.imgArrow1, "field 'imgArrow1'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.tvFriendState, "field 'tvFriendState' and method 'onClick'");
		target.tvFriendState = Utils.castView(view, R.id.tvFriendState, "field 'tvFriendState'", TextView.class);
		view7f090588 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.imgArrow2 = Utils.findRequiredViewAsType(source, R.id.imgArrow2, "field 'imgArrow2'", ImageView.class);
		target.gridOptions = Utils.findRequiredViewAsType(source, R.id.gridOptions, "field 'gridOptions'", GridView.class);
		view = Utils.findRequiredView(source, R.id.tvReset, "method 'onClick'");
		view7f090617 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
		view7f090552 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		MyInviteScreenPop target = this.target;
		// A second call throws, because target is cleared on the first call; after that the
		// target's view fields are null and the listeners are removed.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvFriendType = null;
		target.imgArrow1 = null;
		target.tvFriendState = null;
		target.imgArrow2 = null;
		target.gridOptions = null;

		view7f09059c.setOnClickListener(null);
		view7f09059c = null;
		view7f090588.setOnClickListener(null);
		view7f090588 = null;
		view7f090617.setOnClickListener(null);
		view7f090617 = null;
		view7f090552.setOnClickListener(null);
		view7f090552 = null;
	}
}
