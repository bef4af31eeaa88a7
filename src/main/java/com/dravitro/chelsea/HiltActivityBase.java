package com.dravitro.chelsea;

import com.dravitro.chelsea.activity.MainActivityInjector;

import e.a.b.c.a;

/**
 * Extended by ActivityCImpl. It declares no members and only combines the listed interfaces.
 */
public abstract class HiltActivityBase implements MainActivityInjector,
    a, e.a.b.d.d.a.a_2, dagger.hilt.android.internal.managers.f_2.a, e.a.c.a {

}
