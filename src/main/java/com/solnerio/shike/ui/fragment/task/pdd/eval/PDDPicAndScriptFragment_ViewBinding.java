/*
 * Binds the views of a PDDPicAndScriptFragment layout into the fragment's fields and routes taps
 * on the picture-description text to the fragment's onViewClicked. It follows the ButterKnife
 * Unbinder pattern. The constructor performs every lookup at once and fails on the first required
 * id missing from the source view. unbind later clears those fields and detaches the click
 * listener. The binding keeps its own reference to the clickable view so it can remove the
 * listener after the fragment's field has been nulled.
 */
package com.solnerio.shike.ui.fragment.task.pdd.eval;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.SubRecclerView;

public class PDDPicAndScriptFragment_ViewBinding implements Unbinder {
    private PDDPicAndScriptFragment target;

    /**
     * Held apart from target.tvPicDesc because unbind nulls the fragment field but still needs
     * this view to remove its listener.
     */
    private View tvPicDescView;

    public PDDPicAndScriptFragment_ViewBinding(final PDDPicAndScriptFragment target, View source) {
        this.target = target;

        target.tvEvalTitle = Utils.findRequiredViewAsType(source, R.id.tv_eval_title, "field 'tvEvalTitle'", TextView.class);
        target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
        target.edTaskEvalContent = Utils.findRequiredViewAsType(source, R.id.ed_eval_content, "field 'edTaskEvalContent'", EditText.class);
        // One lookup serves both the field and the click handler, so the description names both
        // and a missing view reports which binding failed.
        View view = Utils.findRequiredView(source, R.id.tv_pic_desc, "field 'tvPicDesc' and method 'onViewClicked'");
        target.tvPicDesc = Utils.castView(view, R.id.tv_pic_desc, "field 'tvPicDesc'", TextView.class);
        tvPicDescView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked runs once per burst
        // of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.recyclerGoodsEvalAddpic = Utils.findRequiredViewAsType(source, R.id.recycler_eval_pic, "field 'recyclerGoodsEvalAddpic'", SubRecclerView.class);
        target.recycler_eval_examplepic = Utils.findRequiredViewAsType(source, R.id.recycler_eval_examplepic, "field 'recycler_eval_examplepic'", SubRecclerView.class);
    }

    @Override
    public void unbind() {
        PDDPicAndScriptFragment target = this.target;
        // A second unbind throws instead of passing silently, because the first call sets target
        // to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvEvalTitle = null;
        target.tvKeyword = null;
        target.edTaskEvalContent = null;
        target.tvPicDesc = null;
        target.recyclerGoodsEvalAddpic = null;
        target.recycler_eval_examplepic = null;

        // Detaching the listener drops the anonymous class's reference to the fragment.
        tvPicDescView.setOnClickListener(null);
        tvPicDescView = null;
    }
}
