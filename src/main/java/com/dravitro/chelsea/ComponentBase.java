/*
 * Root component type that HiltAppComponent extends. It exposes injectApp and the
 * retained-component builder.
 */
package com.dravitro.chelsea;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ComponentBase implements MyAppInjector, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
