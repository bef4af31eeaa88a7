package com.dravitro.chelsea.ad;

import androidx.lifecycle.g0;
import androidx.lifecycle.o;
import androidx.lifecycle.q;
import androidx.lifecycle.x;

public class AppOpenManager_LifecycleAdapter implements o {
    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void a(x owner, q.b_2 event, boolean onAny,
                  g0 logger) {
        int version = logger != null ? 1 : 0;
        // Events dispatched as ON_ANY are ignored, because the receiver has only an ON_START
        // handler.
        if (onAny) {
            return;
        }
        if (event == q.b_2.ON_START) {
            // Without a logger every ON_START reaches onStart. With one, the call goes through
            // only when logger.a accepts it.
            if (version == 0 || logger.a("onStart", 1)) {
                mReceiver.onStart();
            }
        }
    }
}
