package com.solnerio.shike;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.solnerio.shike.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J01: the start. Run alone with -Dshike.print=true, it is the README's start command and prints
 * the text of the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newUserAgreesAndReachesHomeTabWithBackendData() throws Exception {
        ShikeRun.pointAtBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
        Activity start = ShikeRun.launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tvConfirm).performClick();

        Intent[] next = new Intent[1];
        ShikeRun.idleUntil(() -> (next[0] = ShikeRun.nextStarted()) != null, 20000);
        assertTrue(next[0].getComponent().getClassName().equals(MainActivity.class.getName()));
        assertTrue(start.isFinishing());

        Activity main = ShikeRun.start(next[0]);
        ShikeRun.idleUntil(() -> ShikeRun.visibleText(main.getWindow().getDecorView()).contains("纯棉T恤"), 20000);
        if (Boolean.getBoolean("shike.print")) {
            System.out.println(ShikeRun.visibleText(main.getWindow().getDecorView()));
        }
    }
}
