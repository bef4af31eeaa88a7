package com.dravitro.chelsea.viewmodel;

/**
 * Key of {@link MusicViewModel} in the Hilt view model map: its fully-qualified class name.
 */
public final class MusicViewModelKey {
    private MusicViewModelKey() {}

    public static String provide() {
        return "com.dravitro.chelsea.viewmodel.MusicViewModel";
    }
}
