/*
 * Robolectric tests of the base helpers. They cover ACache storing lists, booleans and objects and
 * removing keys, and ActivityMannager finishing its stack when some references are already
 * cleared. They also cover LanguageUtil scaling fonts without touching the shared Configuration,
 * the two one-second click throttles, the platform URL and email patterns, and calendar-day
 * comparison.
 */
package com.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.base.app.http.bean.BrowserChangyongUrl;
import com.base.app.http.bean.UserInfo;
import com.base.app.utils.ACache;
import com.base.app.utils.AppUtil;
import com.base.app.utils.LanguageUtil;
import com.base.app.utils.NoRepeatClick;
import com.base.app.utils.StringUtil;
import com.base.app.utils.TimeUtils;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {
    /**
     * This is Robolectric's application, and each test gets a fresh one with empty app storage.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aCacheRoundTripsListsBooleansAndObjects() {
        ACache cache = ACache.get(context);
        // With nothing stored yet, the list read gives null and an absent flag reads false.
        assertNull(cache.getAsArrayList("NAVIGATION_DATA", new TypeToken<ArrayList<BrowserChangyongUrl>>() {}.getType()));
        assertFalse(cache.getBoolean("IS_OPEN_PRIVATE"));

        BrowserChangyongUrl url = new BrowserChangyongUrl();
        url.setName("Example");
        url.setUrl("https://example.com");
        // The literal has its top bit set, so it is a negative int; the later equality check shows
        // that the sign survives storage.
        url.setColor(0xFF659EE9);
        List<BrowserChangyongUrl> list = new ArrayList<>();
        list.add(url);
        cache.put("NAVIGATION_DATA", list);
        cache.put("IS_OPEN_PRIVATE", true);
        UserInfo user = new UserInfo();
        user.sign = "s1";
        user.limit = 5;
        cache.put("Key_UserInfo", user);

        // Reads go through ACache.get again, as other callers would. The TypeToken supplies the
        // element type Gson needs to rebuild the list.
        List<BrowserChangyongUrl> read = ACache.get(context).getAsArrayList("NAVIGATION_DATA",
                new TypeToken<ArrayList<BrowserChangyongUrl>>() {}.getType());
        assertEquals("https://example.com", read.get(0).getUrl());
        assertEquals(0xFF659EE9, read.get(0).getColor());
        assertTrue(ACache.get(context).getBoolean("IS_OPEN_PRIVATE"));
        assertEquals(5, ACache.get(context).getAsObject("Key_UserInfo", UserInfo.class).getLimit());

        cache.remove("NAVIGATION_DATA");
        // After remove, even the raw string read finds nothing.
        assertNull(cache.getAsString("NAVIGATION_DATA"));
    }

    @Test
    public void finishingSkipsActivitiesTheCollectorTookAndEmptiesTheStack() {
        ActivityMannager stack = ActivityMannager.getInstance();
        Activity open = Robolectric.buildActivity(Activity.class).setup().get();
        WeakReference<Activity> collected = new WeakReference<>(null); // as a collected activity leaves it
        // Finishing a reference whose activity is gone must not throw.
        stack.addActivity(collected);
        stack.finishActivity(collected);
        stack.addActivity(new WeakReference<>(open));
        stack.addActivity(collected);
        // The null referent is skipped, the live activity is finished, and the stack is left
        // empty.
        stack.finishAllActivity();
        assertTrue(open.isFinishing());
        assertNull(stack.getCurrentActivity());
    }

    @Test
    public void fontScaleLeavesTheSharedConfigurationAlone() {
        Resources shared = context.getResources();
        float scale = shared.getConfiguration().fontScale;
        // The returned Resources carry twice the scale while the application's own configuration
        // keeps the old value. A delta of 0 demands exact equality.
        assertEquals(scale * 2, LanguageUtil.getResources(context, shared, scale * 2).getConfiguration().fontScale, 0);
        assertEquals(scale, shared.getConfiguration().fontScale, 0);
    }

    @Test
    public void clicksWithinASecondAreDropped() {
        ShadowSystemClock.advanceBy(Duration.ofDays(1)); // past any click an earlier test made
        // The shared throttle allows the first call and rejects a second call made at the same
        // clock time.
        assertTrue(AppUtil.isClickAllowed());
        assertFalse(AppUtil.isClickAllowed());

        // An array element serves as a counter that the anonymous class can change.
        int[] runs = {0};
        View view = new View(context);
        view.setOnClickListener(new NoRepeatClick() {
            @Override
            public void onRepeatClick(View v) {
                runs[0]++;
            }
        });
        // A NoRepeatClick keeps its own time, so its first click passes even though AppUtil has
        // just accepted one.
        view.performClick();
        view.performClick();
        assertEquals(1, runs[0]);

        // Exactly one second later the difference equals 1000, which is not below the delay, so
        // both throttles accept again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue(AppUtil.isClickAllowed());
        view.performClick();
        assertEquals(2, runs[0]);
    }

    @Test
    public void urlAndEmailChecks() {
        assertTrue(StringUtil.isValidUrl("https://www.google.com/search?q=a"));
        // A space cannot appear in a matched URL.
        assertFalse(StringUtil.isValidUrl("hello world"));
        assertTrue(StringUtil.isEmail("user@example.com"));
        // The platform email pattern needs a dot in the domain, so a bare host name fails.
        assertFalse(StringUtil.isEmail("user@example"));
    }

    @Test
    public void sameDayEndsAtMidnight() {
        Calendar c = Calendar.getInstance();
        // Calendar.set keeps the current milliseconds in all three values, which does not change
        // the day.
        c.set(2024, Calendar.MARCH, 10, 23, 59, 59);
        long lateEvening = c.getTimeInMillis();
        c.set(2024, Calendar.MARCH, 10, 0, 0, 1);
        long earlyMorning = c.getTimeInMillis();
        c.set(2024, Calendar.MARCH, 11, 0, 0, 1);
        long nextDay = c.getTimeInMillis();
        // One second after midnight and one second before the next midnight share a day; two
        // seconds spanning midnight do not.
        assertTrue(TimeUtils.isSameDay(earlyMorning, lateEvening));
        assertFalse(TimeUtils.isSameDay(lateEvening, nextDay));
    }
}
