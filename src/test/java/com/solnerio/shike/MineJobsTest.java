package com.solnerio.shike;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs J30-J41: the mine tab and the account screens behind it. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    static int seq;

    static String mobile() {
        return "137" + String.format("%08d", (System.nanoTime() / 1000 + seq++) % 100000000L);
    }

    /** Signed in as a fresh user; taps the mine tab of MainActivity and waits for the summary. */
    static Activity mineTab(String mobile) throws Exception {
        ShikeRun.signIn(mobile);
        Activity main = ShikeRun.startMain();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ctb_tab)).getChildAt(0);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        try {
        ShikeRun.idleUntil(() -> text(main).contains("试客" + mobile.substring(7)), 20000);
        } finally { System.out.println("TEXT<<" + text(main) + ">>"); }
        return main;
    }

    static String text(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return ShikeRun.visibleText(a.getWindow().getDecorView());
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    @Test
    public void mineTabShowsSummaryAndConfiguredEntries() throws Exception {
        String mobile = mobile();
        Activity main = mineTab(mobile);
        try {
        ShikeRun.idleUntil(() -> text(main).contains("官方群") && text(main).contains("每日任务"), 20000);
        } finally { System.out.println("TEXT<<" + text(main) + ">>"); }
    }
}
