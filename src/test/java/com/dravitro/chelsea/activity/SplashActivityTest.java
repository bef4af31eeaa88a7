/*
 * Robolectric tests of SplashActivity's remote-config step. The config is supplied as a file whose
 * path goes in the chelsea.remoteconfig system property, and connectivity is set through the
 * shadow ConnectivityManager. Each run waits for the splash to finish and then drains its started
 * intents. The expected values false and 5 come from that file, compared with the defaults true
 * and 3 that AppTestCase sets before each test.
 */
package com.dravitro.chelsea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.test.core.app.ApplicationProvider;

import com.dravitro.chelsea.AppTestCase;
import com.dravitro.chelsea.MyApp;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkCapabilities;

public class SplashActivityTest extends AppTestCase {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * The property is global to the JVM, so it is cleared after each test; otherwise a file from
     * one test would reach the next.
     */
    @After
    public void clearRemoteConfig() {
        System.clearProperty("chelsea.remoteconfig");
    }

    @Test
    public void fetchedConfigReachesMyAppThenOneTutorialOpens() throws Exception {
        // The config file exists before the splash is built, and the network is marked online.
        supplyRemoteConfig();
        setOnline(true);
        assertEquals(1, runSplashAndCountTutorials());
        assertEquals(false, MyApp.Companion.isShowAds());
        assertEquals(5, MyApp.Companion.getAdLimit());
    }

    /** A failed fetch and no connection both keep the old values and still open exactly one tutorial. */
    @Test
    public void failedFetchOrOfflineKeepsValuesAndOpensOneTutorial() throws Exception {
        // No file is supplied here, which is the failed-fetch case.
        setOnline(true);
        assertEquals(1, runSplashAndCountTutorials());
        assertEquals(true, MyApp.Companion.isShowAds());
        assertEquals(3, MyApp.Companion.getAdLimit());

        // A file is now ready, but the device is offline, so the values asserted below must still
        // be true and 3.
        supplyRemoteConfig();
        setOnline(false);
        assertEquals(1, runSplashAndCountTutorials());
        assertEquals(true, MyApp.Companion.isShowAds());
        assertEquals(3, MyApp.Companion.getAdLimit());
    }

    /** LegacyShareHelper.hasConnection asks the active network for the INTERNET capability. */
    private static void setOnline(boolean online) {
        Context app = ApplicationProvider.getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // Offline means a capabilities object without INTERNET, still set on the active network.
        if (online) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private void supplyRemoteConfig() throws Exception {
        File file = temp.newFile();
        // The two keys map to MyApp.isShowAds and getAdLimit, as the first test asserts.
        Files.writeString(file.toPath(), "enable_chelsea_ad=false\nchelsea_inters_freq=5\n");
        System.setProperty("chelsea.remoteconfig", file.getPath());
    }

    /** Runs a splash screen until it finishes and returns how many TutorActivity starts it made. */
    private static int runSplashAndCountTutorials() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(runUntil(splash::isFinishing, 10_000));
        // A further 300 ms lets starts posted after finishing be recorded too, so a late second
        // tutorial start would be counted.
        runFor(300);
        int tutorials = 0;
        // getNextStartedActivity removes each intent it returns, so the loop drains the queue and
        // stops on null, and every start must be TutorActivity.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertEquals(TutorActivity.class.getName(), next.getComponent().getClassName());
            tutorials++;
        }
        return tutorials;
    }
}
