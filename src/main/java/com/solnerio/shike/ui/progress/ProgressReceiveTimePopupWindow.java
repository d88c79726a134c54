/*
 * Shows a full-screen pop-up that lists prize-time filter groups and reports the options the user
 * ticked. showPopupWindow builds the window and its views on first use and reuses them afterwards,
 * hands the list to a fresh adapter each time and places the window just below the given tab view.
 * Button taps go to onViewClicked, which reads and resets the selection flags on that same list
 * and then reports through the ScreenOptions callback. setScreenOptions must therefore be called
 * before the user can tap or dismiss.
 */
package com.solnerio.shike.ui.progress;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnerio.shike.R;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.model.progress.ProgressFilterConfigBean;
import com.solnerio.shike.ui.progress.adapter.ReceiveTimeFilterAdapter;
import com.solnerio.shike.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgressReceiveTimePopupWindow {

    /**
     * Filled by the ButterKnife bind call during the first show, and null until then.
     */
    RecyclerView recyclerView;
    private PopupWindow window;
    private View popupView;

    private List<ProgressFilterConfigBean.DataBean.SearchMoreBean.PrizeTimeBean> list;

    private ReceiveTimeFilterAdapter receiveTimeFilterAdapter;
    private ScreenOptions screenOptions;

    public void setScreenOptions(ScreenOptions screenOptions) {
        this.screenOptions = screenOptions;
    }

    /**
     * Callback for the pop-up's host. getSelectedOptions receives a map from search key to chosen
     * values, which is empty after Clear. onDismissListener fires whenever the window closes,
     * including after Confirm.
     */
    public interface ScreenOptions {

        void getSelectedOptions(Map<String, List<String>> map);

        void onDismissListener();


    }

    public void showPopupWindow(Activity context, List<ProgressFilterConfigBean.DataBean.SearchMoreBean.PrizeTimeBean> list, View tabView) {
        this.list = list;
        //加载弹出层的布局
        if (popupView == null) {
            popupView = View.inflate(context, R.layout.pop_screen_options, null);
            ButterKnife.bind(this, popupView);
            // Match-parent size and focusable true make the window cover the screen and take
            // touches. The dark translucent background fills whatever the content does not cover.
            window = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
            // 设置PopupWindow的背景
            window.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            // 设置PopupWindow是否能响应外部点击事件
            window.setOutsideTouchable(true);
            // 设置PopupWindow是否能响应点击事件
            window.setFocusable(true);
            window.setTouchable(true);
            window.setClippingEnabled(false);

            // A tap on the content view closes the window, and the dismiss listener set below then
            // notifies screenOptions.
            window.getContentView().setOnClickListener(v -> {
                window.dismiss();
            });

        }

        // Runs on every show, so a new adapter always reflects the list passed this time.
        initPopuView(context, list, popupView);


        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On API 24 and later the window is placed at an absolute screen position, with x at 0 and
        // y at the tab view's bottom edge. Older versions drop it down from the anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            tabView.getLocationOnScreen(location);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {

                WindowManager  wm = (WindowManager) AppUtils.getContext()
                        .getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                if (wm != null) { // 部分手机获取为空
                    wm.getDefaultDisplay().getMetrics(outMetrics);
                }
                int i = Constants.screenHight;
                // The height is the screen height from Constants minus the tab's bottom edge, so
                // the window ends at the screen bottom. For example, a 1920 px screen with the tab
                // at y 300 and 120 px tall gives a 1500 px window shown at y 420.
                window.setHeight(i - location[1] - tabView.getHeight());
            }
            window.showAtLocation(tabView, Gravity.NO_GRAVITY, 0, location[1] + tabView.getHeight());
        } else {
            window.showAsDropDown(tabView);
        }
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                screenOptions.onDismissListener();
            }
        });

    }

    private void initPopuView(Activity context, List<ProgressFilterConfigBean.DataBean.SearchMoreBean.PrizeTimeBean> list, View popupView) {
        receiveTimeFilterAdapter = new ReceiveTimeFilterAdapter(context, R.layout.item_sort_list, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        recyclerView.setAdapter(receiveTimeFilterAdapter);


    }


    @OnClick({R.id.tvClear, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvClear:
                // Clear unticks every option in every group and reports an empty map, but it
                // leaves the window open.
                for (int i = 0; i < list.size(); i++) {
                    List<ProgressFilterConfigBean.DataBean.SearchMoreBean.PrizeTimeBean.OptionBeanXX> option = list.get(i).getOption();
                    for (int j = 0; j < option.size(); j++) {
                        if (option.get(j).isSelected()) {
                            option.get(j).setSelected(false);
                        }
                    }
                }
               receiveTimeFilterAdapter.notifyDataSetChanged();
                screenOptions.getSelectedOptions(new HashMap<String, List<String>>());
                break;
            case R.id.tvConfirm:
                Map<String, List<String>> map = new HashMap<>();
                for (int i = 0; i < list.size(); i++) {
                    List<String> stringList = new ArrayList<>();
                    List<ProgressFilterConfigBean.DataBean.SearchMoreBean.PrizeTimeBean.OptionBeanXX> option = list.get(i).getOption();
                    for (int j = 0; j < option.size(); j++) {
                        if (option.get(j).isSelected()) {
                            stringList.add(option.get(j).getValue());
                        }
                    }
                    // Groups with nothing ticked are left out of the map, and if two groups share
                    // a search key, the later group's values replace the earlier ones. For
                    // example, group k with option a ticked and option b not ticked yields {k:
                    // [a]}.
                    if (stringList.size() > 0) {
                        map.put(list.get(i).getSearch_key(), stringList);
                    }
                }

                screenOptions.getSelectedOptions(map);
                // Dismissing also fires onDismissListener, after getSelectedOptions has already
                // run.
                getWindow().dismiss();
                break;
        }
    }

    public PopupWindow getWindow() {
        return window;
    }
}
