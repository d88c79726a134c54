package com.solnerio.shike;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A test of the app under Robolectric: each one ends with the user leaving the app. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShikeTest {

    @After
    public void leaveTheApp() {
        ShikeRun.leave();
    }
}
