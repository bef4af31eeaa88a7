package com.dravitro.chelsea.activity;

import kotlin.jvm.functions.Function0;

/**
 * Stores the provider given at construction. Nothing here replaces it afterwards.
 */
public final class NavHostFactory implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener {

    private final Function0 componentProvider;

    public NavHostFactory(Function0 componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public boolean onNavigateUp() {
        return (Boolean) componentProvider.invoke();
    }
}
