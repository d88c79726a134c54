/*
 * Shows the hot categories from DatasManager's common data in a grid and turns taps into EventBus
 * messages. initViews sets up the status bar and creates the grid's adapter over lsImageItem.
 * initData then fills that list and notifies the adapter, so it relies on initViews having run
 * first. Tapping a cell posts the category's id with "Home_classify". Focusing the search box
 * opens SearchActivity, and the back image finishes the activity.
 */
package com.solnerio.shike.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.ui.adapter.ClassifyAdapter;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ClassifyActivity extends BaseActivity {

    private ImageView goBack;
    private EditText edtSearch;
    private GridView myGride;
    private ClassifyAdapter myAdapter;
    /**
     * One map per hot category, with keys "ItemImage" and "ItemText". The list is handed to
     * ClassifyAdapter in initViews and filled in initData.
     */
    private ArrayList<HashMap<String, Object>> lsImageItem = new ArrayList<HashMap<String, Object>>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenters) {

    }

    @Override
    protected void initToolbar(ShiKeToolBar mToolBar) {
        mToolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Without common data, the grid stays empty. The hot category list is read again on each
        // call rather than held in a local variable.
        if (DatasManager.getCommonData().getData()!=null) {

            int length = DatasManager.getCommonData().getData().getHotCateList().size();
            //  将热门分类的图片和名称装入HashMap中
            for (int i = 0; i < length; i++) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("ItemImage", DatasManager.getCommonData().getData().getHotCateList().get(i).getImg());
                map.put("ItemText", DatasManager.getCommonData().getData().getHotCateList().get(i).getName());
                lsImageItem.add(map);
            }
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initListener() {
        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus is cleared at once, so the box behaves like a button. Each time it gains
                // focus, SearchActivity opens, and a later tap can focus it again.
                if (hasFocus)
                {
                    edtSearch.clearFocus();
                    edtSearch.setSelected(false);
                    startActivity(new Intent(ClassifyActivity.this, SearchActivity.class));
                }

            }
        });
        myGride.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the hot category list directly. This matches the grid only
                // because initData added the maps in that same order.
                EventBus.getDefault().post(new MessageEvent(DatasManager.getCommonData().getData().getHotCateList().get(position).getId(),"Home_classify"));
            }
        });
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassifyActivity.this.finish();
            }
        });
    }

    @Override
    protected void initViews() {
            // From API 21 the status bar is colored with activtyColor. API 23 and up use light-bar
            // icons. API 21–22 instead use a translucent bar with a colored view laid over it.
            // Below API 21, nothing is changed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.activtyColor));
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    //取消半透明状态栏，使用浅色状态栏图标
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }else{
                    //半透明状态栏，并在顶部加一个同色的背景视图
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    ViewGroup contentView = ((ViewGroup) window.findViewById(android.R.id.content));
                    View mContentView = contentView.getChildAt(0);
                    // The first content child may be absent, in which case only the colored bar
                    // view is added.
                    if (mContentView != null) {
                        mContentView.setFitsSystemWindows(true);
                    }
                    ViewGroup decorViewGroup = (ViewGroup)window.getDecorView();
                    //创建状态栏背景视图
                    View statusBarView = new View(window.getContext());
                    //获取系统状态栏高度
                    int statusBarHeight = ScreenUtil.getStatusBarHeight(window.getContext());
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
                    //设置视图重力居上
                    params.gravity=Gravity.TOP;
                    statusBarView.setLayoutParams(params);
                    //设置背景色
                    statusBarView.setBackgroundColor(getResources().getColor(R.color.activtyColor));
                    //将背景视图加入根视图
                    decorViewGroup.addView(statusBarView);
                }

        }



        // The views are looked up after the window setup, and the adapter is created here, before
        // initData uses it.
        edtSearch = (EditText) findView(R.id.et_search);
        goBack = (ImageView) findView(R.id.im_back);
        myGride = (GridView) findView(R.id.classify_grid);
        myAdapter = new ClassifyAdapter(this,lsImageItem, 4,R.layout.classyfy_item);
        myGride.setAdapter(myAdapter);
    }
}
