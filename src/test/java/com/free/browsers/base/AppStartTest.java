/*
 * Checks two start-up effects of App under Robolectric: it registers itself as the shared base
 * instance and records its cache folder, and it reports foreground only while an activity is
 * started.
 */
package com.free.browsers.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.base.app.utils.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startSetsInstanceAndStoresCacheFolder() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, com.base.app.App.instance);
        String dir = null;
        // The folder is polled up to 100 times, 50 ms apart (about 5 s), because it may be stored
        // after the application object already exists.
        for (int i = 0; i < 100 && dir == null; i++) {
            dir = ACache.get(app).getAsString(Constant.CACHE_FILE_DIR);
            Thread.sleep(50);
        }
        assertEquals(app.getFilesDir().getAbsolutePath() + "/" + Constant.FREE_BROWSER + "/", dir);
    }

    @Test
    public void theAppIsForegroundWhileAnActivityIsStarted() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertFalse(app.isForeground());
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(app.isForeground());
        // Stopping the only started activity must bring the flag back to false.
        screen.stop();
        assertFalse(app.isForeground());
    }
}
