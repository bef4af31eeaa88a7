/*
 * Checks that showRewardedAd runs its callback exactly once in each case: after a loaded ad is
 * dismissed, or at once when there is no ad or the last load failed, in which case a reload
 * follows. Between steps each test drains the Robolectric main looper, because loading and
 * dismissal happen as posted work.
 */
package com.dravitro.chelsea.ad;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dravitro.chelsea.AppTestCase;
import com.dravitro.chelsea.activity.MainActivity;

import kotlin.Unit;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RewardedAdLoaderTest extends AppTestCase {

    /**
     * Calls showRewardedAd with a callback that increments a one-element array. The lambda can
     * change the array's contents, and the caller reads the count afterwards.
     */
    private static int[] show(RewardedAdLoader loader) {
        int[] calls = new int[1];
        loader.showRewardedAd(() -> {
            calls[0]++;
            return Unit.INSTANCE;
        });
        return calls;
    }

    @Test
    public void mainActivityRewardedAdCallsBackOnDismissal() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        int[] calls = show(activity.getRewardedAd());
        assertEquals(0, calls[0]);
        // Draining the looper lets the shown ad run and be dismissed, which is when the callback
        // fires.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, calls[0]);
    }

    @Test
    public void withoutAnAdCallsBackAtOnceAndAfterAFailedLoadReloads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardedAdLoader loader = new RewardedAdLoader(activity, "rewarded-nofill");
        assertEquals(1, show(loader)[0]);   // nothing loaded
        loader.loadRewardedAd();
        shadowOf(getMainLooper()).idle();
        InterstitialAdLoaderTest.setDebuggable(true);
        assertEquals(1, show(loader)[0]);   // failed load: at once, and a reload with the debug unit id
        shadowOf(getMainLooper()).idle();
        // This show follows the reload that the failed show started, so this time an ad is
        // available.
        int[] calls = show(loader);
        assertEquals(0, calls[0]);          // the reloaded ad is shown
        shadowOf(getMainLooper()).idle();
        assertEquals(1, calls[0]);
    }
}
