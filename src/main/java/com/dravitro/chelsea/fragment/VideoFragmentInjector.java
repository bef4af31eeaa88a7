package com.dravitro.chelsea.fragment;

/**
 * Injects dependencies into {@link VideoFragment}.
 */
public interface VideoFragmentInjector {

    /**
     * Inject into provided Fragment.
     *
     * @param videoFragment to inject to
     */
    void injectVideoFragment(
        VideoFragment videoFragment
    );
}
