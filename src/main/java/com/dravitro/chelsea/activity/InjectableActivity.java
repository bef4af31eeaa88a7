package com.dravitro.chelsea.activity;

import android.content.Context;

import androidx.lifecycle.u0;

import dagger.hilt.android.internal.managers.a;

/**
 * Injects this activity once, from the context-available listener registered in the constructor.
 */
public abstract class InjectableActivity extends androidx.appcompat.app.d_2 implements e.a.c.b_2 {
    private volatile a componentManager;

    private final Object lock = new Object();

    private boolean injected = false;

    InjectableActivity() {
        addContextAvailableListener();
    }

    private void addContextAvailableListener() {
        p(new androidx.activity.f.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    /**
     * Returns a unique dependency component manager for this activity, creating it the first time
     * is called.
     */
    public final a getComponentManager() {
        // Double-checked locking. The volatile read lets the fast path skip the lock, and the
        // second check under the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /** Creates a new component manager for this activity to be used in {@link #getComponentManager} */
    protected a createComponentManager() {
        return new a(this);
    }

    protected void inject() {

        if (!injected) {
            // The flag is set before injecting, so a repeated or re-entrant call does nothing.
            injected = true;
            ((MainActivityInjector) d()).inject(((MainActivity) e.a.c.d_2.a(this)));
        }
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public u0.b_2 g() {
        return e.a.b.d.d.a.a(
                this, super.g());
    }
}
