/*
 * Robolectric tests of the earn-gold screens. Most tests sign in a freshly numbered user through
 * ShikeRun before starting the main activity. They open the hub from the home grid with openHub
 * and a category screen with openTile, then wait on visible text, tap apply buttons and check the
 * intent the app starts. The private helpers search the view tree by text or id, run the main
 * looper between steps and poll with ShikeRun.idleUntil under a 20 s limit. Tests that need a
 * buyer account add it with addBuyerAccount before starting the main activity.
 */
package com.solnerio.shike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnerio.shike.config.Constants;
import com.solnerio.shike.jeyjeyweb.JJWebActivity;
import com.solnerio.shike.ui.activity.ChaseTasklistActivity;
import com.solnerio.shike.ui.activity.CovertWebViewActivity;
import com.solnerio.shike.ui.activity.MakeGoldActivity;
import com.solnerio.shike.ui.activity.TaskLikesActivity;
import com.solnerio.shike.ui.activity.MakeGold.GoodsAskEveryActivity;
import com.solnerio.shike.ui.activity.MakeGold.RewardCashActivity;
import com.solnerio.shike.ui.activity.MakeGold.RewardGoldTaskActivity;
import com.solnerio.shike.ui.login.NewLoginActivity;
import com.solnerio.shike.ui.makeGold.recommendTask.RecommendTaskListActivity;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.dialog.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** The make-money page, the earn-gold hub and its task lists (the native step-by-step task screens are not joined). */
@RunWith(RobolectricTestRunner.class)
public class EarnGoldJobsTest extends ShikeTest {

    /**
     * One generator serves the whole class and is used only to draw phone numbers.
     */
    private static final Random RANDOM = new Random();

    /**
     * nextInt(89999999) gives 0 to 89999998, so the added part runs from 10000000 to 99999998 and
     * always has eight digits. A draw of 0 yields 13910000000, eleven digits in all.
     */
    private static String newMobile() {
        return "139" + (10000000 + RANDOM.nextInt(89999999));
    }

    // ---- the make-money image

    @Test
    public void makeMoneyImageOpensTheConfiguredPage() throws Exception {
        ShikeRun.signIn(newMobile());
        Activity main = ShikeRun.startMain();
        // The tap reads Constants.TK_URL, so the test first waits until it holds the configured
        // page; the intent's url extra must then equal that value.
        ShikeRun.idleUntil(() -> Constants.TK_URL != null && Constants.TK_URL.endsWith("Lists_h5/make_cash_new"), 20000);
        ShikeRun.tap(main.findViewById(R.id.make_money));
        Intent page = started(JJWebActivity.class);
        assertEquals(Constants.TK_URL, page.getStringExtra("url"));
    }

    @Test
    public void makeMoneyImageAsksALoggedOutUserToLogIn() throws Exception {
        // There is no signIn here, so the app runs logged out; started only checks the class the
        // app asked to open.
        Activity main = ShikeRun.startMain();
        ShikeRun.tap(main.findViewById(R.id.make_money));
        started(NewLoginActivity.class);
    }

    // ---- the earn-gold hub

    @Test
    public void hubShowsItsCountersAndGrabsARecommendedTaskWithTheChosenBuyerAccount() throws Exception {
        String mobile = newMobile();
        ShikeRun.signIn(mobile);
        addBuyerAccount("淘宝买号" + mobile);
        Activity main = ShikeRun.startMain();
        Activity hub = openHub(main);
        String header = text(hub);
        // 12 catalogue tasks: 48 Q&A tasks of four kinds, 12 traffic, 12 recommend; a chase item and four Q&A items.
        assertTrue(header, header.contains("(48)") && header.contains("(12)") && header.contains("共5个热门任务"));

        // Grabbing a row from the hub's list opens the account dialog rather than the task page.
        clickApply(hub.findViewById(R.id.recycler_make_gold), "提问问题");
        DialogFragment accounts = accountDialog((FragmentActivity) hub);
        assertTrue(text(accounts.getView()).contains("请选择买号"));
        click(accounts.getView(), "淘宝买号" + mobile);
        Intent page = started(JJWebActivity.class);
        // The url must end in /Ask_h5/step/A followed by digits, e.g. .../Ask_h5/step/A17.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").matches(".*/Ask_h5/step/A\\d+"));

        // The grabbed task is no longer open: the Q&A tile counts one fewer.
        hub = openHub(main);
        assertTrue(text(hub).contains("(47)"));
    }

