/*
 * Hosts a four-tab screen in which each page is an ItemAttentionFragment191221 that receives a
 * type code in its arguments. initViews binds the views, adds a tab per TITLE entry, attaches the
 * pager adapter, links the TabLayout to the NoScrollViewPager, then swaps in custom tab views and
 * draws dividers between tabs. TITLE drives the tab count, the page count and the offscreen limit.
 */
package com.solnerio.shike.ui.mine.myAttention;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.widget.NoScrollViewPager;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import java.util.ArrayList;

public class AttentionActivity191221 extends BaseActivity202028 {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    /**
     * The order here must match getItem's cases 0–3, and the length sets getCount and the
     * offscreen limit.
     */
    private String[] TITLE = {"试用商品","必中券兑换","金豆兑换","积分兑换"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention_191221;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initViews() {
        // Binding must come first, because every later line uses tablayout or viewPager.
        ButterKnife.bind(this);
        for(int i=0;i<TITLE.length ;i++){
            tablayout.addTab(tablayout.newTab().setText(TITLE[i]));
        }
        viewPager.setAdapter(new AttentionPagerAdapter(getSupportFragmentManager()));
        tablayout.setupWithViewPager(viewPager);
        // Custom views are applied after setupWithViewPager so they land on the tabs that call
        // leaves. Indexes 0–3 assume exactly four titles, or getTabAt returns null.
        tablayout.getTabAt(0).setCustomView(tabIcon(TITLE[0]));
        tablayout.getTabAt(1).setCustomView(tabIcon(TITLE[1]));
        tablayout.getTabAt(2).setCustomView(tabIcon(TITLE[2]));
        tablayout.getTabAt(3).setCustomView(tabIcon(TITLE[3]));
        // A limit equal to the page count (4) keeps all four fragments alive, so switching tabs
        // does not recreate a list or reload it.
        viewPager.setOffscreenPageLimit(TITLE.length);

        //给TabLayout添加分割线
        LinearLayout linearLayout = (LinearLayout) tablayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this,R.drawable.shape_attention_tab_divider));
        linearLayout.setDividerPadding(ScreenUtil.dip2px(this, 15));
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolBar) {
        super.initToolbar(toolBar);
        toolBar.setTitle("关注列表");
    }

    /**
     * 设置自定义的TabItem
     * @param text 显示的文字
     * @return 需要显示的视图
     */
    private View tabIcon(String text) {
        // The view is inflated without a parent, so the TabLayout supplies its layout params when
        // the view is attached.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_tab_item2, null);
        TextView textView = (TextView) inflate.findViewById(R.id.tab_text);
        textView.setText(text);
        return inflate;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem runs only
     * the first time a position needs a fragment.
     */
    private class AttentionPagerAdapter extends FragmentPagerAdapter {
        AttentionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The cases differ only in the type code passed. Position 1 gets ATTENTION_TYPE_TICKET
            // ("3") and position 2 gets ATTENTION_TYPE_GOLD ("2").
            switch (position) {
                case 0:
                    Bundle bundle0 = new Bundle();
                    bundle0.putString(ItemAttentionFragment191221.EXTRA_ATTENTION_TYPE,
                            ItemAttentionFragment191221.ATTENTION_TYPE_APPLY);
                    return Fragment.instantiate(AttentionActivity191221.this,
                            ItemAttentionFragment191221.class.getName(), bundle0);

                case 1:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString(ItemAttentionFragment191221.EXTRA_ATTENTION_TYPE,
                            ItemAttentionFragment191221.ATTENTION_TYPE_TICKET);
                    return Fragment.instantiate(AttentionActivity191221.this,
                            ItemAttentionFragment191221.class.getName(), bundle1);

                case 2:
                    Bundle bundle2 = new Bundle();
                    bundle2.putString(ItemAttentionFragment191221.EXTRA_ATTENTION_TYPE,
                            ItemAttentionFragment191221.ATTENTION_TYPE_GOLD);
                    return Fragment.instantiate(AttentionActivity191221.this,
                            ItemAttentionFragment191221.class.getName(), bundle2);

                case 3:
                    Bundle bundle3 = new Bundle();
                    bundle3.putString(ItemAttentionFragment191221.EXTRA_ATTENTION_TYPE,
                            ItemAttentionFragment191221.ATTENTION_TYPE_POINT);
                    return Fragment.instantiate(AttentionActivity191221.this,
                            ItemAttentionFragment191221.class.getName(), bundle3);

                // getCount caps positions at TITLE.length, so other positions are not requested.
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the tab text used when setupWithViewPager populates the tabs.
            return TITLE[position];
        }
    }
}
