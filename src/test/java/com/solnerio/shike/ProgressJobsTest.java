package com.solnerio.shike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.design.widget.TabLayout;

import com.solnerio.shike.ui.progress.ProgressFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J25-J29: the progress tab, waiting for evaluation, giving up, after-sales, other-type task progress. */
@RunWith(RobolectricTestRunner.class)
public class ProgressJobsTest {

    @Test
    public void progressTabShowsTasksByStatusWithCountsRowPagesAndFilter() throws Exception {
        ShikeRun.signIn("13925000001");
        ShikeRun.pointAtBackend();
        ShikeRun.apply("T10001");
        ShikeRun.apply("T10002");
        ShikeRun.post("merchant/nextStep", "trade_sn", "T10002");
        Activity main = ShikeRun.startMain();
        ProgressFragment progress = openProgressTab(main);
        View tabs = progress.getView().findViewById(R.id.slidingTablayout);
        ShikeRun.idleUntil(() -> ShikeRun.visibleText(tabs).equals("待申请\n1\n待抽奖\n1\n待领奖\n待评价\n全部\n2\n"), 20000);

        View waitApply = page(progress, 0);
        // A row shows its status; the recommendations under the rows show none.
        ShikeRun.idleUntil(() -> shown(waitApply).contains("待申请"), 20000);
        assertFalse(shown(waitApply).contains("待抽奖"));
        waitApply.findViewById(R.id.tvApply).performClick();
        Activity web = ShikeRun.next(5000);
        assertTrue(web.getIntent().getStringExtra("url").endsWith("apply_h5/step/T10001"));

        ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(4).performClick();
        View all = page(progress, 4);
        ShikeRun.idleUntil(() -> shown(all).contains("待申请") && shown(all).contains("待抽奖"), 20000);
        TabLayout filter = all.findViewById(R.id.filterTab);
        ShikeRun.idleUntil(() -> filter.getTabCount() == 4, 20000);
        filter.getTabAt(0).select();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shown(popup);
        clickText(popup, "待抽奖");
        popup.findViewById(R.id.tvConfirm).performClick();
        ShikeRun.idleUntil(() -> !shown(all).contains("待申请"), 20000);
        assertTrue(shown(all).contains("待抽奖"));
    }

    @Test
    public void givingUpATaskAsksForConfirmationAndTheTaskLeavesTheList() throws Exception {
        View waitApply = waitApplyPageWith("13925000002", "T10003");
        waitApply.findViewById(R.id.saleAfter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertTrue(shown(confirm.getWindow().getDecorView()).contains("找不到任何商品"));
        confirm.findViewById(R.id.tv_submit_comfirm).performClick();
        ShikeRun.idleUntil(() -> shown(waitApply).contains("暂时没有任何数据"), 20000);
        assertFalse(confirm.isShowing());
        assertEquals("已放弃该任务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGiveUpTheStandInRefusesShowsItsMessageAndKeepsTheRow() throws Exception {
        View waitApply = waitApplyPageWith("13925000003", "T10004");
        // Given up meanwhile on another device: the row here is stale.
        ShikeRun.post("order/cancel", "trade_sn", "T10004");
        waitApply.findViewById(R.id.saleAfter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit_comfirm).performClick();
        ShikeRun.idleUntil(() -> shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("没有找到该任务"), 20000);
        assertTrue(shown(waitApply).contains("待申请"));
    }

    /** Signed in as mobile with the task applied for, the progress tab's 待申请 page showing its row. */
    static View waitApplyPageWith(String mobile, String tradeSn) throws Exception {
        ShikeRun.signIn(mobile);
        ShikeRun.pointAtBackend();
        ShikeRun.apply(tradeSn);
        View waitApply = page(openProgressTab(ShikeRun.startMain()), 0);
        ShikeRun.idleUntil(() -> shown(waitApply).contains("待申请"), 20000);
        return waitApply;
    }

    /** Clicks the shown TextView with exactly that text. */
    static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (ShikeRun.visibleText(((ViewGroup) view).getChildAt(i)).contains(text)) {
                    clickText(((ViewGroup) view).getChildAt(i), text);
                    return;
                }
            }
        }
        throw new AssertionError("no " + text);
    }

    static ProgressFragment openProgressTab(Activity main) {
        View tabs = main.findViewById(R.id.ctb_tab);
        ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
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
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return ShikeRun.visibleText(view);
    }
}