    // ---- the chase-review list

    @Test
    public void chaseReviewListAppliesAndShowsTheProgressTab() throws Exception {
        ShikeRun.signIn(newMobile());
        Activity main = ShikeRun.startMain();
        Activity chase = openTile(openHub(main), R.id.make_gold_cate_1, ChaseTasklistActivity.class);
        RecyclerView list = chase.findViewById(R.id.recycler_not_commit);
        ShikeRun.idleUntil(() -> text(chase).contains("纯棉T恤"), 20000);
        // The remaining count is read before applying, so the later check can expect exactly one
        // copy fewer.
        String left = ((TextView) list.getChildAt(0).findViewById(R.id.tv_left_task_num)).getText().toString();
        ShikeRun.tap(rows(list, R.id.tv_go_apply).get(0));
        ViewPager pager = main.findViewById(R.id.vp_fragment);
        // Applying moves the main pager to item 3; the test waits for that before looking at the
        // progress fragment.
        ShikeRun.idleUntil(() -> pager.getCurrentItem() == 3, 20000);
        // The chase order waits for its review on the 待评价 page.
        View evaluate = ProgressJobsTest.page(HomeJobsTest.fragment((FragmentActivity) main,
                com.solnerio.shike.ui.progress.ProgressFragment.class), 3);
        ShikeRun.idleUntil(() -> ProgressJobsTest.shown(evaluate).contains("纯棉T恤"), 20000);

        // Applied for now: one copy fewer is left.
        pager.setCurrentItem(0);
        Activity again = openTile(openHub(main), R.id.make_gold_cate_1, ChaseTasklistActivity.class);
        // If left reads 剩余 :5单, stripping non-digits gives 5, so the row must now read 剩余 :4单.
        String fewer = "剩余 :" + (Integer.parseInt(left.replaceAll("\\D", "")) - 1) + "单";
        ShikeRun.idleUntil(() -> text(again).contains(fewer), 20000);
    }

    // ---- the goods Q&A list

    @Test
    public void goodsQaListShowsStatsPagesSwitchesTabAndGrabsAnAnswerTask() throws Exception {
        ShikeRun.signIn(newMobile());
        Activity ask = openTile(openHub(ShikeRun.startMain()), R.id.make_gold_cate_2, GoodsAskEveryActivity.class);
        RecyclerView list = ask.findViewById(R.id.recycle);
        ShikeRun.idleUntil(() -> text(ask).contains("48个") && text(ask).contains("随机回答问题"), 20000);
        // This count is checked again after the tab switch and must be back at 11, even though
        // scrollUntilShown has loaded later pages in between.
        assertEquals(11, list.getAdapter().getItemCount());
        scrollUntilShown(list, "毛巾");

        // Another tab starts again from its first page.
        list.scrollToPosition(0);
        // Lets the scroll settle before the tab is searched for by its text.
        idle();
        click(ask.getWindow().getDecorView(), "提问问题");
        // Waiting for 随机回答问题 to vanish shows that the other tab's rows have replaced the list.
        ShikeRun.idleUntil(() -> !text(ask).contains("随机回答问题"), 20000);
        assertEquals(11, list.getAdapter().getItemCount());

        click(ask.getWindow().getDecorView(), "回答问题");
        ShikeRun.idleUntil(() -> text(ask).contains("随机回答问题"), 20000);
        // Back on the answer tab, the first visible apply button starts the task page with no
        // account dialog in between.
        ShikeRun.tap(rows(list, R.id.tv_go_apply).get(0));
        Intent page = started(JJWebActivity.class);
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").matches(".*/Ask_h5/step/A\\d+"));
    }

