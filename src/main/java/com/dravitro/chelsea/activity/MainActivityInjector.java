package com.dravitro.chelsea.activity;

/**
 * inject() in InjectableActivity casts the object returned by generatedComponent() to this type,
 * so that object must implement it.
 */
public interface MainActivityInjector {
    void inject(MainActivity activity);
}
