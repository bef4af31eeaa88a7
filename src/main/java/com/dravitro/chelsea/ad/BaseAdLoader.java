/*
 * Shared base for the ad loaders. It keeps the activity the loader was built for and reports
 * whether the app is debuggable. It also builds Application lifecycle callbacks that pass the
 * resume and pause of any activity to onAdResumed and onAdPaused, and the destruction of an
 * activity of the same class to onAdDestroyed. The three hooks do nothing here; subclasses
 * override them, and a subclass must register the callbacks itself.
 */
package com.dravitro.chelsea.ad;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public class BaseAdLoader {
    private final Activity activity;

    public BaseAdLoader(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "act");
        this.activity = activity;
    }

    /**
     * Compares class names, not instances, so the destruction of another instance of the same
     * activity class also matches, such as an earlier instance replaced on recreation.
     */
    private final boolean isSameActivityClass(final Activity other) {
        return Intrinsics.areEqual(activity.getClass().getName(), other.getClass().getName());
    }

    public void onAdDestroyed(){

    }


    public final Application.ActivityLifecycleCallbacks createLifecycleCallbacks() {
        return new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                onAdResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                onAdPaused();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                if (isSameActivityClass(activity)) {
                    onAdDestroyed();
                    // Passing this removes the callbacks object itself, so after the first
                    // matching destruction no further events reach the loader.
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        };
    }

    /**
     * A non-zero result of masking the flags with FLAG_DEBUGGABLE means the app was built
     * debuggable; the loaders use it to pick their fixed debug unit id.
     */
    public final boolean isDebugBuild() {
        return (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public void onAdPaused(){

    }

    public void onAdResumed(Activity activity){

    }

}
