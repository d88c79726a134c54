/*
 * Connects PhoneRegisterOrLoginActivity to its layout. It assigns viewSwitcher, edtPhoneNo and
 * tvLogin, and routes clicks on tvLogin, imgGoBack and tvPwdLogin to onViewClicked. It keeps its
 * own references to the three clicked views so that unbind can detach their listeners. unbind can
 * succeed only once, because a second call finds target already null and throws.
 */
package com.solnerio.shike.ui.login.phoneregisterorlogin;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.ClearEditText;

public class PhoneRegisterOrLoginActivity_ViewBinding implements Unbinder {

    private PhoneRegisterOrLoginActivity target;

    /**
     * Uses the window's decor view as the search root, so it must run after the content view has
     * been set.
     */
    public PhoneRegisterOrLoginActivity_ViewBinding( PhoneRegisterOrLoginActivity target) {
        this( target, target.getWindow().getDecorView());
    }

    public PhoneRegisterOrLoginActivity_ViewBinding( PhoneRegisterOrLoginActivity target, View view) {
        this.target = target;
        // A missing view or a view of the wrong type throws, and the quoted description names the
        // field in the exception message.
        target.viewSwitcher =  Utils.findRequiredViewAsType(view, R.id.viewSwitcher, "field 'viewSwitcher'", ImageSwitcher.class);
        target.edtPhoneNo =  Utils.findRequiredViewAsType(view, R.id.edtPhoneNo, "field 'edtPhoneNo'", ClearEditText.class);
        View view1 = Utils.findRequiredView(view, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin =  Utils.castView(view1, R.id.tvLogin, "field 'tvLogin'", TextView.class);
        this.tvLoginView = view1;
        // The debouncing listener drops repeated taps that arrive before the previous click has
        // been handled, which keeps one tap from sending two code requests.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onViewClicked(p0);
            }
        });
        // imgGoBack is looked up only to attach the click handler; no activity field receives it.
        View view2=Utils.findRequiredView(view, R.id.imgGoBack, "method 'onViewClicked'");
        this.imgGoBackView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 =  Utils.findRequiredView(view, R.id.tvPwdLogin, "method 'onViewClicked'");
        this.tvPwdLoginView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneRegisterOrLoginActivity target = this.target;
        if (target == null)
          throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind call hits the guard above instead of
        // dereferencing the nulled views.
        this.target = null;
        target.viewSwitcher = null;
        target.edtPhoneNo = null;
        target.tvLogin = null;
        this.tvLoginView.setOnClickListener(null);
        this.tvLoginView = null;
        this.imgGoBackView.setOnClickListener(null);
        this.imgGoBackView = null;
        this.tvPwdLoginView.setOnClickListener(null);
        this.tvPwdLoginView = null;
    }

    private View tvLoginView;
    private View imgGoBackView;
    private View tvPwdLoginView;
}
