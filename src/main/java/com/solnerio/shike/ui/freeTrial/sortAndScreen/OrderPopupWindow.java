/*
 * Shows the sort options in a full-width popup placed just below an anchor view, and reports the
 * tapped option's title and value through OptionSelected. The popup view and PopupWindow are built
 * on the first showPopupWindow call and reused afterwards, while every call creates a new adapter
 * over the passed list. A tap marks that option as the list's only selected one, redraws, calls
 * the listener and dismisses the window, so setOptionSelectedListener must be called before any
 * option can be tapped.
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
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnerio.shike.R;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.model.FreeTrialConfigBean;
import com.solnerio.shike.utils.AppUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class OrderPopupWindow {
    private PopupWindow window;
    private OptionSelected optionSelectedListener;
    /**
     * Non-null once the popup has been built; showPopupWindow checks it so the window is built
     * only once.
     */
    private View popupView;

    /**
     * Set by ButterKnife.bind in showPopupWindow, so it is null until the first show.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;



    public void setOptionSelectedListener(OptionSelected optionSelectedListener) {
        this.optionSelectedListener = optionSelectedListener;
    }

    public void showPopupWindow(final Activity context, final List<FreeTrialConfigBean.DataBean.RankBean> list, View parentLayout) {
        if (popupView == null) {
            popupView = View.inflate(context, R.layout.pop_order_options, null);
            ButterKnife.bind(this, popupView);
            window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            // Black at alpha 0xb0 (176 of 255), which dims the screen behind the list.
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
        // Runs after bind because it uses recyclerView, and on every show so a new list replaces
        // the previous one.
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
                // The popup fills the screen from the anchor's bottom edge down: with the anchor's
                // top at y 300 and a height of 120, the window starts at 420 and is
                // Constants.screenHight minus 420 tall.
                window.setHeight(Constants.screenHight - location[1] - parentLayout.getHeight());
            }
            window.showAtLocation(parentLayout, Gravity.NO_GRAVITY, 0, location[1] + parentLayout.getHeight());
        } else {
            window.showAsDropDown(parentLayout);
        }


    }



    /**
     * The adapter wraps the caller's list itself, so selection flags changed here stay in the
     * caller's RankBean objects.
     */
    private void initPopuView(final Activity context, final List<FreeTrialConfigBean.DataBean.RankBean> list, View view) {
        final OrderListAdapter orderListAdapter=new OrderListAdapter(context,R.layout.item_order_list,list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        orderListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // For a list of three with position 1 tapped, the flags end as false, true, false.
                for (int i = 0; i < list.size(); i++) {
                    if (i!=position){
                        list.get(i).setSelected(false);
                    }else {
                        list.get(i).setSelected(true);
                    }
                }
                orderListAdapter.notifyDataSetChanged();
                optionSelectedListener.selected(list.get(position).getTitle(),list.get(position).getValue());
                window.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(orderListAdapter);

    }



    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }


    /**
     * Null until showPopupWindow has run once.
     */
    public PopupWindow getWindow() {
        return window;
    }


    public interface OptionSelected{
        void selected(String title, String value);

    }
}
