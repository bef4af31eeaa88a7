package com.dravitro.chelsea.fragment;

/**
 * Injects dependencies into {@link WallpaperFragment}.
 */
public interface WallpaperFragmentInjector {

    /**
     * Inject into provided Fragment.
     *
     * @param wallpaperFragment to inject to
     */
    void injectWallpaperFragment(
        WallpaperFragment wallpaperFragment
    );
}
