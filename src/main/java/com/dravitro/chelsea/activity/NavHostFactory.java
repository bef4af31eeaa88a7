package com.dravitro.chelsea.activity;

import h.e0.c.a;

/**
 * Stores the provider given at construction. Nothing here replaces it afterwards.
 */
public final class NavHostFactory implements androidx.navigation.z.d_2.c_2 {

    private final a componentProvider;

    public NavHostFactory(a componentProvider) {
        this.componentProvider = componentProvider;
    }
}
