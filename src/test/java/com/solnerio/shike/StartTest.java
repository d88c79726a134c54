package com.solnerio.shike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solnerio.shike.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start. Run alone with -Dshike.print=true, it is the README's start command and prints
 * the text of the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ShikeTest {

    @Test
    public void newUserAgreesAndReachesHomeTabWithBackendData() throws Exception {
        Activity main = ShikeRun.startMain();
        assertEquals(MainActivity.class, main.getClass());
        ShikeRun.idleUntil(() -> ShikeRun.visibleText(main.getWindow().getDecorView()).contains("纯棉T恤"), 20000);
        if (Boolean.getBoolean("shike.print")) {
            System.out.println(ShikeRun.visibleText(main.getWindow().getDecorView()));
        }
    }
}