    // ---- the gold and cash reward lists

    @Test
    public void rewardListsPageAndOpenTheTaskDetail() throws Exception {
        ShikeRun.signIn(newMobile());
        Activity main = ShikeRun.startMain();
        Activity gold = openTile(openHub(main), R.id.make_gold_cate_4, RewardGoldTaskActivity.class);
        RecyclerView list = gold.findViewById(R.id.recycler_gold_task);
        ShikeRun.idleUntil(() -> text(gold).contains("任务赏金："), 20000);
        scrollUntilShown(list, "毛巾");
        clickApply(list, "毛巾");
        Intent detail = started(CovertWebViewActivity.class);
        assertTrue(detail.getStringExtra("url"), detail.getStringExtra("url").endsWith("NewDetail_h5/index/T10012"));

        Activity cash = openTile(openHub(main), R.id.make_gold_cate_5, RewardCashActivity.class);
        ShikeRun.idleUntil(() -> text(cash).contains("任务返现：") && text(cash).contains("1.90元"), 20000);
    }

    // ---- the traffic list

    @Test
    public void trafficListPagesAndGrabsWithTheChosenBuyerAccount() throws Exception {
        String mobile = newMobile();
        ShikeRun.signIn(mobile);
        // The name carries this list's own prefix plus the mobile, so click can find that row in
        // the dialog by its text.
        addBuyerAccount("流量买号" + mobile);
        Activity likes = openTile(openHub(ShikeRun.startMain()), R.id.make_gold_cate_6, TaskLikesActivity.class);
        RecyclerView list = likes.findViewById(R.id.recycler);
        ShikeRun.idleUntil(() -> text(likes).contains("流量任务") && text(likes).contains("纯棉T恤"), 20000);
        scrollUntilShown(list, "毛巾");

        ShikeRun.tap(rows(list, R.id.tv_go_apply).get(0));
        DialogFragment accounts = accountDialog((FragmentActivity) likes);
        click(accounts.getView(), "流量买号" + mobile);
        Intent page = started(JJWebActivity.class);
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").matches(".*/Ask_h5/step/A\\d+"));
    }

    // ---- the recommend list

    @Test
    public void recommendListPagesAndGrabsWithTheChosenBuyerAccount() throws Exception {
        String mobile = newMobile();
        ShikeRun.signIn(mobile);
        addBuyerAccount("推荐买号" + mobile);
        Activity rec = openTile(openHub(ShikeRun.startMain()), R.id.make_gold_cate_7, RecommendTaskListActivity.class);
        RecyclerView list = rec.findViewById(R.id.recyclerRecommendTask);
        ShikeRun.idleUntil(() -> text(rec).contains("宝贝推荐") && text(rec).contains("0/10份"), 20000);
        scrollUntilShown(list, "毛巾");

        // This list's apply button uses the id tvGoApply, not tv_go_apply as on the other lists.
        ShikeRun.tap(rows(list, R.id.tvGoApply).get(0));
        DialogFragment accounts = accountDialog((FragmentActivity) rec);
        click(accounts.getView(), "推荐买号" + mobile);
        Intent page = started(JJWebActivity.class);
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").matches(".*/Ask_h5/step/A\\d+"));
    }

    // ---- rules

