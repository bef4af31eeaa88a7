package com.dravitro.chelsea.ad;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

import com.dravitro.chelsea.AppTestCase;

import kotlin.Unit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class InterstitialAdLoaderTest extends AppTestCase {

    private InterstitialAdLoader loader;

    /** Debuggable builds load the test unit id (which fills) instead of the loader's own. */
    static void setDebuggable(boolean on) {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        info.flags = on ? info.flags | ApplicationInfo.FLAG_DEBUGGABLE : info.flags & ~ApplicationInfo.FLAG_DEBUGGABLE;
    }

    private InterstitialAdLoader loader(String unitId) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return loader = new InterstitialAdLoader(activity, unitId);
    }

    private int[] call(Integer interval) {
        int[] calls = new int[1];
        loader.showInterstitialAd(interval, () -> {
            calls[0]++;
            return Unit.INSTANCE;
        });
        return calls;
    }

    /** One call; true when an ad went on screen (the callback waits for its dismissal). The callback runs once. */
    private boolean shows(Integer interval) {
        int[] calls = call(interval);
        boolean shown = calls[0] == 0;
        shadowOf(getMainLooper()).idle();
        assertEquals(1, calls[0]);
        return shown;
    }

    @Test
    public void intervalShowsOnEveryNthCallAndGivesTheTurnBackWhenNoAdIsReady() {
        loader("inters-unit");
        assertFalse(shows(3));      // count 2: not due
        assertFalse(shows(3));      // count 3: due, no ad yet, count back to 2
        loader.loadInterstitialAd();
        shadowOf(getMainLooper()).idle();
        assertTrue(shows(3));       // count 3 again: due, shown
        assertFalse(shows(3));
        assertFalse(shows(3));
        assertTrue(shows(3));       // count 6: the reload after the dismissal is shown

        int[] zero = call(0);       // interval 0: returns before the modulo, shows nothing but calls back
        shadowOf(getMainLooper()).idle();
        assertEquals(1, zero[0]);
    }

    @Test
    public void failedShowGivesTheTurnBackAndCallsBackOnce() {
        loader("inters-unit").loadInterstitialAd();
        shadowOf(getMainLooper()).idle();
        int[] first = call(2);      // count 2: shown, waits for its dismissal
        int[] skipped = call(2);    // count 3
        int[] failed = call(2);     // count 4: the same ad again fails to show, count back to 3
        assertEquals(0, first[0]);
        assertEquals(1, skipped[0]);
        assertEquals(1, failed[0]);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, first[0]);
        assertEquals(1, failed[0]);
        assertTrue(shows(2));       // count 4 again: due, the reloaded ad is shown
    }

    @Test
    public void failedLoadSkipsOneShowThenReloads() {
        loader("inters-nofill").loadInterstitialAd();
        shadowOf(getMainLooper()).idle();
        setDebuggable(true);
        assertFalse(shows(null));   // skipped; the reload takes the debug unit id
        assertTrue(shows(null));    // only the skip reloads: the new ad is shown
    }
}
