/*
 * Reads the video detail screen's one required argument, a VideoModel, back out of the Bundle that
 * navigation delivers. fromBundle is the only way to get an instance. It throws on a missing key
 * or a null value, so any returned object holds a non-null model under "videoModel".
 */
package com.dravitro.chelsea.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dravitro.chelsea.model.VideoModel;

import java.io.Serializable;
import java.util.HashMap;

public class VideoDetailFragmentArgs implements NavArgs {
    private final HashMap arguments;

    private VideoDetailFragmentArgs() {
        this.arguments = new HashMap();
    }

    @SuppressWarnings("unchecked")
    public static VideoDetailFragmentArgs fromBundle(Bundle bundle) {
        VideoDetailFragmentArgs __result = new VideoDetailFragmentArgs();
        // Points the Bundle at this app's class loader so a stored VideoModel can be rebuilt when
        // the Bundle is unpacked. Without it, reading the value can fail to find the class.
        bundle.setClassLoader(VideoDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("videoModel")) {
            // The check is on the declared class, so a VideoModel that implements neither
            // interface fails even when a value is present.
            if (!Parcelable.class.isAssignableFrom(VideoModel.class) && !Serializable.class.isAssignableFrom(VideoModel.class)) {
                throw new UnsupportedOperationException(VideoModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            VideoModel videoModel;
            // A value of another type under this key fails here with ClassCastException.
            videoModel = (VideoModel) bundle.get("videoModel");
            if (videoModel == null) {
                throw new IllegalArgumentException("Argument \"videoModel\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("videoModel", videoModel);
        } else {
            // The argument has no default, so a Bundle without the key, including an empty one,
            // always throws.
            throw new IllegalArgumentException("Required argument \"videoModel\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public VideoModel getVideoModel() {
        return (VideoModel) arguments.get("videoModel");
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
        VideoDetailFragmentArgs that = (VideoDetailFragmentArgs) object;
        if (arguments.containsKey("videoModel") != that.arguments.containsKey("videoModel")) {
            return false;
        }
        if (getVideoModel() != null ? !getVideoModel().equals(that.getVideoModel()) : that.getVideoModel() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only the model feeds the hash, unlike the navigation request. A model hash of 5 gives
        // 31*1+5 = 36.
        result = 31 * result + (getVideoModel() != null ? getVideoModel().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "VideoDetailFragmentArgs{"
            + "videoModel=" + getVideoModel()
            + "}";
    }
}
