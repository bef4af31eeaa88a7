package com.dravitro.chelsea;

import dagger.hilt.android.internal.managers.a;

/**
 * Extended by ActivityRetainedCImpl. It declares no members of its own.
 */
public abstract class ActivityRetainedBase implements e.a.b.c.b_2, a.a_2, dagger.hilt.android.internal.managers.b_2.d_2, e.a.c.a {
}
