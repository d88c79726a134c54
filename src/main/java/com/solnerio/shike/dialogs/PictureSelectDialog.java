/*
 * Presents a bottom sheet with "take photo" and "pick photo" rows whose click handling comes from
 * the caller. The caller must call setListener before the dialog is first shown, because onCreate
 * copies the listener onto both rows once, and a later setListener does not reach them.
 * SelectPicListener is a ready-made listener that turns the tapped row into a string result.
 * Touches that reach the dialog itself dismiss it.
 */
package com.solnerio.shike.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.solnerio.shike.R;

public class PictureSelectDialog extends Dialog implements View.OnClickListener {

    /**
     * Null until setListener is called; a null value leaves both rows without a click handler.
     */
    private View.OnClickListener listener;

    /** A row listener that reports the tapped row as "takePhoto" or "toPhotos". */
    public abstract static class SelectPicListener implements View.OnClickListener {
        /**
         * Receives "takePhoto" when the take-photo row was tapped, and "toPhotos" for any other
         * view this listener is attached to.
         */
        public abstract void slectResult(String info);

        @Override
        public void onClick(View v) {
            slectResult(v.getId() == R.id.tv_take_photo ? "takePhoto" : "toPhotos");
        }
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }


    View localView;
    private TextView tvTakePhoto;
    private TextView tvPickPhoto;

    private Context context;

    public PictureSelectDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because the platform requires window features to be set
        // before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        localView= LayoutInflater.from(context).inflate(R.layout.dialog_picture_select, null);
        localView.setAnimation(AnimationUtils.loadAnimation(context,R.anim.slide_in_from_bottom));
        setContentView(localView);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initView();
        initListener();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dismisses on every touch event the dialog receives; the platform delivers only the
        // events that no view inside consumed, so taps outside the rows close the sheet.
        dismiss();
        return super.onTouchEvent(event);
    }

    private void initListener() {
        tvPickPhoto.setOnClickListener(listener);
        tvTakePhoto.setOnClickListener(listener);
    }

    private void initView(){
        tvPickPhoto = (TextView)findViewById(R.id.tv_pick_photo);
        tvTakePhoto = (TextView)findViewById(R.id.tv_take_photo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_pick_photo:
                dismiss();
                break;
            case R.id.tv_take_photo:
                Toast.makeText(context,"请在该区域之外点击", Toast.LENGTH_LONG).show();
                break;
        }
    }
}
