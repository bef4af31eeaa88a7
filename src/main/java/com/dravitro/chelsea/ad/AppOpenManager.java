package com.dravitro.chelsea.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.dravitro.chelsea.MyApp;

import java.util.Date;

/**
 * Tries to show an app open ad on every ON_START it observes. currentActivity is tracked through
 * activity lifecycle callbacks.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

  /**
   * Static, so every instance shares it. It is set when the ad reports it is on screen and cleared
   * when it is dismissed.
   */
  private static boolean isShowingAd = false;

  private AppOpenAd appOpenAd =
      null;
  private AppOpenAd.AppOpenAdLoadCallback loadCallback;
  private Activity currentActivity;

  private final MyApp app;
  private long loadTime = 0;

  public AppOpenManager(MyApp app) {
    this.app = app;
    this.app.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  /** Request an ad. */
  public void loadAd() {
    // Do not load ad if there is an unused ad.
    if (isAdAvailable()) {
      return;
    }

    loadCallback =
        new AppOpenAd.AppOpenAdLoadCallback() {
          @Override
          public void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.d("AppOpenManager", "loadAdError.getMessage: " + loadAdError.getMessage());
          }

          @Override
          public void onAdLoaded(AppOpenAd ad) {
            appOpenAd = ad;
            // Starts the 4-hour freshness window that isAdAvailable checks.
            loadTime = (new Date()).getTime();
          }
        };

    AdRequest request = buildAdRequest();
    AppOpenAd
        .load(
            app,
            "<APP_OPEN_AD_UNIT_ID>",
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            this.loadCallback);
  }

  /** Check if ad exists and can be shown. */
  public boolean isAdAvailable() {
    // An ad older than 4 hours counts as unavailable, so showAdIfAvailable starts a new load
    // instead.
    return appOpenAd != null && wasLoadedWithinHours(4);
  }

  /** Utility method to check if ad was loaded less than n hours ago. */
  private boolean wasLoadedWithinHours(long numHours) {
    // Example: an ad loaded 5 h ago gives 18,000,000 ms. That is not below 14,400,000 ms for n =
    // 4, so the result is false.
    long dateDifference = (new Date()).getTime() - this.loadTime;
    long numMilliSecondsPerHour = 3600000;
    return (dateDifference < (numMilliSecondsPerHour * numHours));
  }

  /** Shows the ad if one isn't already showing. */
  public void showAdIfAvailable() {
    // If the app open ad is already showing, do not show the ad again.
    if (!isShowingAd && isAdAvailable()) {
      Log.d("AppOpenManager", "Will show ad.");
      FullScreenContentCallback fullScreenContentCallback =
          new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
              // The used ad must be cleared before loadAd. While a fresh ad is still held, loadAd
              // returns early.
              appOpenAd = null;
              isShowingAd = false;

              loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
              // An ad that failed to show is dropped, so the next foreground loads a new one.
              appOpenAd = null;
            }

            @Override
            public void onAdShowedFullScreenContent() {
              isShowingAd = true;
            }
          };
      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
      appOpenAd.show(currentActivity);

    } else {
      Log.d("AppOpenManager", "Can not show ad.");
      // loadAd returns at once if an unexpired ad is already held, so this only loads when needed.
      loadAd();
    }
  }

  /** Creates and returns ad request. */
  private AdRequest buildAdRequest() {
    return new AdRequest.Builder().build();
  }

  /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    showAdIfAvailable();
    Log.d("AppOpenManager", "onStart");
  }

  /** ActivityLifecycleCallback methods. */
  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {
    // Set on both start and resume, so the ad is shown on whichever activity came forward last.
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
    currentActivity = null;
  }
}
