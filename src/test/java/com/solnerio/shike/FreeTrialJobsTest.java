/*
 * Robolectric tests that drive the free-trial tab's lists, the discount list opened from the home
 * tab's 特惠 entry, and the 兑换 exchange centre, checking what they show against the backend's task
 * and goods data. Each test first sets up the account or backend state it needs, then starts the
 * main activity and waits for the first reply before it taps anything. The helpers fall into three
 * groups: some open screens (freeTrialTab, openHomeEntry), some click inside tab strips and
 * pop-ups (clickListTab, clickInPopup, chooseFilter), and some read back the text of whichever
 * fragment is shown (shownList, shownPage, allRows). The tests also use view and fragment lookups
 * shared from HomeJobsTest. submitExchange posts the exchange form directly, using the session
 * token stored by sign-in.
 */
package com.solnerio.shike;

import static com.solnerio.shike.HomeJobsTest.clickText;
import static com.solnerio.shike.HomeJobsTest.find;
import static com.solnerio.shike.HomeJobsTest.fragment;
import static com.solnerio.shike.HomeJobsTest.freeList;
import static com.solnerio.shike.HomeJobsTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.ui.activity.MustBeActivity200603;
import com.solnerio.shike.ui.activity.SaleGoodsActivity;
import com.solnerio.shike.ui.homePage.HomeFragment0825;
import com.solnerio.shike.utils.SharedPreferencesUtils;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The free-trial tab's lists, the discount list and the exchange centre. */
@RunWith(RobolectricTestRunner.class)
public class FreeTrialJobsTest extends ShikeTest {


    /** Starts the app and opens the bottom tab "免费试用". */
    static FragmentActivity freeTrialTab() throws Exception {
        // The first child of the CommonTabLayout holds the tab views, and its child at index 1 is
        // the free-trial tab. The wait for 纯棉T恤 means the list's first page has arrived, and
        // callers rely on that before they change the sort, category or filter.
        FragmentActivity main = (FragmentActivity) ShikeRun.startMain();
        CommonTabLayout tabs = find(main.getWindow().getDecorView(), CommonTabLayout.class);
        ShikeRun.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        ShikeRun.idleUntil(() -> freeList(main).contains("纯棉T恤"), 20000);
        return main;
    }

    /** Clicks one of the list's sort / category / filter tabs. */
    static void clickListTab(FragmentActivity main, String title) {
        // The tab strip is measured at the fixed 1080 x 1920 size first, so its tabs exist as
        // sized children when clickText searches them.
        View tabs = main.findViewById(R.id.rvTabLayout);
        layout(tabs);
        clickText(tabs, title);
    }

    /** Clicks the text in the pop-up the app showed last. */
    static void clickInPopup(String text) {
        // Only the newest pop-up is searched, so this must follow straight after the tap that
        // opened the pop-up.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Two passes: the option grids inside the list get their rows on the second.
        layout(popup.getContentView());
        layout(popup.getContentView());
        clickText(popup.getContentView(), text);
    }

