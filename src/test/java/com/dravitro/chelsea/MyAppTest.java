package com.dravitro.chelsea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.test.core.app.ApplicationProvider;

import io.paperdb.Paper;

import org.junit.Test;

public class MyAppTest extends AppTestCase {

    /** The manifest's MyApp builds its Hilt component, starts Paper and hangs AppOpenManager on the process lifecycle. */
    @Test
    public void startUpBuildsComponentAndLoadsAppOpenAdOnProcessStart() {
        MyApp app = ApplicationProvider.getApplicationContext();
        assertTrue(app.generatedComponent() instanceof HiltAppComponent);
        Paper.book().write("startup", "ok");
        assertEquals("ok", Paper.book().read("startup"));

        // Only the process lifecycle's ON_START makes AppOpenManager load an app-open ad.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.setCurrentState(Lifecycle.State.CREATED);
        process.setCurrentState(Lifecycle.State.STARTED);
        assertTrue(runUntil(app.appOpenManager::isAdAvailable, 10_000));
    }
}
