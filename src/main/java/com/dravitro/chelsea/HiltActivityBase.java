/*
 * Activity component type that ActivityCImpl extends. It joins MainActivity injection, the
 * view-model factory entry point and the fragment-component builder entry point.
 */
package com.dravitro.chelsea;

import com.dravitro.chelsea.activity.MainActivityInjector;

import dagger.hilt.android.components.ActivityComponent;

public abstract class HiltActivityBase implements MainActivityInjector,
    ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {

}