    /**
     * Picking an option only marks it; the choice is applied by the confirm button, which is
     * looked up in the same newest pop-up.
     */
    static void chooseFilter(FragmentActivity main, String option) {
        clickListTab(main, "筛选");
        clickInPopup(option);
        ShikeRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tvConfirm));
    }

    @Test
    public void freeTrialListHonoursSortCategoryAndFilter() throws Exception {
        // Another user wins 牛肉干 (applied, drawn).
        ShikeRun.signIn("13911000017");
        // The first account applies for T10007, and the two nextStep posts advance that trade.
        // Signing in as a second account afterwards means the 中奖 page shows a win that belongs to
        // someone else.
        ShikeRun.pointAtBackend();
        ShikeRun.apply("T10007");
        ShikeRun.post("merchant/nextStep", "trade_sn", "T10007");
        ShikeRun.post("merchant/nextStep", "trade_sn", "T10007");
        ShikeRun.signIn("13911000018");
        FragmentActivity main = freeTrialTab();
        // Sort by applications: the first page holds the 10 most applied-for tasks, the least one is on page 2.
        clickListTab(main, "综合");
        clickInPopup("申请最多");
        // The wait is for the default first row to leave the list, which shows the sorted reply
        // has replaced the default one; only then can 毛巾 be checked.
        ShikeRun.idleUntil(() -> !freeList(main).contains("纯棉T恤"), 20000);
        assertTrue(freeList(main).contains("毛巾"));

        // The category is chosen while the 申请最多 sort is still active. In the order check, the
        // first test stops a missing 洗面奶 (index -1) from passing; a missing 口红 or 保湿面霜 gives -1,
        // which breaks the later comparisons.
        clickListTab(main, "美妆");
        ShikeRun.idleUntil(() -> !freeList(main).contains("毛巾"), 20000);
        String beauty = freeList(main);
        assertTrue(beauty, beauty.indexOf("洗面奶") >= 0 && beauty.indexOf("洗面奶") < beauty.indexOf("口红")
                && beauty.indexOf("口红") < beauty.indexOf("保湿面霜"));

        // 京东 is added on top of the category and the sort. Of the three beauty tasks, only 保湿面霜 is
        // expected to remain.
        chooseFilter(main, "京东");
        ShikeRun.idleUntil(() -> !freeList(main).contains("口红"), 20000);
        assertTrue(freeList(main).contains("保湿面霜"));
        assertFalse(freeList(main).contains("洗面奶"));

        // The 中奖 page: the tasks others won, each with the follow control.
        android.support.design.widget.TabLayout pages = main.findViewById(R.id.topTabLayout);
        // Tab index 2 is the 中奖 page. Its list is taken from the WinningFragment among the
        // free-trial fragment's child fragments. get() throws if no such child exists yet.
        pages.getTabAt(2).select();
        View list = fragment(main, com.solnerio.shike.ui.freeTrial.FreeTrialFragment0911.class).getChildFragmentManager().getFragments()
                .stream().filter(f -> f instanceof com.solnerio.shike.ui.freeTrial.WinningFragment).findFirst().get()
                .getView().findViewById(R.id.recyclerview);
        ShikeRun.idleUntil(() -> {
            // The list is laid out again on each check, so rows that arrived since the last check
            // are created before their text is read.
            layout(list);
            return ShikeRun.visibleText(list).contains("牛肉干");
        }, 20000);
        assertTrue(ShikeRun.visibleText(list), ShikeRun.visibleText(list).contains("关注"));
    }

    @Test
    public void aKeywordAndFilterThatMatchNothingShowTheEmptyList() throws Exception {
        // The search is opened from the free-trial tab's own search bar. The IME search action
        // submits the typed keyword, and the wait needs both the match to appear and the default
        // row to go.
        FragmentActivity main = freeTrialTab();
        ShikeRun.tap(main.findViewById(R.id.llSearch));
        EditText keyword = ShikeRun.next(10000).findViewById(R.id.et_search);
        keyword.setText("口红");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShikeRun.idleUntil(() -> freeList(main).contains("口红") && !freeList(main).contains("纯棉T恤"), 20000);
        // 口红 is a 拼多多 task: with 淘宝 chosen nothing is left.
        chooseFilter(main, "淘宝");
        // Both the empty-state text and the absence of the 有底线 footer are checked, so an empty
        // list has to show the empty view rather than a footer-only list.
        ShikeRun.idleUntil(() -> freeList(main).contains("暂时没有任何数据"), 20000);
        assertFalse(freeList(main).contains("口红"));
        assertFalse(freeList(main).contains("有底线"));
    }

    @Test
    public void clearingTheFilterEmptiesTheTypedPrice() throws Exception {
        FragmentActivity main = freeTrialTab();
        clickListTab(main, "筛选");
        // The filter pop-up stays the same object throughout, so the same content view is read
        // again after the clear.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layout(popup);
        ((EditText) popup.findViewById(R.id.ed_dm)).setText("60");
        // Clearing resets the filter, and the default list returning (with 纯棉T恤 in it) marks the
        // reload as done. The pop-up is then laid out again before the price field is read.
        ShikeRun.tap(popup.findViewById(R.id.tvClear));
        ShikeRun.idleUntil(() -> freeList(main).contains("纯棉T恤"), 20000);
        layout(popup);
        assertEquals("", ((EditText) popup.findViewById(R.id.ed_dm)).getText().toString());
    }

    @Test
    public void discountPagesHotRowShowsItsTwoGoods() throws Exception {
        FragmentActivity main = freeTrialTab();
        ((TabLayout) main.findViewById(R.id.topTabLayout)).getTabAt(1).select();
        View list = fragment(main, com.solnerio.shike.ui.freeTrial.FreeTrialFragment0911.class).getChildFragmentManager().getFragments()
                .stream().filter(f -> f instanceof com.solnerio.shike.ui.freeTrial.DiscountFragment).findFirst().get()
                .getView().findViewById(R.id.recyclerview);
        ShikeRun.idleUntil(() -> {
            layout(list);
            return list.findViewById(R.id.tvPriceGoods1) != null;
        }, 20000);
        // 毛巾 and 茶叶 are the most applied for.
        assertEquals("¥129.00", ((TextView) list.findViewById(R.id.tvPriceGoods1)).getText().toString());
        assertEquals("¥119.00", ((TextView) list.findViewById(R.id.tvPriceGoods2)).getText().toString());
    }

    /** Opens a round entry of the home tab. */
    static android.app.Activity openHomeEntry(String name) throws Exception {
        // This starts a new main activity each time. The overload below reuses a home fragment
        // that already exists, so a test can return to the same home tab.
        return openHomeEntry(fragment((FragmentActivity) ShikeRun.startMain(), HomeFragment0825.class), name);
    }

    static android.app.Activity openHomeEntry(HomeFragment0825 home, String name) throws Exception {
        View grid = home.getView().findViewById(R.id.gridActEntrance);
        // The entry grid fills only after its reply arrives, so the whole home view is laid out on
        // each check. The activity that the click starts is returned.
        ShikeRun.idleUntil(() -> {
            ShikeRun.layOut(home.getView());
            return HomeJobsTest.findText(grid, name) != null;
        }, 20000);
        clickText(grid, name);
        return ShikeRun.next(10000);
    }

    /** The text of the list a shown fragment of the activity holds under the id, laid out. */
    static String shownList(FragmentActivity activity, int id) {
        // Text is gathered only from fragments that are both visible and have the user-visible
        // hint set. Pages a ViewPager keeps off screen have the hint cleared, so their lists do
        // not mix in. The whole fragment view's text is added, not just the list. If more than one
        // fragment qualifies, their texts are joined.
        StringBuilder text = new StringBuilder();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            View list = f.getView() == null ? null : f.getView().findViewById(id);
            if (list != null && f.isVisible() && f.getUserVisibleHint()) {
                layout(list);
                text.append(ShikeRun.visibleText(f.getView()));
            }
        }
        return text.toString();
    }

    @Test
    public void discountListShowsTheChosenCategorysTasksSortedAndFiltered() throws Exception {
        FragmentActivity sale = (FragmentActivity) openHomeEntry("特惠");
        assertEquals(SaleGoodsActivity.class, sale.getClass());
        // The wait for 纯棉T恤 shows the first category page has loaded. Tab index 2 then shows the
        // same beauty tasks that the free-trial tab's 美妆 category shows.
        ShikeRun.idleUntil(() -> shownList(sale, R.id.good_list_recycle).contains("纯棉T恤"), 20000);
        TabLayout tabs = find(sale.getWindow().getDecorView(), TabLayout.class);
        tabs.getTabAt(2).select();
        ShikeRun.idleUntil(() -> shownList(sale, R.id.good_list_recycle).contains("口红"), 20000);
        assertFalse(shownList(sale, R.id.good_list_recycle).contains("纯棉T恤"));
        // Sorted by value: the dearest first.
        ShikeRun.tap(shownPage(sale).findViewById(R.id.ll_price));
        ShikeRun.idleUntil(() -> {
            String list = shownList(sale, R.id.good_list_recycle);
            return list.indexOf("洗面奶") >= 0 && list.indexOf("洗面奶") < list.indexOf("口红")
                    && list.indexOf("口红") < list.indexOf("保湿面霜");
        }, 20000);

        // The filter screen: from 60 yuan up.
        ShikeRun.tap(shownPage(sale).findViewById(R.id.ll_sx));
        // The filter opens as its own activity. With a lowest price of 60 entered, 保湿面霜 drops out
        // while 口红 stays, so the reply must apply the bound.
        android.app.Activity filter = ShikeRun.next(10000);
        ((EditText) filter.findViewById(R.id.ed_dm)).setText("60");
        ShikeRun.tap(filter.findViewById(R.id.tv_finish));
        ShikeRun.idleUntil(() -> !shownList(sale, R.id.good_list_recycle).contains("保湿面霜"), 20000);
        assertTrue(shownList(sale, R.id.good_list_recycle).contains("口红"));
    }

    @Test
    public void discountFilterResetDropsTheChosenPlatform() throws Exception {
        FragmentActivity sale = (FragmentActivity) openHomeEntry("特惠");
        find(sale.getWindow().getDecorView(), TabLayout.class).getTabAt(2).select();
        ShikeRun.idleUntil(() -> shownList(sale, R.id.good_list_recycle).contains("口红"), 20000);
        // 京东 chosen, then reset: only the price bound is left.
        ShikeRun.tap(shownPage(sale).findViewById(R.id.ll_sx));
        android.app.Activity filter = ShikeRun.next(10000);
        // Choosing 京东 and then tapping the reset button should leave only the price bound. Both
        // 拼多多-side tasks staying in the list shows the platform choice was dropped.
        clickText(filter.findViewById(R.id.ll_pingtai), "京东");
        ShikeRun.tap(filter.findViewById(R.id.tv_chongzhi));
        ((EditText) filter.findViewById(R.id.ed_dm)).setText("60");
        ShikeRun.tap(filter.findViewById(R.id.tv_finish));
        ShikeRun.idleUntil(() -> !shownList(sale, R.id.good_list_recycle).contains("保湿面霜"), 20000);
        assertTrue(shownList(sale, R.id.good_list_recycle).contains("口红"));
        assertTrue(shownList(sale, R.id.good_list_recycle).contains("洗面奶"));
    }

    /** The text of every row of the shown list, as a user scrolling down through it reads them. */
    static String allRows(FragmentActivity activity, int id) {
        // Each position is scrolled to the top with offset 0 and laid out, then its own view is
        // read. This reaches rows below the 1920-pixel screen, and a good the adapter holds twice
        // shows up twice in the result.
        RecyclerView list = shownPage(activity).findViewById(id);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i, 0);
            ShikeRun.layOut(list);
            text.append(ShikeRun.visibleText(list.getLayoutManager().findViewByPosition(i)));
        }
        return text.toString();
    }

    static int count(String text, String word) {
        // The word is used as a regex. The limit -1 keeps trailing empty pieces, so "a数据线b数据线"
        // splits into ["a", "b", ""] and gives 2. Without the limit the trailing "" is dropped and
        // the result would be 1.
        return text.split(word, -1).length - 1;
    }

    /**
     * Only the first visible fragment with the user-visible hint is returned. The result is null
     * when none qualifies, and callers then fail on findViewById.
     */
    static View shownPage(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getUserVisibleHint()) {
                return f.getView();
            }
        }
        return null;
    }

    /** Posts the exchange page's form as the web view does, with the app's session cookie. */
    static String submitExchange(String url) throws Exception {
        // The request carries the stored token as the LLX_TOKEN cookie and the body submit=1.
        // Writing to the output stream sends the request.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Cookie", "LLX_TOKEN=" + SharedPreferencesUtils.getToken(RuntimeEnvironment.getApplication()));
        c.getOutputStream().write("submit=1".getBytes("UTF-8"));
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // reply body. An empty body makes next() throw.
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void exchangeCentreExchangesAGoodAndTheGoldBeansGoDown() throws Exception {
        ShikeRun.signIn("13911000016");
        // The account starts with 50 gold beans. The later 40 balance means this one exchange
        // costs 10 beans, and one exchange leaves 2 chances for the day.
        Backend.addGold("13911000016", 50);
        HomeFragment0825 home = fragment((FragmentActivity) ShikeRun.startMain(), HomeFragment0825.class);
        FragmentActivity centre = (FragmentActivity) openHomeEntry(home, "兑换");
        assertEquals(MustBeActivity200603.class, centre.getClass());
        // The goods and the balance come in two replies.
        ShikeRun.idleUntil(() -> shownList(centre, R.id.recycler).contains("保温杯")
                && shownList(centre, R.id.recycler).contains("我的金豆余额：50"), 20000);
        clickText(centre.findViewById(R.id.recycler), "保温杯");
        android.app.Activity detail = ShikeRun.next(10000);
        // Rewriting the detail URL's NewDetail_h5/index/ path to apply_h5/step/ gives the address
        // the form posts to.
        String url = detail.getIntent().getStringExtra("url");
        assertTrue(url, url.endsWith("NewDetail_h5/index/E3001"));
        assertTrue(submitExchange(url.replace("NewDetail_h5/index/", "apply_h5/step/")).contains("兑换成功"));

        // Back to the home tab, and into the exchange centre again.
        detail.finish();
        centre.finish();
        FragmentActivity again = (FragmentActivity) openHomeEntry(home, "兑换");
        ShikeRun.idleUntil(() -> shownList(again, R.id.recycler).contains("我的金豆余额：40"), 20000);
        assertTrue(shownList(again, R.id.recycler).contains("今日剩余兑换机会：2"));
        ((android.widget.RadioButton) again.findViewById(R.id.rb_tab5)).setChecked(true);
        ShikeRun.idleUntil(() -> shownList(again, R.id.recycler).contains("金豆兑换"), 20000);
        assertTrue(shownList(again, R.id.recycler).contains("保温杯"));

        // The exchange is drawn a winner: it moves to 已抢到, where it can be claimed.
        assertTrue(Backend.exchangeResult("13911000016", "E3001", "2"));
        ((TabLayout) again.findViewById(R.id.tabMyExchangeStatues)).getTabAt(1).select();
        ShikeRun.idleUntil(() -> shownList(again, R.id.recycler).contains("立即领取"), 20000);
    }

    @Test
    public void myExchangesKeepTheChosenTabsListWhenAnotherTabsReplyComesLate() throws Exception {
        ShikeRun.signIn("13911000019");
        // Two exchanges are posted, and only E3003 is marked a winner. That puts 保温杯 under the
        // first status tab and 雨伞 under the second.
        Backend.addGold("13911000019", 100);
        FragmentActivity centre = (FragmentActivity) openHomeEntry("兑换");
        submitExchange(Constants.BASE_H5 + "apply_h5/step/E3001");
        submitExchange(Constants.BASE_H5 + "apply_h5/step/E3003");
        assertTrue(Backend.exchangeResult("13911000019", "E3003", "2"));
        ShikeRun.tap(centre.findViewById(R.id.rb_tab5));
        ShikeRun.idleUntil(() -> shownList(centre, R.id.recycler).contains("保温杯"), 20000);
        // Child 0 of the status TabLayout is the strip that holds the tab views, which are tapped
        // directly.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) centre.findViewById(R.id.tabMyExchangeStatues)).getChildAt(0);
        ShikeRun.tap(tabs.getChildAt(1));
        ShikeRun.idleUntil(() -> shownList(centre, R.id.recycler).contains("雨伞"), 20000);
        ShikeRun.tap(tabs.getChildAt(0));

        // 排队中 is asked again, and 已抢到 (loaded before) is chosen before that reply comes.
        submitExchange(Constants.BASE_H5 + "apply_h5/step/E3005");
        // Switching away with rb_tab2 and back with rb_tab5 asks for the lists again, and the
        // second status tab is tapped before those replies arrive.
        ShikeRun.tap(centre.findViewById(R.id.rb_tab2));
        ShikeRun.tap(centre.findViewById(R.id.rb_tab5));
        ShikeRun.tap(tabs.getChildAt(1));
        // The check is on the wall clock, so about two seconds of idling pass. That gives the late
        // 排队中 reply time to arrive before the shown list is compared.
        long replied = System.currentTimeMillis() + 2000;
        ShikeRun.idleUntil(() -> System.currentTimeMillis() > replied, 5000);
        assertTrue(shownList(centre, R.id.recycler).contains("雨伞"));
        assertFalse(shownList(centre, R.id.recycler).contains("保温杯"));
        // Going back to the first status tab must show the newly queued E3005 (蓝牙耳机) straight
        // away, without waiting for another reply.
        ShikeRun.tap(tabs.getChildAt(0));
        assertTrue(shownList(centre, R.id.recycler).contains("蓝牙耳机"));
    }

    @Test
    public void mustWinTicketGoodsShowOnceWhenTheirTabOpens() throws Exception {
        ShikeRun.signIn("13911000022");
        FragmentActivity centre = (FragmentActivity) openHomeEntry("兑换");
        ShikeRun.tap(centre.findViewById(R.id.rb_tab3));
        // After the first row appears, two more seconds pass so that any further replies have
        // landed. allRows then reads every row, and each good must appear exactly once.
        ShikeRun.idleUntil(() -> shownList(centre, R.id.recycler).contains("数据线"), 20000);
        // Every reply the tab asked for has come in by now.
        long replied = System.currentTimeMillis() + 2000;
        ShikeRun.idleUntil(() -> System.currentTimeMillis() > replied, 5000);
        String rows = allRows(centre, R.id.recycler);
        assertEquals(rows, 1, count(rows, "数据线"));
        assertEquals(rows, 1, count(rows, "帆布包"));
        assertEquals(rows, 1, count(rows, "台灯"));
    }
}
