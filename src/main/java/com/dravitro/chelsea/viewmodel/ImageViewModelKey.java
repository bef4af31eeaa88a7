package com.dravitro.chelsea.viewmodel;

/**
 * Key of {@link ImageViewModel} in the Hilt view model map: its fully-qualified class name.
 */
public final class ImageViewModelKey {
    private ImageViewModelKey() {}

    public static String provide() {
        return "com.dravitro.chelsea.viewmodel.ImageViewModel";
    }
}
