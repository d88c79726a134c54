/*
 * Debounces typing in EditText fields: each change cancels the pending callback, and non-empty
 * text schedules onExcute with the latest text after 1500 ms without further edits. Handler,
 * listener, text and runnable are static, so every watched field shares one timer and one
 * listener, and the most recent edit from any field wins.
 */
package com.solnerio.shike.utils;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditUtil {

	/**
	 * new Handler() binds to the Looper of the thread that loads this class, so that thread must
	 * have one, normally the main thread.
	 */
	private static Handler handler =new Handler();
	private static EditInputLinister linister;
	private static String editString;
	private static Runnable delayRun=new Runnable() {
		@Override
		public void run() {
			if(linister!=null){
				linister.onExcute(editString);
			}
		}
	};

	public static void addEditChange(final EditText editText){
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				

			}

			@Override
			public void afterTextChanged(Editable s) {
				if(null!=delayRun){
					//每次editText有变化的时候，则移除上次发出的延迟线程
					handler.removeCallbacks(delayRun);
				}
				// Empty text reports onNull at once, and any callback pending from earlier input
				// has already been cancelled above.
				if(!TextUtils.isEmpty(editText.getText().toString())){
					editString = s.toString();
					handler.postDelayed(delayRun, 1500);
				}else{
					if (linister!=null){
						linister.onNull();
					}
				}

			}
		});
	}

	public static void editInputListener(EditInputLinister li){
		linister=li;
	}

	public interface EditInputLinister{
		public void onExcute(String editString);
		public void onNull();
	}


}
