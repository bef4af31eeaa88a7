/*
 * Application class that, after the inherited component setup in super.onCreate(), initializes the
 * PRDownloader, Paper, OneSignal, Flurry and Mobile Ads libraries and creates an AppOpenManager.
 * It also holds two process-wide ad settings, a show-ads flag and an ad limit, which are read and
 * written through static bridges and the Companion object.
 */
package com.dravitro.chelsea;

import com.flurry.android.FlurryAgent;
import com.downloader.PRDownloader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.onesignal.OneSignal;
import com.dravitro.chelsea.ad.AppOpenManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.paperdb.Paper;

public final class MyApp extends HiltApplicationBase {

    /**
     * Static, so the whole process shares one value. It starts at true, and adLimit starts at 3.
     */
    private static boolean isShowAds = true;
    private static int adLimit = 3;

    public AppOpenManager appOpenManager;

    /**
     * These static bridges are how Companion reads and writes the private static fields.
     */
    public static final boolean access$isShowAds$cp() {
        return isShowAds;
    }

    public static final int access$getAdLimit$cp() {
        return adLimit;
    }

    public static final void access$setShowAds$cp(boolean showAds) {
        MyApp.isShowAds = showAds;
    }

    public static final void access$setAdLimit$cp(int adLimit) {
        MyApp.adLimit = adLimit;
    }

    private static void onAdsInitialized(InitializationStatus initializationStatus) {
    }

    @Override
    public void onCreate() {
        // Must come first: it creates the component and runs injectApp before any library setup
        // below.
        super.onCreate();

        PRDownloader.initialize(getApplicationContext());
        Paper.init(getApplicationContext());

        /* OneSignal Initialization */
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .build(this, "YOUR_FLURRY_API_KEY");

        // The completion callback ignores the initialization status it receives.
        MobileAds.initialize(this, MyApp::onAdsInitialized);

        setAppOpenManager(new AppOpenManager(this)); // AppOpenAds

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isShowAds() {
            return MyApp.access$isShowAds$cp();
        }

        public final int getAdLimit() {
            return MyApp.access$getAdLimit$cp();
        }

        public final void setShowAds(boolean showAds) {
            MyApp.access$setShowAds$cp(showAds);
        }

        public final void setAdLimit(int adLimit) {
            MyApp.access$setAdLimit$cp(adLimit);
        }
    }

    public static final MyApp.Companion Companion = new MyApp.Companion(null);

    /** Kotlin callers read the Companion's flag through this. */
    public static boolean isShowAds() {
        return Companion.isShowAds();
    }

    public final void setAppOpenManager(AppOpenManager appOpenManager) {
        // Throws NullPointerException for a null argument, so this setter never assigns null to
        // appOpenManager.
        Intrinsics.checkNotNullParameter(appOpenManager, "<set-?>");
        this.appOpenManager = appOpenManager;
    }
}
