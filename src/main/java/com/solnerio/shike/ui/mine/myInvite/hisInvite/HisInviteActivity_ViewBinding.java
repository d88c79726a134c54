/*
 * Connects HisInviteActivity's annotated fields and its onViewClicked method to the views of the
 * activity layout. The constructor assigns seven typed views to the activity and gives the three
 * ll containers a debouncing listener that forwards clicks to onViewClicked. unbind clears these
 * fields and detaches the listeners, and it may run only once.
 */
package com.solnerio.shike.ui.mine.myInvite.hisInvite;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class HisInviteActivity_ViewBinding implements Unbinder {
	private HisInviteActivity target;

	private View view7f090193;
	private View view7f090195;
	private View view7f090197;

	@UiThread
	public HisInviteActivity_ViewBinding(HisInviteActivity target) {
		// With no explicit source, the lookups search the activity's whole window through its
		// decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HisInviteActivity_ViewBinding(final HisInviteActivity target, View source) {
		this.target = target;

		View view;
		// Each findRequiredViewAsType looks up the id and casts the view to the given class, and
		// it throws if the id is missing or the view has a different type.
		target.imgHisHead = Utils.findRequiredViewAsType(source, R.id.imgHisHead, "field 'imgHisHead'", ImageView.class);
		target.tvHisNick = Utils.findRequiredViewAsType(source, R.id.tvHisNick, "field 'tvHisNick'", TextView.class);
		target.tvHisAct = Utils.findRequiredViewAsType(source, R.id.tvHisAct, "field 'tvHisAct'", TextView.class);
		target.tvHisTotalInviteNum = Utils.findRequiredViewAsType(source, R.id.tvHisTotalInviteNum, "field 'tvHisTotalInviteNum'", TextView.class);
		target.tvHisSuccessInviteNum = Utils.findRequiredViewAsType(source, R.id.tvHisSuccessInviteNum, "field 'tvHisSuccessInviteNum'", TextView.class);
		target.tvHisFailedInviteNum = Utils.findRequiredViewAsType(source, R.id.tvHisFailedInviteNum, "field 'tvHisFailedInviteNum'", TextView.class);
		target.recyclerHisInviteRecord = Utils.findRequiredViewAsType(source, R.id.recyclerHisInviteRecord, "field 'recyclerHisInviteRecord'", RecyclerView.class);
		// The three ll views are not stored on the activity; they are kept in these fields only so
		// that unbind can remove their listeners.
		view = Utils.findRequiredView(source, R.id.ll1, "method 'onViewClicked'");
		view7f090193 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll2, "method 'onViewClicked'");
		view7f090195 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll3, "method 'onViewClicked'");
		view7f090197 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		HisInviteActivity target = this.target;
		// Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgHisHead = null;
		target.tvHisNick = null;
		target.tvHisAct = null;
		target.tvHisTotalInviteNum = null;
		target.tvHisSuccessInviteNum = null;
		target.tvHisFailedInviteNum = null;
		target.recyclerHisInviteRecord = null;

		view7f090193.setOnClickListener(null);
		view7f090193 = null;
		view7f090195.setOnClickListener(null);
		view7f090195 = null;
		view7f090197.setOnClickListener(null);
		view7f090197 = null;
	}
}
