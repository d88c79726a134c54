/*
 * Wires BindBankCardActivity's form. The four text inputs get plain typed lookups, and the four
 * views whose taps go to onViewClicked get lookups plus debounced click listeners. The clickable
 * views are also kept here, so unbind can remove their listeners.
 */
package com.solnerio.shike.ui.mine.mySolnerio.myBankCard;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class BindBankCardActivity_ViewBinding implements Unbinder {
    private BindBankCardActivity target;

    private View tvExampleUploadAliPayAccountImgView;
    private View vUploadAliPayAccountImgView;
    private View edtBankNameView;
    private View tvSubmitView;

    public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final so the anonymous listeners can call onViewClicked on it. The
     * single-argument constructor above passes the window's decor view as source.
     */
    public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
        this.target = target;


        View view;
        // Non-clickable fields need only a typed lookup, which throws if the id is missing or the
        // view is not an EditText.
        target.edtAliPayAccountName = Utils.findRequiredViewAsType(source, R.id.edtAliPayAccountName, "field 'edtAliPayAccountName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvExampleUploadAliPayAccountImg, "field 'tvExampleUploadAliPayAccountImg' and method 'onViewClicked'");
        target.tvExampleUploadAliPayAccountImg = Utils.castView(view, R.id.tvExampleUploadAliPayAccountImg, "field 'tvExampleUploadAliPayAccountImg'", TextView.class);
        tvExampleUploadAliPayAccountImgView = view;
        // Each click listener here forwards to the same onViewClicked, which tells the views apart
        // by id. Debouncing ignores a repeat tap that comes before the previous one has been
        // released.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vUploadAliPayAccountImg, "field 'vUploadAliPayAccountImg' and method 'onViewClicked'");
        // Assigned without a cast because the field is a plain View; it is the container that
        // UploadImageViewHolder wraps in the activity.
        target.vUploadAliPayAccountImg = view;
        vUploadAliPayAccountImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtAccountTrueName = Utils.findRequiredViewAsType(source, R.id.edtAccountTrueName, "field 'edtAccountTrueName'", EditText.class);
        target.edtIdCCardNo = Utils.findRequiredViewAsType(source, R.id.edtIdCCardNo, "field 'edtIdCCardNo'", EditText.class);
        target.edtBankCardNo = Utils.findRequiredViewAsType(source, R.id.edtBankCardNo, "field 'edtBankCardNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edtBankName, "field 'edtBankName' and method 'onViewClicked'");
        // The bank name field is an EditText that also takes clicks, and a tap on it opens the
        // bank search screen.
        target.edtBankName = Utils.castView(view, R.id.edtBankName, "field 'edtBankName'", EditText.class);
        edtBankNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        // tvSubmit gets both a field, used to enable or disable it, and a click route, used to
        // submit.
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindBankCardActivity target = this.target;
        // The first unbind nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its view references, and the stored copies below
        // are then used to detach the listeners.
        target.edtAliPayAccountName = null;
        target.tvExampleUploadAliPayAccountImg = null;
        target.vUploadAliPayAccountImg = null;
        target.edtAccountTrueName = null;
        target.edtIdCCardNo = null;
        target.edtBankCardNo = null;
        target.edtBankName = null;
        target.tvSubmit = null;

        tvExampleUploadAliPayAccountImgView.setOnClickListener(null);
        tvExampleUploadAliPayAccountImgView = null;
        vUploadAliPayAccountImgView.setOnClickListener(null);
        vUploadAliPayAccountImgView = null;
        edtBankNameView.setOnClickListener(null);
        edtBankNameView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
