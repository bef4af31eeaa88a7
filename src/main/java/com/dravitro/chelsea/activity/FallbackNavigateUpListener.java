package com.dravitro.chelsea.activity;

import kotlin.jvm.functions.Function0;

/**
 * Answers navigate-up with the fallback given at construction. Nothing here replaces it afterwards.
 */
public final class FallbackNavigateUpListener implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener {

    private final Function0<Boolean> fallback;

    public FallbackNavigateUpListener(Function0<Boolean> fallback) {
        this.fallback = fallback;
    }

    @Override
    public boolean onNavigateUp() {
        return fallback.invoke();
    }
}
