package com.dravitro.chelsea.fragment;

import com.dravitro.chelsea.helper.DispatcherProvider;

/**
 * Field injector for {@link GifFragment}.
 */
public final class FragmentFieldInjector {
    /**
     * Inject field into provided Fragment.
     *
     * @param fragment to inject to
     * @param dispatcherProvider value to inject
     */
    public static void injectField(
        final GifFragment fragment,
        final DispatcherProvider dispatcherProvider
    ) {
        // Assigns the field directly, so it must stay visible to this package.
        fragment.dispatcherProvider = dispatcherProvider;
    }
}
