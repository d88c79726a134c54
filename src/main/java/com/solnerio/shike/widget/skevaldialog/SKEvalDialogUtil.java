/*
 * Builds a single dialog holding either the comment view, shown at the bottom, or the cancel form,
 * shown centered, depending on DialogType. Exactly one of skEvalDialog and skCancelDialog is
 * non-null. initthis relays the inner views' callbacks to the listeners the caller sets. show
 * opens the dialog and, after 100 ms, focuses the comment box and raises the keyboard. hide clears
 * the box and dismisses.
 */
package com.solnerio.shike.widget.skevaldialog;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.dialog.material.DialogMenuItem;

import java.util.ArrayList;

/**
 * 外部封装工具类
 */
public class SKEvalDialogUtil {
    private View content;
    private SKEvalDialogBuilder skEvalDialogBuilder;
    private SKEvalDialog skEvalDialog;
    private SKCancelDialog skCancelDialog;
    private SKEvalDialog.SKEvalListener skEvalListener;
    private SKCancelDialog.SKCancelListener skCancelListener;

    public SKEvalDialogUtil(Context context, DialogType dialogType) {
        skEvalDialogBuilder = new SKEvalDialogBuilder(context);
            // Any type other than EVAL, including null, builds the cancel form.
            if (dialogType == DialogType.EVAL) {
                skEvalDialog = new SKEvalDialog(context);
                skEvalDialogBuilder.setContentView(skEvalDialog).setWidthmatchParent().setGravity(Gravity.BOTTOM);
            }else {
                skCancelDialog = new SKCancelDialog(context);
                skEvalDialogBuilder.setContentView(skCancelDialog).setWidthmatchParent().setGravity(Gravity.CENTER);
            }
        initthis();
    }


    private void initthis() {
        if(skEvalDialog !=null){
            // The lambda reads skEvalListener when it runs, so setListener may be called after
            // construction as long as it precedes the first submit.
            skEvalDialog.setCallBack(opinion -> {
                skEvalListener.voiceOpinion(opinion);
            });
        }
       if(skCancelDialog !=null){
           skCancelDialog.setCallBack(new SKCancelDialog.SKCancelListener() {
               @Override
               public void voiceOpinion(String operName) {
                   skCancelListener.voiceOpinion(operName);
               }

               @Override
               public void confirm(String reason) {
                   skCancelListener.confirm(reason);
               }

               @Override
               public void cancel() {
                   // Cancel is handled here by hiding the dialog; the caller's cancel method is
                   // never invoked.
                   hide();
               }
           });
       }

    }

    public void show() {
        skEvalDialogBuilder.show();

        // The focus-and-keyboard task runs 100 ms after show, giving the dialog time to appear.
        new Handler().postDelayed(new splashhandler(),100);
    }

    public void hide() {
        if (skEvalDialog != null) {
            // The comment box is emptied so that the next show starts blank.
            getEditView().setText("");
        }
            skEvalDialogBuilder.dissmiss();
    }

    private EditText getEditView(){
        if (skEvalDialog != null) {
            return skEvalDialog.getEditView();
        }else{
            return null;
        }
    }

    public void setListener(SKEvalDialog.SKEvalListener listener) {
        this.skEvalListener = listener;
    }

    public void setcancelListener(SKCancelDialog.SKCancelListener listener) {
        this.skCancelListener = listener;
    }

    public SKEvalDialogUtil setDefaultAnimation() {
        skEvalDialogBuilder.setAnimStyle(R.style.dialog_anim);
        return this;
    }

    public SKEvalDialogUtil setUserDefinedAnimation(int animStyle) {
        skEvalDialogBuilder.setAnimStyle(animStyle);
        return this;
    }
    //取消任务的数据列表及内容
    public void setCancelDataList(ArrayList<DialogMenuItem> mData,String beanCount) {
        // Does nothing for an EVAL instance.
        if (skCancelDialog != null) {
            skCancelDialog.setDataList(mData,beanCount);
        }
    }

    public String getEvalComment() {
        // Reads from skEvalDialog, which exists only for EVAL instances.
        return skEvalDialog.getEditView().getText().toString().trim();
    }

    public View setDialogContentView(View view) {
        // Returns the argument unchanged and does not touch the dialog.
        return (null == view) ? null : view;
    }

    class splashhandler implements Runnable{
        @Override
        public void run() {
            //输入框获取焦点并弹出软键盘
            if (getEditView()!=null) {
                InputMethodManager inputManager = (InputMethodManager) skEvalDialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    getEditView().requestFocus();
                    inputManager.showSoftInput(getEditView(), 0);
                }
            }
        }
    }
}
