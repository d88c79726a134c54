/*
 * Inflates the quick_poilt layout into this LinearLayout and turns taps on five TextViews into
 * calls on a caller-supplied callback. Every constructor runs initView, which finds the five views
 * and then attaches their listeners. Each listener reads the callback field when the tap happens,
 * so the callback can be set or replaced at any time after construction. While no callback is set,
 * taps are ignored.
 */
package com.solnerio.shike.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnerio.shike.R;

public class QuickPoiltView extends LinearLayout {
    private TextView tv_dialog_go_home;
    private TextView tv_dialog_go_one;
    private TextView tv_dialog_go_try;
    private TextView tv_dialog_go_progress;
    private TextView tv_dialog_go_mine;

    public QuickPoiltView(Context context) {
        super(context);
        initView();
    }

    public QuickPoiltView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public QuickPoiltView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With this view as the root, inflate attaches the layout's children here and returns this
        // view, so the lookups below search the inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.quick_poilt, this);
        tv_dialog_go_home = view.findViewById(R.id.tv_dialog_go_home);
        tv_dialog_go_one = view.findViewById(R.id.tv_dialog_go_one);
        tv_dialog_go_try = view.findViewById(R.id.tv_dialog_go_try);
        tv_dialog_go_progress = view.findViewById(R.id.tv_dialog_go_progress);
        tv_dialog_go_mine = view.findViewById(R.id.tv_dialog_go_mine);
        // Listeners are attached only after all five lookups, because each one is set on a field
        // assigned above.
        initListener();
    }

    private void initListener() {
        tv_dialog_go_home.setOnClickListener((v)->{
            if(quickPoiltViewCallBack != null)
                quickPoiltViewCallBack.goHome();
        });
        tv_dialog_go_one.setOnClickListener((v)->{
            if(quickPoiltViewCallBack != null)
                quickPoiltViewCallBack.goOne();
        });
        tv_dialog_go_try.setOnClickListener((v)->{
            if(quickPoiltViewCallBack != null)
                quickPoiltViewCallBack.goTry();
        });
        tv_dialog_go_progress.setOnClickListener((v)->{
            if(quickPoiltViewCallBack != null)
                quickPoiltViewCallBack.goProgress();
        });
        tv_dialog_go_mine.setOnClickListener((v)->{
            if(quickPoiltViewCallBack != null)
                quickPoiltViewCallBack.goMine();
        });
    }

    /**
     * Stays null until setQuickPoiltViewCallBack is called; the listeners check it on every tap
     * instead of once at setup.
     */
    private QuickPoiltViewCallBack quickPoiltViewCallBack;

    public void setQuickPoiltViewCallBack(QuickPoiltViewCallBack quickPoiltViewCallBack) {
        this.quickPoiltViewCallBack = quickPoiltViewCallBack;
    }

    /**
     * Each method matches one TextView: home, one, try, progress and mine are called from the view
     * with the same suffix in its id.
     */
    public interface QuickPoiltViewCallBack{
        void goHome();
        void goOne();
        void goTry();
        void goProgress();
        void goMine();
    }
}
