package com.dravitro.chelsea.viewmodel;

/**
 * Key of {@link VideoViewModel} in the Hilt view model map: its fully-qualified class name.
 */
public final class VideoViewModelKey {
    private VideoViewModelKey() {}

    public static String provide() {
        return "com.dravitro.chelsea.viewmodel.VideoViewModel";
    }
}
