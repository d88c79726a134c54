/*
 * Binds views from the fragment's layout to its fields and sends clicks on five of them to the
 * fragment's single onViewClicked handler. The constructor finds each view by id under the given
 * root and casts it to the field's type. For clickable views it also keeps a private reference, so
 * unbind can detach the listener later. unbind nulls the fragment's view fields and those
 * references, and throws if it is called a second time.
 */
package com.solnerio.shike.ui.fragment.task.pdd.eval;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class PDDSharewinGoodsEvalFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the fragment's fields; null here means the bindings were already
     * cleared.
     */
    private PDDSharewinGoodsEvalFragment target;
    /**
     * Only views that get a click listener are kept, so unbind can remove each listener without
     * another lookup.
     */
    private View viewImToshare;
    private View viewTvShareQq;
    private View viewImShareQq;
    private View viewTvShareWb;
    private View viewTvTeach;

    public PDDSharewinGoodsEvalFragment_ViewBinding(PDDSharewinGoodsEvalFragment target, View source) {
        this.target = target;

        // The id must exist under source or the lookup throws, and the description string names
        // the field and method in that error.
        View viewtoshare = Utils.findRequiredView(source, R.id.im_toshare, "field 'imToshare' and method 'onViewClicked'");
        target.imToshare = Utils.castView(viewtoshare, R.id.im_toshare, "field 'imToshare'", ImageView.class);
        viewImToshare = viewtoshare;
        // The debouncing listener lets a quick double tap trigger the handler only once.
        viewtoshare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the tapped view so the shared handler can tell the five views apart by
                // id.
                target.onViewClicked(clicked);
            }
        });

        viewtoshare = Utils.findRequiredView(source, R.id.tv_share_qq, "field 'tvShareQq' and method 'onViewClicked'");
        target.tvShareQq = Utils.castView(viewtoshare, R.id.tv_share_qq, "field 'tvShareQq'", TextView.class);
        viewTvShareQq = viewtoshare;
        viewtoshare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        viewtoshare = Utils.findRequiredView(source, R.id.im_share_qq, "field 'imShareQq' and method 'onViewClicked'");
        target.imShareQq = Utils.castView(viewtoshare, R.id.im_share_qq, "field 'imShareQq'", ImageView.class);
        viewImShareQq = viewtoshare;
        viewtoshare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // This layout gets no listener, so no reference is stored for unbind.
        target.llShareQq = Utils.findRequiredViewAsType(source, R.id.ll_share_qq, "field 'llShareQq'", LinearLayout.class);

        viewtoshare = Utils.findRequiredView(source, R.id.tv_share_wb, "field 'tvShareWb' and method 'onViewClicked'");
        target.tvShareWb = Utils.castView(viewtoshare, R.id.tv_share_wb, "field 'tvShareWb'", TextView.class);
        viewTvShareWb = viewtoshare;
        viewtoshare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        viewtoshare = Utils.findRequiredView(source, R.id.tv_teach, "field 'tvTeach' and method 'onViewClicked'");
        target.tvTeach = Utils.castView(viewtoshare, R.id.tv_teach, "field 'tvTeach'", TextView.class);
        viewTvTeach = viewtoshare;
        viewtoshare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // These three are bound as fields only and take no clicks.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llTeach = Utils.findRequiredViewAsType(source, R.id.ll_teach, "field 'llTeach'", LinearLayout.class);
        target.edWbLink = Utils.findRequiredViewAsType(source, R.id.ed_wb_link, "field 'edWbLink'", EditText.class);
    }

    @Override
    public void unbind() {
        PDDSharewinGoodsEvalFragment target = this.target;
        // A second unbind finds target already null and throws here rather than touching cleared
        // state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call fails at the guard above.
        this.target = null;

        target.imToshare = null;
        target.tvShareQq = null;
        target.imShareQq = null;
        target.llShareQq = null;
        target.tvShareWb = null;
        target.tvTeach = null;
        target.tvTitle = null;
        target.llTeach = null;
        target.edWbLink = null;

        // Removing each listener drops the anonymous listener that captures the fragment, so a
        // view that lives on no longer keeps the fragment referenced.
        viewImToshare.setOnClickListener(null);
        viewImToshare = null;
        viewTvShareQq.setOnClickListener(null);
        viewTvShareQq = null;
        viewImShareQq.setOnClickListener(null);
        viewImShareQq = null;
        viewTvShareWb.setOnClickListener(null);
        viewTvShareWb = null;
        viewTvTeach.setOnClickListener(null);
        viewTvTeach = null;
    }
}