    @Test
    public void withoutABuyerAccountTheDialogOffersOnlyToAddOne() throws Exception {
        ShikeRun.signIn(newMobile());
        Activity likes = openTile(openHub(ShikeRun.startMain()), R.id.make_gold_cate_6, TaskLikesActivity.class);
        RecyclerView list = likes.findViewById(R.id.recycler);
        ShikeRun.idleUntil(() -> text(likes).contains("纯棉T恤"), 20000);
        ShikeRun.tap(rows(list, R.id.tv_go_apply).get(0));
        DialogFragment accounts = accountDialog((FragmentActivity) likes);
        // No addBuyerAccount ran, so the dialog shows its empty state.
        assertTrue(text(accounts.getView()).contains("暂无买号"));
        click(accounts.getView(), "添加买号");
        Intent page = started(JJWebActivity.class);
        assertEquals(Constants.BASE + "Ask_h5/ask_account/", page.getStringExtra("url"));
    }

    @Test
    public void hubChaseItemNotYetAppliedForIsAppliedForBeforeTheProgressTab() throws Exception {
        ShikeRun.signIn(newMobile());
        Activity main = ShikeRun.startMain();
        Activity hub = openHub(main);
        // The chase row is applied for straight from the hub, and the app then moves the main
        // pager to item 3, as on the chase list.
        clickApply(hub.findViewById(R.id.recycler_make_gold), "试用追评");
        ViewPager pager = main.findViewById(R.id.vp_fragment);
        ShikeRun.idleUntil(() -> pager.getCurrentItem() == 3, 20000);
        pager.setCurrentItem(0);
        Activity again = openHub(main);
        // After the apply, the chase tile shows the reduced count together with its reward line,
        // joined by a line break in the visible text.
        assertTrue(text(again).contains("(11)\n+110.0金豆"));
    }

