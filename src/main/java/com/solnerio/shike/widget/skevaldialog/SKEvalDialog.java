/*
 * A LinearLayout with a comment box and a submit button. initView inflates the layout, and
 * BtnToTextListenerUtils ties the button to the box, passing the same drawable for both the
 * enabled and disabled states. A tap sends the trimmed text to SKEvalListener.voiceOpinion, so
 * setCallBack must run before the first tap. getEditView exposes the box so SKEvalDialogUtil can
 * focus and clear it.
 */
package com.solnerio.shike.widget.skevaldialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solnerio.shike.R;
import com.solnerio.shike.utils.BtnToTextListenerUtils;

/**
 * 评价输入内容
 */
public class SKEvalDialog extends LinearLayout{
	private EditText ed_dialog_input_eval;
	private Button btn_dialog_voice_opinion;
	private SKEvalListener skEvalListener;


	public SKEvalDialog(Context context) {
		super(context);
		initView();
	}

	public SKEvalDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public SKEvalDialog(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs,defStyleAttr);
		initView();
	}

	private void initView() {
		View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_buyershow_write_eval, this);
		ed_dialog_input_eval = (EditText) inflate.findViewById(R.id.ed_dialog_input_eval);
		btn_dialog_voice_opinion = (Button) inflate.findViewById(R.id.btn_dialog_voice_opinion);
		// Listeners are wired only after the views are looked up, since the binding needs both the
		// box and the button.
		initListener();
	}

	private void initListener() {
		//绑定输入框与按钮
		BtnToTextListenerUtils.getInstance()
				.addEditView(ed_dialog_input_eval)
				.setBtn(btn_dialog_voice_opinion)
				.addEnBackground(R.drawable.shape_bg_buyershow_eval_sub)
				.addDisBackground(R.drawable.shape_bg_buyershow_eval_sub)
				.build();
		btn_dialog_voice_opinion.setOnClickListener(v->{
			// The text is trimmed before sending: "  good " is sent as "good".
			skEvalListener.voiceOpinion(ed_dialog_input_eval.getText().toString().trim());
		});

	}


	public void setCallBack(SKEvalListener callBack) {
		this.skEvalListener = callBack;
	}

	public interface SKEvalListener {
		void voiceOpinion(String opinion);
	}


	/**
	 * Lets the owner clear the text and request focus for the keyboard.
	 */
	public EditText getEditView(){
		return ed_dialog_input_eval;
	}


}
