/*
 * Abstract activity-retained component type that ActivityRetainedCImpl extends. It joins Hilt's
 * retained component with entry points for building activity components and reading the retained
 * lifecycle.
 */
package com.dravitro.chelsea;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ActivityRetainedBase implements dagger.hilt.android.components.ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
