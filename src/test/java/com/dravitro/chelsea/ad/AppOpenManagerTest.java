package com.dravitro.chelsea.ad;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.dravitro.chelsea.AppTestCase;
import com.dravitro.chelsea.MyApp;

import java.lang.reflect.Field;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class AppOpenManagerTest extends AppTestCase {

    private final LifecycleOwner owner = this::lifecycle;
    private final LifecycleRegistry process = new LifecycleRegistry(owner);

    private Lifecycle lifecycle() {
        return process;
    }

    /** The app comes to the foreground: ON_START, as ProcessLifecycleOwner sends it (Robolectric installs no
     *  startup provider, so that owner never starts here). Returns the number of shows so far. */
    private long foreground() {
        process.setCurrentState(Lifecycle.State.CREATED);
        process.setCurrentState(Lifecycle.State.STARTED);
        return ShadowLog.getLogsForTag("AppOpenManager").stream().filter(l -> l.msg.equals("Will show ad.")).count();
    }

    @Test
    public void showsAFreshAdOnStartOneAtATimeAndLoadsWhenNoneOrStale() throws Exception {
        AppOpenManager manager = ((MyApp) RuntimeEnvironment.getApplication()).appOpenManager;
        Robolectric.buildActivity(Activity.class).setup();    // the activity the ad shows on
        process.addObserver(manager);

        assertEquals(0, foreground());                  // no ad: loads one
        assertTrue(runUntil(manager::isAdAvailable, 10_000));
        assertEquals(1, foreground());
        assertEquals(1, foreground());                  // still on screen: not a second one
        shadowOf(getMainLooper()).idle();               // dismissed: the next one loads
        assertTrue(manager.isAdAvailable());

        Field loadTime = AppOpenManager.class.getDeclaredField("loadTime");
        loadTime.setAccessible(true);
        loadTime.setLong(manager, new Date().getTime() - 4 * 3_600_000L - 1_000);
        assertFalse(manager.isAdAvailable());
        assertEquals(1, foreground());                  // over four hours old: not shown, reloaded
        assertTrue(runUntil(manager::isAdAvailable, 10_000));
        assertEquals(2, foreground());
        shadowOf(getMainLooper()).idle();               // dismissed, so no ad stays marked as showing
    }
}
