/*
 * Gives the application a root component that is created on demand. componentManager holds a
 * supplier that builds HiltAppComponent around this application, and generatedComponent() returns
 * the manager's component. onCreate injects the application into that component before running the
 * parent onCreate.
 */
package com.dravitro.chelsea;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class HiltApplicationBase extends androidx.multidex.MultiDexApplication implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * One manager per application instance. The supplier's get() is where HiltAppComponent.builder()
   * actually runs.
   */
  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(
          new dagger.hilt.android.internal.managers.ComponentSupplier() {
            @Override
            public Object get() {
              return HiltAppComponent.builder()
                  .applicationContextModule(new ApplicationContextModule(HiltApplicationBase.this))
                  .build();
            }
          });

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Inject the application before the subclass's onCreate logic runs
    ((MyAppInjector) generatedComponent()).injectApp((MyApp) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    // Runs only after injection, so a subclass that calls super.onCreate() first finds its
    // injection already done.
    super.onCreate();
  }

}
