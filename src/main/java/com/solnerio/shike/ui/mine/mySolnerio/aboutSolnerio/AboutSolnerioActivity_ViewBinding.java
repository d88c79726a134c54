/*
 * Binds AboutSolnerioActivity's three view fields to views looked up by id, and clears them again
 * on unbind.
 */
package com.solnerio.shike.ui.mine.mySolnerio.aboutSolnerio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class AboutSolnerioActivity_ViewBinding implements Unbinder {
    private AboutSolnerioActivity target;

    public AboutSolnerioActivity_ViewBinding(AboutSolnerioActivity target) {
        // With no explicit root, lookups start from the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AboutSolnerioActivity_ViewBinding(AboutSolnerioActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is not of the given type,
        // and the quoted field name goes into that error message.
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutSolnerioActivity target = this.target;
        // The first call nulls target, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLogo = null;
        target.tvVersion = null;
        target.tvCompany = null;
    }
}
