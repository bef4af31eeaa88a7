/*
 * Injects MainActivity's dependencies through Hilt. The constructor registers a listener, so that
 * once the activity has a Context, inject() asks the lazily built ActivityComponentManager for its
 * generated component and has it inject the activity. The casts in inject() need the component to
 * implement MainActivityInjector and this instance to be a MainActivity. The same component
 * manager also backs the ViewModel factory.
 */
package com.dravitro.chelsea.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectableActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();

    private boolean injected = false;

    /**
     * Registering before onCreate means injection runs as soon as the Context becomes available
     * during creation.
     */
    InjectableActivity() {
        addContextAvailableListener();
    }

    private void addContextAvailableListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Returns a unique dependency component manager for this activity, creating it the first time
     * is called.
     */
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: once the manager exists, the volatile read skips the lock, and
        // the second check inside the lock stops two threads from each creating one.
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
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {

        // The flag keeps injection to a single run per instance, even if inject() is called again.
        if (!injected) {
            injected = true;
            ((MainActivityInjector) generatedComponent()).inject(((MainActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is used for ViewModels, with super's factory passed to it as the
        // delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
