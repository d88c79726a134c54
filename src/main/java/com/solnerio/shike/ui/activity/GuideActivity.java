/*
 * Shows a three-page swipeable image guide full screen and closes it when the last picture is
 * tapped. initViews makes the system bars transparent and finds the ViewPager. initData then
 * builds the three ImageViews and the adapter that serves them, and the tap handler stores a flag
 * in the app preferences before returning result code 1. The base toolbar is hidden.
 */
package com.solnerio.shike.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    private ViewPager view_pager;
    /**
     * Holds the page views themselves, and the adapter returns these same objects as its page
     * keys.
     */
    private List<ImageView> arrayList;

    @Override
    protected void initData() {
        // Uses view_pager, which initViews assigns, so this must run after initViews.
        arrayList = new ArrayList<>();
        ImageView imageView1 = new ImageView(getApplicationContext());
        imageView1.setBackgroundResource(R.drawable.guide1);
        ImageView imageView2 = new ImageView(getApplicationContext());
        imageView2.setBackgroundResource(R.drawable.guide2);
        ImageView imageView3 = new ImageView(getApplicationContext());
        imageView3.setBackgroundResource(R.drawable.guide3);
        arrayList.add(imageView1);
        arrayList.add(imageView2);
        arrayList.add(imageView3);
        MyPagerAdapter adapter = new MyPagerAdapter();
        view_pager.setAdapter(adapter);
        // Only the third page has a click listener; the first two can only be swiped past.
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getSharedPreferences("app", 0);
                // Mode 0 is Context.MODE_PRIVATE. commit() writes synchronously, so the flag is
                // stored before finish().
                sharedPreferences.edit().putString("islogin", "frist").commit();
                Intent intent = new Intent();
                // Returns result code 1 with an empty intent that carries no extras.
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initViews() {
        setBar();
        view_pager = (ViewPager) findViewById(R.id.view_pager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    //适配器
    class MyPagerAdapter extends PagerAdapter {
        //有多少页
        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This identity check works because instantiateItem returns the page view itself as
            // its key.
            return view == object;
        }

        //初始化子View
        public Object instantiateItem(ViewGroup container, int position) {
            //添加
            container.addView(arrayList.get(position));
            // A view can have only one parent. destroyItem removes the view, so the same ImageView
            // can be added again when its page comes back.
            return arrayList.get(position);
        }

        //销毁子View
        //container:父容器  position:索引  object:子View
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private void setBar() {
        int version = Build.VERSION.SDK_INT;
        // 5.0以上修改状态栏
        if (version >= 21) {
            View decorView = getWindow().getDecorView();
            // These flags let content draw under the status and navigation bars with a stable
            // layout. The transparent colours set next make the bars see-through over the guide
            // images.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initToolbar(ShiKeToolBar mTopBar) {
        super.initToolbar(mTopBar);
        // Hidden so the guide pages have the whole screen.
        mTopBar.setVisibility(View.GONE);
    }
}