    @Test
    public void grabbingATaskAgainShowsWhyAndOpensTheTaskAlreadyGrabbed() throws Exception {
        ShikeRun.signIn(newMobile());
        Activity ask = openTile(openHub(ShikeRun.startMain()), R.id.make_gold_cate_2, GoodsAskEveryActivity.class);
        RecyclerView list = ask.findViewById(R.id.recycle);
        ShikeRun.idleUntil(() -> text(ask).contains("随机回答问题"), 20000);
        ShikeRun.tap(rows(list, R.id.tv_go_apply).get(0));
        // The first grab's url is kept for comparison with the one reopened after the refusal.
        String url = started(JJWebActivity.class).getStringExtra("url");

        ShikeRun.tap(rows(list, R.id.tv_go_apply).get(0));
        // Waits for a CustomDialog specifically, because the latest dialog may still be one shown
        // earlier.
        ShikeRun.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog, 20000);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(text(refused.getWindow().getDecorView()).contains("您已接手该任务"));
        click(refused.getWindow().getDecorView(), "确定");
        // Confirming the refusal starts JJWebActivity again with the same task url.
        assertEquals(url, started(JJWebActivity.class).getStringExtra("url"));
    }

    // ---- helpers

    /** Scrolls to the end of the list (loading its next pages) until a row shows the text. */
    private static void scrollUntilShown(RecyclerView list, String rowText) throws Exception {
        // Each poll scrolls again, so every page that loads brings a new end to reach, until the
        // text shows or 20 s pass.
        ShikeRun.idleUntil(() -> {
            scrollToEnd(list);
            return text((Activity) list.getContext()).contains(rowText);
        }, 20000);
    }

    /** Scrolls the list to its last row as a fling would, letting the frames run. */
    private static void scrollToEnd(RecyclerView list) {
        // A smooth scroll advances only as frames run, so the main looper is stepped 40 times by
        // 50 ms, which is 2 s of looper time, before returning.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Adds a buyer account on the stand-in's add-account page, as its form does. */
    private static void addBuyerAccount(String name) throws Exception {
        ShikeRun.pointAtBackend();
        ShikeRun.submit("Ask_h5/ask_account", "account_name", name);
    }

    /** Taps the home tab's 赚金豆 entry and waits for the hub's counters. */
    private static Activity openHub(Activity main) throws Exception {
        // The grid's entries arrive after loading, so each poll lays the grid out again before
        // searching it for the entry text.
        View grid = main.findViewById(R.id.gridActEntrance);
        ShikeRun.idleUntil(() -> {
            ShikeRun.layOut(grid);
            return find(grid, "赚金豆") != null;
        }, 20000);
        click(grid, "赚金豆");
        Activity hub = ShikeRun.next(20000);
        // Fails at once if the entry opened some other screen.
        assertEquals(MakeGoldActivity.class, hub.getClass());
        ShikeRun.idleUntil(() -> text(hub).contains("热门任务"), 20000);
        // One more idle lets work posted by the counters' arrival finish before the test reads the
        // hub.
        idle();
        return hub;
    }

    private static Activity openTile(Activity hub, int tile, Class<?> screen) throws Exception {
        // hub is expected to be the make-gold screen returned by openHub; the tile is found
        // through its window's decor view.
        ShikeRun.tap(hub.getWindow().getDecorView().findViewById(tile));
        Activity a = ShikeRun.next(20000);
        assertEquals(screen, a.getClass());
        // Runs pending main-thread work before the caller starts polling the new screen.
        idle();
        return a;
    }

    /** Scrolls the list until a row shows the text, then taps that row's apply button. */
    private static void clickApply(RecyclerView list, String rowText) throws Exception {
        // Putting row i at the top with offset 0 makes sure it is attached. Every attached child
        // is then checked, so a row may match before its own turn in the loop.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i, 0);
            idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                View apply = list.getChildAt(c).findViewById(R.id.tv_go_apply);
                if (apply != null && find(list.getChildAt(c), rowText) != null) {
                    ShikeRun.tap(apply);
                    return;
                }
            }
        }
        // Reached only when no attached row ever showed both the text and an apply button.
        throw new AssertionError("no row with " + rowText);
    }

    private static DialogFragment accountDialog(FragmentActivity a) throws Exception {
        // A one-slot array lets the polling lambda store the fragment it found.
        DialogFragment[] d = new DialogFragment[1];
        // The fragment must exist and have its view built, since callers read accounts.getView()
        // right away.
        ShikeRun.idleUntil(() -> (d[0] = (DialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag("SelectAccountDialog")) != null && d[0].getView() != null, 20000);
        idle();
        return d[0];
    }

    /** Waits for the app to start the activity and returns its intent (the activity is not created). */
    private static Intent started(Class<?> cls) throws Exception {
        Intent[] next = new Intent[1];
        // Polls ShikeRun.nextStarted until the app has asked for some activity; the first one seen
        // is the one checked.
        ShikeRun.idleUntil(() -> (next[0] = ShikeRun.nextStarted()) != null, 20000);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so text posted to the views has been applied before it is read; the View
     * overload below does not idle.
     */
    private static String text(Activity a) {
        idle();
        return ShikeRun.visibleText(a.getWindow().getDecorView());
    }

    private static String text(View v) {
        return ShikeRun.visibleText(v);
    }

    /**
     * Depth-first over the whole tree. A view counts only if it has the id and is itself VISIBLE,
     * though its ancestors' visibility is not checked.
     */
    private static List<View> rows(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View v, int id, List<View> found) {
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Depth-first, and the first match in child order wins. An invisible view hides its whole
     * subtree, and the match is by substring, so 毛巾 also finds a longer title containing it.
     */
    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Clicks the view that shows the text, or the nearest ancestor that takes clicks. */
    private static void click(View root, String text) {
        View v = find(root, text);
        // On failure the message includes all visible text under root, to show what was on screen.
        assertTrue("no view shows " + text + " in\n" + text(root), v != null);
        // Climbs until it reaches a view with a click listener or the clickable flag, stopping at
        // the top view whose parent is not a View.
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        ShikeRun.tap(v);
        // Idles after the tap so the work the click posts runs before the caller continues.
        idle();
    }
}
