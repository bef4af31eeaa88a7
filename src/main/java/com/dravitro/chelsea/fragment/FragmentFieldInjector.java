package com.dravitro.chelsea.fragment;

import com.dravitro.chelsea.helper.StateFlowHolder;

/**
 * Field injector for {@link GifFragment}.
 */
public final class FragmentFieldInjector {
    /**
     * Inject field into provided Fragment.
     *
     * @param fragment to inject to
     * @param stateFlowHolder value to inject
     */
    public static void injectField(
        final GifFragment fragment,
        final StateFlowHolder stateFlowHolder
    ) {
        // Assigns the field directly, so it must stay visible to this package.
        fragment.dispatcherProvider = stateFlowHolder;
    }
}
