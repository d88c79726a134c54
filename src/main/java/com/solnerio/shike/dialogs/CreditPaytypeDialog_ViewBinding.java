/*
 * Looks up each view of CreditPaytypeDialog by id and assigns it to the dialog's matching field,
 * then clears those fields again in unbind. The one-argument constructor searches the dialog's
 * decor view, so the dialog's content must already be set. The two-argument constructor searches
 * any root it is given. Utils.findRequiredView and findRequiredViewAsType throw when an id is
 * missing or has the wrong type, and their message names the field.
 */
package com.solnerio.shike.dialogs;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class CreditPaytypeDialog_ViewBinding implements Unbinder {
    /**
     * The dialog currently bound. unbind sets it to null so that a second call can be detected.
     */
    private CreditPaytypeDialog target;

    @UiThread
    public CreditPaytypeDialog_ViewBinding(CreditPaytypeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreditPaytypeDialog_ViewBinding(CreditPaytypeDialog target, View source) {
        this.target = target;

        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
        target.mCriditMoney = Utils.findRequiredViewAsType(source, R.id.cridit_money, "field 'mCriditMoney'", TextView.class);
        target.weinxin = Utils.findRequiredViewAsType(source, R.id.ll_check_weinxin, "field 'weinxin'", LinearLayout.class);
        // The divider lines are bound as plain View, so no type is checked for them.
        target.lineWeixin = Utils.findRequiredView(source, R.id.line_weixin, "field 'lineWeixin'");
        target.alipay = Utils.findRequiredViewAsType(source, R.id.ll_check_aplay, "field 'alipay'", LinearLayout.class);
        target.lineAlypay = Utils.findRequiredView(source, R.id.line_alypay, "field 'lineAlypay'");
        target.imCheckWeinxin = Utils.findRequiredViewAsType(source, R.id.im_check_weinxin, "field 'imCheckWeinxin'", ImageView.class);
        target.imCheckAplay = Utils.findRequiredViewAsType(source, R.id.im_check_aplay, "field 'imCheckAplay'", ImageView.class);
        target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        CreditPaytypeDialog target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClose = null;
        target.mCriditMoney = null;
        target.weinxin = null;
        target.lineWeixin = null;
        target.alipay = null;
        target.lineAlypay = null;
        target.imCheckWeinxin = null;
        target.imCheckAplay = null;
        target.btSubmit = null;
    }
}
