package com.dravitro.chelsea;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;

import stubserver.StubServers;

/**
 * Shared frame of the Robolectric tests: the app runs as the manifest's MyApp, the stub servers run on loopback
 * with the hidden-string values pointing the app at them, and the ad settings start from MyApp's defaults.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubServers servers;

    @Before
    public void startServers() {
        servers = StubServers.start();
        servers.applyHiddenStrings();
        MyApp.Companion.setShowAds(true);
        MyApp.Companion.setAdLimit(3);
        // FileProvider keeps each authority's roots in a static cache, but every test has its own data dir.
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stopServers() {
        servers.close();
        StubServers.clearHiddenStrings();
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }

    /** Collects what the main thread throws uncaught from here on (on a device, a crash). */
    protected static List<Throwable> catchCrashes() {
        List<Throwable> crashes = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        return crashes;
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** How many network callbacks are registered now. */
    protected static int networkListeners() {
        return shadowOf(connectivity()).getNetworkCallbacks().size();
    }

    /** Tells each registered network callback that the network is lost. */
    protected static void loseNetwork() {
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity()).getNetworkCallbacks())) {
            callback.onLost(ShadowNetwork.newInstance(1));
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads); false on time-out. */
    protected static boolean runUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Runs the main looper for the given wall-clock time. */
    protected static void runFor(long millis) {
        runUntil(() -> false, millis);
    }
}
