/*
 * Rebuilds the wallpaper detail screen's single required argument, a WallpaperModel, from the
 * Bundle that navigation passes in. Instances come only from fromBundle. fromBundle throws when
 * the key is absent or its value is null, so every returned object holds a non-null model under
 * "wallpaperModel". The key must match the one the home screen's wallpaper request writes.
 */
package com.dravitro.chelsea.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dravitro.chelsea.model.WallpaperModel;

import java.io.Serializable;
import java.util.HashMap;

public class WallpaperDetailFragmentArgs implements NavArgs {
    private final HashMap arguments;

    private WallpaperDetailFragmentArgs() {
        this.arguments = new HashMap();
    }

    @SuppressWarnings("unchecked")
    public static WallpaperDetailFragmentArgs fromBundle(Bundle bundle) {
        WallpaperDetailFragmentArgs __result = new WallpaperDetailFragmentArgs();
        // Sets this app's class loader on the Bundle so a stored WallpaperModel can be rebuilt
        // when the Bundle is unpacked. Without it, the class may not be found.
        bundle.setClassLoader(WallpaperDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("wallpaperModel")) {
            // The declared class is checked before the value is read. A WallpaperModel that
            // implements neither interface throws UnsupportedOperationException even if the key is
            // present.
            if (!Parcelable.class.isAssignableFrom(WallpaperModel.class) && !Serializable.class.isAssignableFrom(WallpaperModel.class)) {
                throw new UnsupportedOperationException(WallpaperModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            WallpaperModel wallpaperModel;
            // A value of another type under this key fails here with ClassCastException.
            wallpaperModel = (WallpaperModel) bundle.get("wallpaperModel");
            if (wallpaperModel == null) {
                throw new IllegalArgumentException("Argument \"wallpaperModel\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("wallpaperModel", wallpaperModel);
        } else {
            // There is no default value, so any Bundle lacking the key, an empty one included,
            // ends here.
            throw new IllegalArgumentException("Required argument \"wallpaperModel\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public WallpaperModel getWallpaperModel() {
        return (WallpaperModel) arguments.get("wallpaperModel");
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WallpaperDetailFragmentArgs that = (WallpaperDetailFragmentArgs) object;
        // Equality covers key presence and the model only, because no action ID is involved on the
        // receiving side.
        if (arguments.containsKey("wallpaperModel") != that.arguments.containsKey("wallpaperModel")) {
            return false;
        }
        if (getWallpaperModel() != null ? !getWallpaperModel().equals(that.getWallpaperModel()) : that.getWallpaperModel() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash is 31 plus the model hash: a null model gives 31*1+0 = 31, and a model hash of
        // 9 gives 40.
        result = 31 * result + (getWallpaperModel() != null ? getWallpaperModel().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WallpaperDetailFragmentArgs{"
            + "wallpaperModel=" + getWallpaperModel()
            + "}";
    }
}
