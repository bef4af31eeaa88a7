package com.dravitro.chelsea.fragment;

/**
 * Injects dependencies into {@link GifFragment}.
 */
public interface FragmentInjector {

    /**
     * Inject into provided Fragment.
     *
     * @param gifFragment to inject to
     */
    void injectFragment(
        GifFragment gifFragment
    );
}
