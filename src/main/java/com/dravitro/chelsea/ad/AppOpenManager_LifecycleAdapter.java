/*
 * Forwards lifecycle events to AppOpenManager. Of all events, only ON_START is passed on, to
 * onStart. Calls flagged onAny are ignored because the receiver has no handler for every event.
 */
package com.dravitro.chelsea.ad;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                  MethodCallsLogger logger) {
        // version is 1 when a logger is present and 0 otherwise; it only decides whether
        // approveCall is consulted below.
        int version = logger != null ? 1 : 0;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Without a logger every ON_START reaches onStart. With one, the call goes through
            // only when logger.approveCall accepts it.
            if (version == 0 || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
        }
    }
}
