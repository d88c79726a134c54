/*
 * Connects CopyTextFragment to its layout. The constructor fetches five views into the fragment's
 * fields and sends clicks on the copy and download buttons to onViewClicked. It keeps those two
 * button views so that unbind can detach their listeners. unbind clears the fields and listeners,
 * and a second call throws because the target reference is nulled first. Any id missing from the
 * layout makes the constructor throw.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.SubRecclerView;

public class CopyTextFragment_ViewBinding implements Unbinder {
  private CopyTextFragment target;

  private View btnCopyAnswerView;
  private View btnPicDownView;

  public CopyTextFragment_ViewBinding(final CopyTextFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.edAskanswer = Utils.findRequiredViewAsType(source, R.id.ed_askanswer, "field 'edAskanswer'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    // Typed as SubRecclerView, so the view with this id must be that class or a subclass, or the
    // type check throws.
    target.recyclerUploadPic = Utils.findRequiredViewAsType(source, R.id.recycler_upload_pic, "field 'recyclerUploadPic'", SubRecclerView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_copy_answer, "method 'onViewClicked'");
    btnCopyAnswerView = view;
    // Both buttons share one handler; onViewClicked picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pic_down, "method 'onViewClicked'");
    btnPicDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CopyTextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.edAskanswer = null;
    target.tv_question = null;
    target.recyclerUploadPic = null;
    target.llPic = null;

    // Removing the listeners drops the reference they hold to the fragment.
    btnCopyAnswerView.setOnClickListener(null);
    btnCopyAnswerView = null;
    btnPicDownView.setOnClickListener(null);
    btnPicDownView = null;
  }
}
