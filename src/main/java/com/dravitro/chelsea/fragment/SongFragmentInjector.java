package com.dravitro.chelsea.fragment;

/**
 * Injects dependencies into {@link SongFragment}.
 */
public interface SongFragmentInjector {

    /**
     * Inject into provided Fragment.
     *
     * @param songFragment to inject to
     */
    void injectSongFragment(
        SongFragment songFragment
    );
}
