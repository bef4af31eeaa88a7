package com.dravitro.chelsea;

import e.a.c.a;

/**
 * Extended by HiltAppComponent, and Builder.build returns the component as this type.
 */
public abstract class ComponentBase implements MyAppInjector, dagger.hilt.android.internal.managers.b_2.b_3, a {
}
