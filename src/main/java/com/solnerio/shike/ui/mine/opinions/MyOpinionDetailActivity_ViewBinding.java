/*
 * Looks up the four views in which MyOpinionDetailActivity shows a record and assigns them to its
 * fields. It throws if any view is missing or has the wrong class. There are no click handlers, so
 * unbind only nulls the fields and the stored target. A second call to unbind throws
 * IllegalStateException.
 */
package com.solnerio.shike.ui.mine.opinions;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyOpinionDetailActivity_ViewBinding implements Unbinder {
    private MyOpinionDetailActivity target;

    @UiThread
    public MyOpinionDetailActivity_ViewBinding(MyOpinionDetailActivity target) {
        // Uses the window's decor view as the search root by default, so the layout must already
        // be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOpinionDetailActivity_ViewBinding(MyOpinionDetailActivity target, View source) {
        this.target = target;

        target.tvOpinionContent = Utils.findRequiredViewAsType(source, R.id.tvOpinionContent, "field 'tvOpinionContent'", TextView.class);
        target.imgScreenShoot = Utils.findRequiredViewAsType(source, R.id.imgScreenShoot, "field 'imgScreenShoot'", ImageView.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tvReply, "field 'tvReply'", TextView.class);
        target.llReply = Utils.findRequiredViewAsType(source, R.id.llReply, "field 'llReply'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyOpinionDetailActivity target = this.target;
        // A null target means unbind has already run, so the fields are never cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOpinionContent = null;
        target.imgScreenShoot = null;
        target.tvReply = null;
        target.llReply = null;
    }
}
