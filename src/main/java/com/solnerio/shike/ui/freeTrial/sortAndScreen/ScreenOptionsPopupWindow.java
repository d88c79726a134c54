/*
 * Shows the filter groups in a popup below an anchor view and reports the selected option values,
 * keyed by each group's search_key, through ScreenOptions. The window is built and placed the same
 * way as the sort popup; ButterKnife.bind fills recyclerView and routes the clear and confirm
 * buttons to onViewClicked. Selection state lives in the OptionBean flags and values of the passed
 * list, which SortListAdapter and SubSortListAdapter edit in place and onViewClicked reads or
 * resets. setScreenOptions must be called before either button is pressed.
 */
package com.solnerio.shike.ui.freeTrial.sortAndScreen;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.solnerio.shike.R;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.model.FreeTrialConfigBean;
import com.solnerio.shike.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenOptionsPopupWindow {
    private PopupWindow window;
    private ScreenOptions screenOptions;
    private View popupView;

    // 由 ScreenOptionsPopupWindow_ViewBinding 绑定
    RecyclerView recyclerView;

    /**
     * The list from the latest showPopupWindow call; onViewClicked reads it, so it is stored
     * before anything else in that method.
     */
    private List<FreeTrialConfigBean.DataBean.SearchMoreBean> list;

    /**
     * Replaced on every show; clear redraws through the current one.
     */
    private SortListAdapter sortListAdapter;


    public void setScreenOptions(ScreenOptions screenOptions) {
        this.screenOptions = screenOptions;
    }

    public void showPopupWindow(final Activity context, final List<FreeTrialConfigBean.DataBean.SearchMoreBean> list, View parentLayout) {
        this.list = list;
        if (popupView == null) {
            popupView = View.inflate(context, R.layout.pop_screen_options, null);
            ButterKnife.bind(this, popupView);
            window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            // 设置弹出窗体的背景
            window.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            // 设置点击窗口外边窗口消失
            window.setOutsideTouchable(true);
            // 用于获取弹出窗口的焦点，如果不设置上面的背景是无效的
            window.setFocusable(true);
            window.setTouchable(true);
            window.setClippingEnabled(false);
            // 点击背景关闭弹窗
            window.getContentView().setOnClickListener(view -> {
                window.dismiss();
            });


        }
        initPopuView(context, list, popupView);
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            parentLayout.getLocationOnScreen(location);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                WindowManager manager = (WindowManager) AppUtils.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                if (manager != null) {
                    manager.getDefaultDisplay().getMetrics(outMetrics);
                }
                // Same placement as the sort popup: the height runs from the anchor's bottom edge
                // to Constants.screenHight.
                window.setHeight(Constants.screenHight - location[1] - parentLayout.getHeight());
            }
            window.showAtLocation(parentLayout, Gravity.NO_GRAVITY, 0, location[1] + parentLayout.getHeight());
        } else {
            window.showAsDropDown(parentLayout);
        }


    }




    private void initPopuView(final Activity context, final List<FreeTrialConfigBean.DataBean.SearchMoreBean> list, View view) {
        sortListAdapter =new SortListAdapter(context,list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(sortListAdapter);
    }


    /**
     * Only tvClear and tvConfirm are wired to this method by the binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvClear:
                // Clear empties the typed prices, deselects every option in every group and reports
                // an empty map. The popup stays open. The price fields' watchers select their
                // options again, so the fields are emptied before the options are deselected.
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    // Only rows currently attached to the list are visited; rows without the ed_dm
                    // field are skipped.
                    View row = recyclerView.getChildAt(i);
                    if (row.findViewById(R.id.ed_dm) != null) {
                        ((EditText) row.findViewById(R.id.ed_dm)).setText("");
                        ((EditText) row.findViewById(R.id.ed_gm)).setText("");
                    }
                }
                for (int i = 0; i < list.size(); i++) {
                    List<FreeTrialConfigBean.DataBean.SearchMoreBean.OptionBean> optionBeans = list.get(i).getOption();
                    for (int j = 0; j < optionBeans.size(); j++) {
                        if (optionBeans.get(j).isSelected()) {
                            optionBeans.get(j).setSelected(false);
                        }
                    }
                }
                // Redraws so the chips and price fields show the cleared state.
                sortListAdapter.notifyDataSetChanged();
                screenOptions.getSelectedOptions(new HashMap<String, List<String>>());
                break;
            case R.id.tvConfirm:
                // Builds one entry per group that has a selected option, mapping its search_key to
                // the selected values in option order. For example, a group with options A, B, C
                // where A and C are selected yields its key mapped to A's value and C's value; a
                // group with none selected adds no key.
                Map<String, List<String>> map = new HashMap<>();
                for (int i = 0; i < list.size(); i++) {
                    List<String> valueList = new ArrayList<>();
                    List<FreeTrialConfigBean.DataBean.SearchMoreBean.OptionBean> optionBeans = list.get(i).getOption();
                    for (int j = 0; j < optionBeans.size(); j++) {
                        if (optionBeans.get(j).isSelected()) {
                            // For the price group, a typed field sets its option's value to the
                            // text, so that text is what is reported.
                            valueList.add(optionBeans.get(j).getValue());
                        }
                    }
                    if (valueList.size() > 0) {
                        // If two groups share a search_key, the later group's list replaces the
                        // earlier one.
                        map.put(list.get(i).getSearch_key(), valueList);
                    }
                }

                screenOptions.getSelectedOptions(map);
                // Dismissed only after the listener has run.
                getWindow().dismiss();
                break;
        }
    }


    /**
     * Null until showPopupWindow has run once; confirm dismisses through it.
     */
    public PopupWindow getWindow() {
        return window;
    }


    /**
     * Receives an empty map after clear and the key-to-values map after confirm.
     */
    public interface ScreenOptions {
        void getSelectedOptions(Map<String, List<String>> selectsMap);
    }
}
