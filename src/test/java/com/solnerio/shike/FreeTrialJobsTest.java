package com.solnerio.shike;

import static com.solnerio.shike.HomeJobsTest.clickText;
import static com.solnerio.shike.HomeJobsTest.find;
import static com.solnerio.shike.HomeJobsTest.freeList;
import static com.solnerio.shike.HomeJobsTest.layout;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.flyco.tablayout.CommonTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

/** J14-J16: the free-trial tab's lists, the discount list and the exchange centre. */
@RunWith(RobolectricTestRunner.class)
public class FreeTrialJobsTest {

    /**
     * ButterKnife's click debouncer is a static flag that a posted runnable sets back; a click whose
     * runnable the previous test's looper dropped would swallow this test's first click.
     */
    @Before
    public void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Starts the app and opens the bottom tab "免费试用". */
    static FragmentActivity freeTrialTab() throws Exception {
        FragmentActivity main = (FragmentActivity) ShikeRun.startMain();
        CommonTabLayout tabs = find(main.getWindow().getDecorView(), CommonTabLayout.class);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        ShikeRun.idleUntil(() -> freeList(main).contains("纯棉T恤"), 20000);
        return main;
    }

    /** Clicks one of the list's sort / category / filter tabs. */
    static void clickListTab(FragmentActivity main, String title) {
        View tabs = main.findViewById(R.id.rvTabLayout);
        layout(tabs);
        clickText(tabs, title);
    }

    /** Clicks the text in the pop-up the app showed last. */
    static void clickInPopup(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Two passes: the option grids inside the list get their rows on the second.
        layout(popup.getContentView());
        layout(popup.getContentView());
        clickText(popup.getContentView(), text);
    }

    static void chooseFilter(FragmentActivity main, String option) {
        clickListTab(main, "筛选");
        clickInPopup(option);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tvConfirm).performClick();
    }

    @Test
    public void freeTrialListHonoursSortCategoryAndFilter() throws Exception {
        FragmentActivity main = freeTrialTab();
        // Sort by applications: the first page holds the 10 most applied-for tasks, the least one is on page 2.
        clickListTab(main, "综合");
        clickInPopup("申请最多");
        ShikeRun.idleUntil(() -> !freeList(main).contains("纯棉T恤"), 20000);
        assertTrue(freeList(main).contains("毛巾"));

        clickListTab(main, "美妆");
        ShikeRun.idleUntil(() -> !freeList(main).contains("毛巾"), 20000);
        String beauty = freeList(main);
        assertTrue(beauty, beauty.indexOf("洗面奶") >= 0 && beauty.indexOf("洗面奶") < beauty.indexOf("口红")
                && beauty.indexOf("口红") < beauty.indexOf("保湿面霜"));

        chooseFilter(main, "京东");
        ShikeRun.idleUntil(() -> !freeList(main).contains("口红"), 20000);
        assertTrue(freeList(main).contains("保湿面霜"));
        assertFalse(freeList(main).contains("洗面奶"));
    }

    @Test
    public void aKeywordAndFilterThatMatchNothingShowTheEmptyList() throws Exception {
        FragmentActivity main = freeTrialTab();
        main.findViewById(R.id.llSearch).performClick();
        EditText keyword = ShikeRun.next(10000).findViewById(R.id.et_search);
        keyword.setText("口红");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShikeRun.idleUntil(() -> freeList(main).contains("口红") && !freeList(main).contains("纯棉T恤"), 20000);
        // 口红 is a 拼多多 task: with 淘宝 chosen nothing is left.
        chooseFilter(main, "淘宝");
        ShikeRun.idleUntil(() -> freeList(main).contains("暂时没有任何数据"), 20000);
        assertFalse(freeList(main).contains("口红"));
        assertFalse(freeList(main).contains("有底线"));
    }
}
