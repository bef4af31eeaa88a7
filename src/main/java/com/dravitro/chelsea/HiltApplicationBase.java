package com.dravitro.chelsea;

import e.a.b.d.e.a;

/**
 * Supplies the application component. The component is built inside get(), not while this field is
 * initialised.
 */
public abstract class HiltApplicationBase extends c.s.b_2 implements e.a.c.b_2 {
  private final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(
          new dagger.hilt.android.internal.managers.e_2() {
            @Override
            public Object get() {
              return HiltAppComponent.builder()
                  .applicationContextModule(new a(HiltApplicationBase.this))
                  .build();
            }
          });

  public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object d() {
    return getComponentManager().d();
  }

  /**
   * The cast to MyAppInjector relies on the built component extending ComponentBase, which
   * implements that interface.
   */
  @Override
  public void onCreate() {
    // Inject the application before the subclass's onCreate logic runs
    ((MyAppInjector) d()).injectApp((MyApp) e.a.c.d_2.a(this));
    super.onCreate();
  }

}
