/*
 * Drives the app's progress tab, and the task screens reached from it, under Robolectric after
 * tasks are set up on the backend through ShikeRun calls. A test signs in, points the app at the
 * backend, applies for trades and moves them on with merchant/nextStep. It then starts the app
 * with startSettled, opens the tab with openProgressTab and picks a pager page with page. Text is
 * read through shown, which lays the whole window out first. waitApplyPageWith, evaluationPageWith
 * and afterSalesFormWithPicture build starting states that several tests share.
 */
package com.solnerio.shike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.solnerio.shike.ui.activity.AfterServiceDetailActivity;
import com.solnerio.shike.ui.progress.ProgressFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;



/** The progress tab, waiting for evaluation, giving up, after-sales, other-type task progress. */
@RunWith(RobolectricTestRunner.class)
public class ProgressJobsTest extends ShikeTest {

    @Test
    public void progressTabShowsTasksByStatusWithCountsRowPagesAndFilter() throws Exception {
        ShikeRun.signIn("13925000001");
        ShikeRun.pointAtBackend();
        ShikeRun.apply("T10001");
        ShikeRun.apply("T10002");
        ShikeRun.post("merchant/nextStep", "trade_sn", "T10002");
        Activity main = startSettled();
        ProgressFragment progress = openProgressTab(main);
        View tabs = progress.getView().findViewById(R.id.slidingTablayout);
        // T10001 is only applied for and T10002 is moved one step, so 待申请 and 待抽奖 each count 1 and
        // 全部 counts 2. Statuses with no tasks show no number.
        ShikeRun.idleUntil(() -> ShikeRun.visibleText(tabs).equals("待申请\n1\n待抽奖\n1\n待领奖\n待评价\n全部\n2\n"), 20000);

        View waitApply = page(progress, 0);
        // A row shows its status; the recommendations under the rows show none.
        ShikeRun.idleUntil(() -> shown(waitApply).contains("待申请"), 20000);
        assertFalse(shown(waitApply).contains("待抽奖"));
        // tvApply on the row opens a web screen whose url extra ends with the trade's step page.
        ShikeRun.tap(waitApply, R.id.tvApply);
        Activity web = ShikeRun.next(5000);
        assertTrue(web.getIntent().getStringExtra("url").endsWith("apply_h5/step/T10001"));

        // Child 4 of the tab strip is 全部, the fifth tab.
        ShikeRun.tap(((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(4));
        View all = page(progress, 4);
        ShikeRun.idleUntil(() -> shown(all).contains("待申请") && shown(all).contains("待抽奖"), 20000);
        TabLayout filter = all.findViewById(R.id.filterTab);
        // The filter is used only once its four tabs have loaded.
        ShikeRun.idleUntil(() -> filter.getTabCount() == 4, 20000);
        // The popup takes the room below the tab as the window lays it out, not as shown() did.
        ShikeRun.layOut(filter);
        filter.getTabAt(0).select();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Lays out the popup's own window, so that clickText finds its options as shown.
        shown(popup);
        clickText(popup, "待抽奖");
        ShikeRun.tap(popup.findViewById(R.id.tvConfirm));
        // Choosing 待抽奖 and confirming must drop the 待申请 task from 全部 and keep the 待抽奖 one.
        ShikeRun.idleUntil(() -> !shown(all).contains("待申请"), 20000);
        assertTrue(shown(all).contains("待抽奖"));
    }

    @Test
    public void aStatusWithNoTasksShowsTheEmptyViewAndNoCount() throws Exception {
        ShikeRun.signIn("13925000008");
        ProgressFragment progress = openProgressTab(startSettled());
        View waitApply = page(progress, 0);
        ShikeRun.idleUntil(() -> shown(waitApply).contains("暂时没有任何数据"), 20000);
        // With no tasks, the tab titles carry no counts, unlike the 1s and the 2 shown when tasks
        // exist.
        assertEquals("待申请\n待抽奖\n待领奖\n待评价\n全部\n",
                ShikeRun.visibleText(progress.getView().findViewById(R.id.slidingTablayout)));
    }

    @Test
    public void givingUpATaskAsksForConfirmationAndTheTaskLeavesTheList() throws Exception {
        View waitApply = waitApplyPageWith("13925000002", "T10003");
        // On the 待申请 page, saleAfter gives the task up; idling lets the confirmation dialog show.
        ShikeRun.tap(waitApply, R.id.saleAfter);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertTrue(shown(confirm.getWindow().getDecorView()).contains("找不到任何商品"));
        ShikeRun.tap(confirm.findViewById(R.id.tv_submit_comfirm));
        // Confirming must close the dialog, remove the row and toast 已放弃该任务.
        ShikeRun.idleUntil(() -> !shown(waitApply).contains("待申请"), 20000);
        assertFalse(confirm.isShowing());
        assertEquals("已放弃该任务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGiveUpTheStandInRefusesShowsItsMessage() throws Exception {
        View waitApply = waitApplyPageWith("13925000003", "T10004");
        ShikeRun.tap(waitApply, R.id.saleAfter);
        shadowOf(Looper.getMainLooper()).idle();
        // Given up on another device while the confirmation is open.
        ShikeRun.post("order/cancel", "trade_sn", "T10004");
        // The confirmation now meets an order that is already cancelled, and the backend's 没有找到该任务
        // must appear in a dialog.
        ShikeRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit_comfirm));
        ShikeRun.idleUntil(() -> shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("没有找到该任务"), 20000);
    }

    @Test
    public void waitingForEvaluationPageListsTheReceivedTaskUnderItsSection() throws Exception {
        View evaluate = evaluationPageWith("13925000004", "T10005");
        String text = shown(evaluate);
        // The received task must sit under a 试用商品评价 section headed by its count of 1, with a 申请售后
        // button.
        assertTrue(text, text.contains("1\n试用商品评价") && text.contains("连衣裙") && text.contains("申请售后"));
        ShikeRun.tap(evaluate, R.id.tvApply);
        assertTrue(ShikeRun.next(5000).getIntent().getStringExtra("url").endsWith("apply_h5/step/T10005"));
    }

    @Test
    public void afterSalesSubmitsTheProblemWithItsPictureAndShowsTheResult() throws Exception {
        Activity form = afterSalesFormWithPicture("13925000005", "T10006");
        ((EditText) form.findViewById(R.id.ed_remark)).setText("收到的商品破损");
        // Submitting opens AfterServiceDetailActivity. The service record, looked up by the form's
        // ordersn extra, must hold the typed remark and a non-empty apply_img1 for the picked
        // photo.
        ShikeRun.tap(form.findViewById(R.id.commit_after_service));
        Activity detail = ShikeRun.next(20000);
        assertEquals(AfterServiceDetailActivity.class, detail.getClass());
        ShikeRun.idleUntil(() -> shown(detail.getWindow().getDecorView()).contains("您已成功提交售后申请"), 5000);
        JSONObject service = new JSONObject(ShikeRun.post("service/get_service_info", "order_sn",
                form.getIntent().getStringExtra("ordersn"))).getJSONObject("data").getJSONArray("service_list").getJSONObject(0);
        assertEquals("收到的商品破损", service.getString("remark"));
        assertFalse(service.getString("apply_img1").isEmpty());
    }

    @Test
    public void afterSalesWithoutAReasonIsRefusedWithTheStandInsMessage() throws Exception {
        Activity form = afterSalesFormWithPicture("13925000006", "T10007");
        // No remark is typed. The refusal comes as a dialog, the form stays open, and no service
        // record is created.
        ShikeRun.tap(form.findViewById(R.id.commit_after_service));
        ShikeRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请描述您遇到的问题"), 20000);
        assertFalse(form.isFinishing());
        assertEquals(0, new JSONObject(ShikeRun.post("service/get_service_info", "order_sn", form.getIntent().getStringExtra("ordersn")))
                .getJSONObject("data").getJSONArray("service_list").length());
    }

    @Test
    public void otherTypeTaskProgressScreensListTheirTasksAndCancelOne() throws Exception {
        ShikeRun.signIn("13925000007");
        ShikeRun.pointAtBackend();
        // types, headers and names are read by the same index, so their orders must match: the
        // task for types[i] is T1000(i+1), shown under headers[i] with goods names[i].
        String[] types = {"GoodsAsk", "Recommend", "Popularity", "Yang", "Marking"};
        int[] headers = {R.id.header_ask_eval, R.id.header_zan_eval, R.id.header_flow_eval, R.id.header_ytx_eval, R.id.header_db_eval};
        ShikeRun.submit("Ask_h5/ask_account", "account_name", "买号13925000007");
        // The buy account registered just before is read back for its id, and every Ask/init call
        // binds its task to that id.
        String bindId = new JSONObject(ShikeRun.post("Ask/getBuyAccount", "trade_sn", "T10001", "type", "Recommend"))
                .getJSONArray("data").getJSONObject(0).getString("id");
        for (int i = 0; i < types.length; i++) {
            ShikeRun.post("Ask/init", "trade_sn", "T1000" + (i + 1), "bind_id", bindId, "type", types[i]);
        }
        // Page 3 is 待评价, where each other-type task gets its own section header with a count.
        View evaluate = page(openProgressTab(startSettled()), 3);
        ShikeRun.idleUntil(() -> shown(evaluate).contains("1\n问大家") && shown(evaluate).contains("1\n打标任务"), 20000);
        String[] names = {"纯棉T恤", "保湿面霜", "坚果礼盒", "收纳箱", "连衣裙"};
        for (int i = 0; i < types.length; i++) {
            ShikeRun.tap(evaluate.findViewById(headers[i]));
            Activity screen = ShikeRun.next(5000);
            String name = names[i];
            ShikeRun.idleUntil(() -> shown(screen.getWindow().getDecorView()).contains(name), 20000);
            if (i == 0) {
                // 去完成 opens the task's own page.
                ShikeRun.tap(screen.getWindow().getDecorView(), R.id.tvApply);
                String url = ShikeRun.next(5000).getIntent().getStringExtra("url");
                assertTrue(url, url.matches(".*/Ask_h5/step/A\\d+"));
                // saleAfter cancels the 问大家 task; the screen must then show its empty text and the
                // give-up toast.
                ShikeRun.tap(screen.getWindow().getDecorView(), R.id.saleAfter);
                ShikeRun.idleUntil(() -> shown(screen.getWindow().getDecorView()).contains("暂时没有相关商品"), 20000);
                assertEquals("已放弃该任务", ShadowToast.getTextOfLatestToast());
            }
        }
    }

    /** Signed in as mobile with the task received (applied, drawn, shipped), the 待评价 page showing it. */
    static View evaluationPageWith(String mobile, String tradeSn) throws Exception {
        ShikeRun.signIn(mobile);
        ShikeRun.pointAtBackend();
        ShikeRun.apply(tradeSn);
        for (int i = 0; i < 3; i++) {
            ShikeRun.post("merchant/nextStep", "trade_sn", tradeSn);
        }
        View evaluate = page(openProgressTab(startSettled()), 3);
        ShikeRun.idleUntil(() -> shown(evaluate).contains("待评价"), 20000);
        return evaluate;
    }

    /** The after-sales form of a received task, opened from its row, with a photo of the device picked in the album. */
    static Activity afterSalesFormWithPicture(String mobile, String tradeSn) throws Exception {
        ShikeRun.gallery();
        View evaluate = evaluationPageWith(mobile, tradeSn);
        ShikeRun.tap(evaluate, R.id.saleAfter);
        Activity form = ShikeRun.next(20000);
        RecyclerView photos = form.findViewById(R.id.recycler_photo_after_service);
        shown(photos);
        // The photo list is tapped with raw touch events through tap, which opens the album;
        // position 0 is used.
        tap(photos, photos.getChildAt(0));
        Activity album = ShikeRun.next(5000);
        GridView grid = album.findViewById(R.id.gv_image_album);
        shown(grid);
        // Picks the first image and confirms with 完成.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        clickText(album.getWindow().getDecorView(), "完成");
        // Robolectric does not pass the album's result back by itself, so it is handed to the
        // form, which must then toast 设置完成.
        shadowOf(form).receiveResult(album.getIntent(), shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        ShikeRun.idleUntil(() -> "设置完成".equals(ShadowToast.getTextOfLatestToast()), 20000);
        return form;
    }

    /** A finger's tap on child, as the list's touch listener sees it. */
    static void tap(View list, View child) {
        // The touch point is the centre of child in the list's coordinates. A child at left 0 and
        // top 300, sized 1080 by 200, is pressed at (540, 400).
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up are 50 ms apart, and the idle runs whatever the list's listener posted in
        // response.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signed in as mobile with the task applied for, the progress tab's 待申请 page showing its row. */
    static View waitApplyPageWith(String mobile, String tradeSn) throws Exception {
        ShikeRun.signIn(mobile);
        ShikeRun.pointAtBackend();
        ShikeRun.apply(tradeSn);
        View waitApply = page(openProgressTab(startSettled()), 0);
        ShikeRun.idleUntil(() -> shown(waitApply).contains("待申请"), 20000);
        return waitApply;
    }

    /** Clicks the shown TextView with exactly that text. */
    static void clickText(View view, String text) {
        // Only an exact match on a shown TextView is tapped; idling afterwards lets the click's
        // work run.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            ShikeRun.tap(view);
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Descends only into the first child whose visible text contains text. If that
                // branch has no exact match, the AssertionError below is thrown even when a later
                // sibling would match.
                if (ShikeRun.visibleText(((ViewGroup) view).getChildAt(i)).contains(text)) {
                    clickText(((ViewGroup) view).getChildAt(i), text);
                    return;
                }
            }
        }
        throw new AssertionError("no " + text);
    }

    /** startMain, then a second for the requests the start sets off to be answered. */
    static Activity startSettled() throws Exception {
        Activity main = ShikeRun.startMain();
        // Waits one second of wall-clock time, with 5000 passed as the limit, so the answers to
        // the requests the launch sends have time to arrive.
        long end = System.currentTimeMillis() + 1000;
        ShikeRun.idleUntil(() -> System.currentTimeMillis() > end, 5000);
        return main;
    }

    static ProgressFragment openProgressTab(Activity main) {
        View tabs = main.findViewById(R.id.ctb_tab);
        // Tab index 3 of the bottom bar is the progress tab.
        ShikeRun.tap(((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(3));
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up only after the tap has been idled through.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ProgressFragment) {
                return (ProgressFragment) f;
            }
        }
        throw new AssertionError("no progress tab");
    }

    /** The view of the progress tab's page at position (0 待申请 .. 4 全部). */
    static View page(ProgressFragment progress, int position) {
        android.support.v4.view.ViewPager pager = progress.getView().findViewById(R.id.viewPager);
        // Selecting the page and idling lets the pager create its fragment before the lookup.
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        // position indexes names, so it must stay within 0 to 4 and the array must follow the
        // pager's order. A page whose fragment is not found throws.
        String[] names = {"WaitApplyFragment", "WaitWinFragment", "WaitReceiveWinFragment", "WaitEvaluateFragment", "ProgressAllFragment"};
        for (Fragment f : progress.getChildFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(names[position])) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }

    /** Lays the view out on a phone-sized screen (rows of a list appear only then) and returns its text. */
    static String shown(View view) {
        // Lays out the root rather than just view, so view gets its real size in the window; only
        // view's own text is returned.
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return ShikeRun.visibleText(view);
    }
}
