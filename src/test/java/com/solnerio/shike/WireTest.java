/*
 * Robolectric tests that set the backend to answer with a newer release or with a repair message,
 * take the start screen through its confirm dialog, and check the app's reaction. One test expects
 * the update dialog to be shown exactly once; the other expects the repair message as a toast.
 * Both expect no next activity and the start activity still open.
 */
package com.solnerio.shike;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;

import com.solnerio.shike.dialogs.AppUpdateDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The reply codes BaseSubscriber routes (5000 forced update, 5001 repair) as the start meets them. */
@RunWith(RobolectricTestRunner.class)
public class WireTest extends ShikeTest {

    /**
     * Both backend settings are set through static calls, so passing null to each after every test
     * keeps a release or repair message from carrying over into the next test.
     */
    @After
    public void backUp() {
        Backend.release(null, null);
        Backend.repair(null);
    }

    /**
     * The backend must be pointed at and the storage and contacts permissions granted before
     * launch, so the start screen gets past them to its confirm dialog.
     */
    private Activity agreedStart() throws Exception {
        ShikeRun.pointAtBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
        Activity start = ShikeRun.launch();
        ShikeRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        return start;
    }

    @Test
    public void aNewerReleaseShowsTheUpdateDialogOnceAndTheStartWaits() throws Exception {
        Backend.release("9.9", "修复了已知问题");
        Activity start = agreedStart();
        ShikeRun.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog, 20000);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(ShikeRun.visibleText(update.getWindow().getDecorView()).contains("修复了已知问题"));
        // An always-true condition with a zero limit, run before counting every shown update
        // dialog, so that a second dialog would raise the count above one.
        ShikeRun.idleUntil(() -> true, 0);
        assertTrue(ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AppUpdateDialog).count() == 1);
        assertNull(ShikeRun.nextStarted());
        assertFalse(start.isFinishing());
    }

    @Test
    public void aServerUnderRepairToastsItsMessageAndLeavesTheAppOnTheSplash() throws Exception {
        Backend.repair("系统维护中，请稍后再试");
        Activity start = agreedStart();
        ShikeRun.idleUntil(() -> "系统维护中，请稍后再试".equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertNull(ShikeRun.nextStarted());
        assertFalse(start.isFinishing());
    }
}
