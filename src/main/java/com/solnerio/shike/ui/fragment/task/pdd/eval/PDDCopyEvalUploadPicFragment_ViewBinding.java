/*
 * Connects PDDCopyEvalUploadPicFragment to its layout. The constructor finds six views by id and
 * writes them into the fragment's package-private fields. Clicks on the teach text, the upload
 * image and the download button all go to the fragment's single onViewClicked, which tells them
 * apart by view id. The clicked views are also kept here so unbind can remove their listeners
 * after nulling the fragment's fields.
 */
package com.solnerio.shike.ui.fragment.task.pdd.eval;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.SubRecclerView;

public class PDDCopyEvalUploadPicFragment_ViewBinding implements Unbinder {
  private PDDCopyEvalUploadPicFragment target;

  private View tvTeachView;

  private View imUploadView;

  private View btnDownloadPicView;

  public PDDCopyEvalUploadPicFragment_ViewBinding(final PDDCopyEvalUploadPicFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerUploadPic = Utils.findRequiredViewAsType(source, R.id.recycler_upload_pic, "field 'recyclerUploadPic'", SubRecclerView.class);
    // The description names both the field and the method because this one view serves both, and
    // Utils puts it in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_teach, "field 'tvTeach' and method 'onViewClicked'");
    target.tvTeach = Utils.castView(view, R.id.tv_teach, "field 'tvTeach'", TextView.class);
    tvTeachView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one from any bound
    // view is still being handled, so a quick double tap on the upload image opens only one
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTeach = Utils.findRequiredViewAsType(source, R.id.ll_teach, "field 'llTeach'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.im_upload, "field 'imUpload' and method 'onViewClicked'");
    target.imUpload = Utils.castView(view, R.id.im_upload, "field 'imUpload'", ImageView.class);
    imUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    // This button has no field in the fragment, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.btn_download_pic, "method 'onViewClicked'");
    btnDownloadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PDDCopyEvalUploadPicFragment target = this.target;
    // Throws on a second unbind, since the first one nulled target and the stored view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerUploadPic = null;
    target.tvTeach = null;
    target.llTeach = null;
    target.imUpload = null;
    target.tvTitle = null;
    target.llPic = null;

    tvTeachView.setOnClickListener(null);
    tvTeachView = null;
    imUploadView.setOnClickListener(null);
    imUploadView = null;
    btnDownloadPicView.setOnClickListener(null);
    btnDownloadPicView = null;
  }
}
