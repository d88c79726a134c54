package com.solnerio.shike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.solnerio.shike.ui.activity.CovertWebViewActivity;
import com.solnerio.shike.ui.homePage.HomeFragment0825;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** J09-J13: the home tab, its category lists, task detail, follow, search and QR scan. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The list of the category page the home tab shows, laid out as on a 1080 x 1920 screen. */
    static RecyclerView categoryList(HomeFragment0825 home) {
        ViewPager pager = home.getView().findViewById(R.id.viewpager);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        layout(list);
        return list;
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    static String text(HomeFragment0825 home) {
        return ShikeRun.visibleText(categoryList(home));
    }

    /** The text of the category list scrolled to its last row, as a user scrolling down sees it. */
    static String scrolledToEnd(HomeFragment0825 home) {
        RecyclerView list = categoryList(home);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        return ShikeRun.visibleText(list);
    }

    static HomeFragment0825 home() throws Exception {
        FragmentActivity main = (FragmentActivity) ShikeRun.startMain();
        HomeFragment0825 home = fragment(main, HomeFragment0825.class);
        ShikeRun.idleUntil(() -> text(home).contains("纯棉T恤"), 20000);
        return home;
    }

    @Test
    public void homeShowsConfigAndTasksCategoryTabShowsItsTasksAndPagingLoadsTheRest() throws Exception {
        HomeFragment0825 home = home();
        layout(home.getView());
        String header = ShikeRun.visibleText(home.getView());
        assertTrue(header, header.contains("全部试用") && header.contains("搜索试用商品") && header.contains("美妆"));
        // The featured page holds all 12 tasks: the first page has 10, the last row asks for the rest.
        ShikeRun.idleUntil(() -> scrolledToEnd(home).contains("毛巾"), 20000);
        assertTrue(scrolledToEnd(home).contains("有底线"));

        TabLayout tabs = home.getView().findViewById(R.id.tabClassify);
        tabs.getTabAt(2).select();
        ShikeRun.idleUntil(() -> text(home).contains("保湿面霜"), 20000);
        assertFalse(text(home).contains("纯棉T恤"));
        assertTrue(text(home).contains("口红") && text(home).contains("洗面奶"));
    }

    @Test
    public void tappingATaskOpensItsDetailPage() throws Exception {
        HomeFragment0825 home = home();
        categoryList(home).getChildAt(0).performClick();
        Activity detail = ShikeRun.next(10000);
        assertEquals(CovertWebViewActivity.class, detail.getClass());
        WebView web = find(detail.getWindow().getDecorView(), WebView.class);
        ShikeRun.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("纯棉T恤"), 20000);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().baseUrl.endsWith("NewDetail_h5/index/T10001"));
    }

    @Test
    public void heartFollowsAndUnfollowsATask() throws Exception {
        ShikeRun.signIn("13911000011");
        HomeFragment0825 home = home();
        View row = categoryList(home).getChildAt(0);
        row.findViewById(R.id.llAttention).performClick();
        ShikeRun.idleUntil(() -> "已关注".equals(ShadowToast.getTextOfLatestToast()), 20000);
        ImageView heart = categoryList(home).getChildAt(0).findViewById(R.id.attention);
        assertEquals(R.drawable.icon_list_attentioned, shadowOf(heart.getDrawable()).getCreatedFromResId());

        categoryList(home).getChildAt(0).findViewById(R.id.llAttention).performClick();
        ShikeRun.idleUntil(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()), 20000);
        heart = categoryList(home).getChildAt(0).findViewById(R.id.attention);
        assertEquals(R.drawable.icon_list_attention, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }
}
