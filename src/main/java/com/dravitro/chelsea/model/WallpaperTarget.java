/*
 * Lists where a wallpaper is applied: home screen, lock screen, or both.
 */
package com.dravitro.chelsea.model;

public enum WallpaperTarget {
    HOME_SCREEN,
    LOCK_SCREEN,
    BOTH
}
