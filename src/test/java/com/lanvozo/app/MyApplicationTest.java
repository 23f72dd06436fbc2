/*
 * Checks that the application Robolectric builds from the manifest is MyApplication, and that an
 * activity joins its tracked list once set up and leaves it once destroyed.
 */
package com.lanvozo.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvozo.app.base.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start: the app from the manifest launches RootActivity, which it tracks while alive. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void launchedActivityIsTrackedUntilDestroyed() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // setup drives create, start and resume, so the activity is expected to be tracked by the
        // time this returns.
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class).setup();

        assertTrue(app.getActivities().contains(controller.get()));

        // Destroy has to come after pause and stop to keep lifecycle order, and only after destroy
        // should the activity be gone.
        controller.pause().stop().destroy();

        assertFalse(app.getActivities().contains(controller.get()));
    }
}
