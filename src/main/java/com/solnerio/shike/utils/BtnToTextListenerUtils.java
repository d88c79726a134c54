/*
 * Keeps a button disabled until every registered EditText and TextView holds text, swapping its
 * background between enabled and disabled drawables. Callers chain getInstance, setBtn, the add
 * methods and the background setters, then call build, which attaches one TextWatcher per view.
 * Each watcher recomputes a shared flag for its own list, editTag or TextTag. checkListState then
 * combines the flags according to which lists are non-empty. Drawables are resolved against the
 * activity that AppManager reports as current.
 */
package com.solnerio.shike.utils;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.common.AppManager;

import java.util.ArrayList;
import java.util.List;

public class BtnToTextListenerUtils {
    private List<EditText> editTextList = new ArrayList<>();
    private List<TextView> textViewList = new ArrayList<>();
    private Button btn;
    /**
     * Both flags start false and change only inside a watcher callback, so when both lists are
     * used the button stays disabled until each list has had an edit that left all of its views
     * non-empty.
     */
    private boolean editTag = false;
    private boolean TextTag = false;
    private int resEnableDraw;  //enable 背景
    private int resDisableDraw; //disable 背景

    private BtnToTextListenerUtils() {

    }

    public static BtnToTextListenerUtils getInstance() {
        // Each call returns a fresh builder; no instance is shared between callers.
        return new BtnToTextListenerUtils();
    }

    public BtnToTextListenerUtils setBtn(Button btn) {
        this.btn = btn;
        // The button is disabled at once, and any enable background set earlier is cleared, so
        // setBtn must be called before addEnBackground.
        this.btn.setEnabled(false);
        this.resEnableDraw = 0;
        return this;
    }

    public BtnToTextListenerUtils addEditView(EditText editText) {
        editTextList.add(editText);
        return this;
    }

    public BtnToTextListenerUtils addTextView(TextView textView) {
        textViewList.add(textView);
        return this;
    }

    /**
     * Must run after all add calls, since views added later get no watcher; calling build again on
     * the same instance attaches a second set of watchers.
     */
    public void build() {
        setWatcher();
    }

    /**
     * 控件可用时 背景
     * @param resEnableDraw
     * @return
     */
    public BtnToTextListenerUtils addEnBackground(int resEnableDraw){
        // Zero means setBtnAvailable falls back to the default enabled shape.
        this.resEnableDraw = resEnableDraw;
        return this;
    }
    /**
     * 控件不可点击时状态
     * @param resDisableDraw
     * @return
     */
    public BtnToTextListenerUtils addDisBackground(int resDisableDraw){
        this.resDisableDraw = resDisableDraw;
        return this;
    }

    private void setWatcher() {
        if (editTextList.size() > 0) {
            for (int i = 0; i < editTextList.size(); i++) {
                editTextList.get(i).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Emptying the edited field disables the button at once, without scanning
                        // the other fields or consulting the TextView flag.
                        if (s.length() == 0) {
                            editTag = false;
                            setBtnUnavailable();
                            return;
                        } else {
                            // The flag ends true only if no field is empty: with two fields where
                            // only the second is empty, the loop sets true on the first, then
                            // false on the second and breaks.
                            for (int i = 0; i < editTextList.size(); i++) {
                                if (editTextList.get(i).getText().length() == 0) {
                                    editTag = false;
                                    break;
                                } else {
                                    editTag = true;
                                }
                            }
                            checkListState();
                        }
                    }
                });
            }
        }
        if (textViewList.size() > 0) {
            for (int i = 0; i < textViewList.size(); i++) {
                textViewList.get(i).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Same logic as the EditText watcher, applied to the TextView list and its
                        // own flag.
                        if (s.length() == 0) {
                            TextTag = false;
                            setBtnUnavailable();
                            return;
                        } else {
                            for (int i = 0; i < textViewList.size(); i++) {
                                if (textViewList.get(i).getText().length() == 0) {
                                    TextTag = false;
                                    break;
                                } else {
                                    TextTag = true;
                                }
                            }
                            checkListState();
                        }
                    }
                });
            }
        }
    }

    /**
     * Only the flag of a non-empty list is used; when both lists are in use the button needs both
     * flags true.
     */
    private void checkListState() {
        if (editTextList.size() > 0 && textViewList.size() == 0) {
            checkbtn(editTag);
        } else if (editTextList.size() == 0 && textViewList.size() > 0) {
            checkbtn(TextTag);
        } else if (editTextList.size() > 0 && textViewList.size() > 0) {
            // With two booleans already computed, & gives the same result as &&.
            checkbtn(editTag & TextTag);
        }
    }

    private void checkbtn(boolean isAvailable) {
        if (isAvailable) {
            setBtnAvailable();
        } else {
            setBtnUnavailable();
        }
    }

    private void setBtnAvailable() {
        // A zero resource id selects the default commit_button_normal_shape.
        if (resEnableDraw != 0) {
            btn.setBackground(ContextCompat.getDrawable(AppManager.getAppManager().currentActivity(), resEnableDraw));
        } else {
            btn.setBackground(ContextCompat.getDrawable(AppManager.getAppManager().currentActivity(), R.drawable.commit_button_normal_shape));
        }
        btn.setEnabled(true);
    }

    private void setBtnUnavailable() {
        if (resDisableDraw != 0) {
            // A zero resource id selects the default commit_button_unable_shape.
            btn.setBackground(ContextCompat.getDrawable(AppManager.getAppManager().currentActivity(), resDisableDraw));
        } else {
            btn.setBackground(ContextCompat.getDrawable(AppManager.getAppManager().currentActivity(), R.drawable.commit_button_unable_shape));
        }
        btn.setEnabled(false);
    }


}
