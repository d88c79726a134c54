/*
 * Shows a full-screen, dimmed popup below an anchor view, listing apply-time filter groups with
 * selectable options in a RecyclerView. The popup view is inflated and bound once, then reused.
 * Each showPopupWindow call stores the new list, builds a fresh adapter for it and re-attaches the
 * dismiss callback. onViewClicked walks the stored list, so the buttons only work after a show.
 * screenOptions must be set beforehand, because dismissal and both buttons call it.
 */
package com.solnerio.shike.ui.progress;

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
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.solnerio.shike.R;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.model.progress.ProgressFilterConfigBean;
import com.solnerio.shike.ui.progress.adapter.ApplyTimeFilterAdapter;
import com.solnerio.shike.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgressApplyTimePopupWindow {
    private PopupWindow window;
    private ScreenOptions screenOptions;
    private View popupView;

    RecyclerView recyclerView;
    private ApplyTimeFilterAdapter applyTimeFilterAdapter;
    /**
     * Groups from the latest show. Option selection flags are changed in place on these objects.
     */
    private List<ProgressFilterConfigBean.DataBean.SearchMoreBean.ApplyTimeBean> list;

    public void setScreenOptions(ScreenOptions screenOptions) {
        this.screenOptions = screenOptions;
    }

    public void showPopupWindow(Activity activity, List<ProgressFilterConfigBean.DataBean.SearchMoreBean.ApplyTimeBean> list, View view) {
        this.list = list;
        // Inflation, binding and window setup run only on the first show; later shows reuse the
        // same window and views.
        if (popupView == null) {
            popupView = View.inflate(activity, R.layout.pop_screen_options, null);
            // Binding assigns recyclerView and wires tvClear and tvConfirm to onViewClicked
            // through ProgressApplyTimePopupWindow_ViewBinding.
            ButterKnife.bind(this, popupView);
            window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            window.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            window.setOutsideTouchable(true);
            window.setFocusable(true);
            window.setTouchable(true);
            window.setClippingEnabled(false);
            // A tap on the content view that no child consumes closes the popup.
            window.getContentView().setOnClickListener(view1 -> window.dismiss());
        }
        initPopuView(activity, list, popupView);
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // From API 24 the popup is placed by absolute screen position just below the anchor; older
        // versions use showAsDropDown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                WindowManager wm = (WindowManager) AppUtils.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                if (wm != null) {
                    wm.getDefaultDisplay().getMetrics(metrics);
                }
                int screenHight = Constants.screenHight;
                // On API 25 and later the height is cut to the space under the anchor. For
                // example, Constants.screenHight 1920, anchor top 300 and anchor height 120 give
                // 1500. On API 24 the window keeps its MATCH_PARENT height.
                window.setHeight(screenHight - location[1] - view.getHeight());
            }
            // x is 0 and y is the anchor's bottom edge, 420 in the example above.
            window.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + view.getHeight());
        } else {
            window.showAsDropDown(view);
        }
        // Replaced on each show, so only one dismiss callback is attached at a time.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                screenOptions.onDismissListener();
            }
        });
    }

    private void initPopuView(Activity activity, List<ProgressFilterConfigBean.DataBean.SearchMoreBean.ApplyTimeBean> list, View contentView) {
        // A new adapter is made on each show, so the rows always match the list just passed in.
        applyTimeFilterAdapter = new ApplyTimeFilterAdapter(activity, R.layout.item_sort_list, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(applyTimeFilterAdapter);
    }

    public interface ScreenOptions {
        void getSelectedOptions(Map<String, List<String>> map);
        void onDismissListener();
    }

    public PopupWindow getWindow() {
        return window;
    }

    public void onViewClicked(View view) {
        Map<String, List<String>> map;
        switch (view.getId()) {
            case R.id.tvClear:
                // Clear deselects every selected option in place, redraws the rows and reports an
                // empty map. The popup stays open.
                for (int i = 0; i < list.size(); i++) {
                    List<ProgressFilterConfigBean.DataBean.SearchMoreBean.ApplyTimeBean.OptionBeanX> optionBean = list.get(i).getOption();
                    for (int j = 0; j < optionBean.size(); j++) {
                        if (optionBean.get(j).isSelected()) {
                            optionBean.get(j).setSelected(false);
                        }
                    }
                }
                applyTimeFilterAdapter.notifyDataSetChanged();
                screenOptions.getSelectedOptions(new HashMap<>());
                break;
            case R.id.tvConfirm:
                // Confirm collects the selected values of each group under its search key and
                // leaves out groups with no selection. For example, group "a" with option x
                // selected and y not, plus group "b" with nothing selected, gives {a=[x]}.
                map = new HashMap<>();
                for (int i = 0; i < list.size(); i++) {
                    List<String> ll = new ArrayList<>();
                    List<ProgressFilterConfigBean.DataBean.SearchMoreBean.ApplyTimeBean.OptionBeanX> optionBean = list.get(i).getOption();
                    for (int j = 0; j < optionBean.size(); j++) {
                        if (optionBean.get(j).isSelected()) {
                            ll.add(optionBean.get(j).getValue());
                        }
                    }
                    if (ll.size() > 0) {
                        map.put(list.get(i).getSearch_key(), ll);
                    }
                }
                // Selections are reported before dismissing, so getSelectedOptions runs ahead of
                // onDismissListener.
                screenOptions.getSelectedOptions(map);
                getWindow().dismiss();
                break;
        }
    }
}
