/*
 * Builds the navigation requests that go from the home screen to the video or wallpaper detail
 * screen, each carrying one required model object. A caller gets a request from one of the two
 * static factories and passes it to the androidx Navigation NavController. The NavController reads
 * getActionId() to pick the destination and getArguments() to build that destination's argument
 * Bundle. Each request keeps its model in a private map under a fixed string key, which the
 * receiving screen must read back with the same key.
 */
package com.dravitro.chelsea.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dravitro.chelsea.R;
import com.dravitro.chelsea.model.VideoModel;
import com.dravitro.chelsea.model.WallpaperModel;

import java.io.Serializable;
import java.util.HashMap;

public class FragmentDirections {
    /**
     * This is the only public way to build a video request, and a null model fails here with
     * IllegalArgumentException rather than later when navigating.
     */
    public static ActionHomeFragmentToVideoDetailFragment actionHomeFragmentToVideoDetailFragment(
        VideoModel videoModel) {
        return new ActionHomeFragmentToVideoDetailFragment(videoModel);
    }

    public static ActionHomeFragmentToWallpaperDetailFragment actionHomeFragmentToWallpaperDetailFragment(
        WallpaperModel wallpaperModel) {
        return new ActionHomeFragmentToWallpaperDetailFragment(wallpaperModel);
    }

    public static class ActionHomeFragmentToVideoDetailFragment implements NavDirections {
        /**
         * Raw map keyed by argument name. From construction on it holds exactly one entry,
         * "videoModel", and no method changes it afterwards.
         */
        private final HashMap arguments;

        private ActionHomeFragmentToVideoDetailFragment(VideoModel videoModel) {
            this.arguments = new HashMap();
            if (videoModel == null) {
                throw new IllegalArgumentException("Argument \"videoModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("videoModel", videoModel);
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changes a caller makes to the returned
            // Bundle do not reach this request's map.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("videoModel")) {
                VideoModel videoModel = (VideoModel) this.arguments.get("videoModel");
                // The test is on the declared class, not the instance, so every non-null model
                // takes the same branch. Parcelable is tried first, so a model that implements
                // both interfaces is stored as Parcelable. If VideoModel implements neither,
                // navigation throws UnsupportedOperationException here.
                if (Parcelable.class.isAssignableFrom(VideoModel.class) || videoModel == null) {
                    __outBundle.putParcelable("videoModel", (Parcelable) Parcelable.class.cast(videoModel));
                } else if (Serializable.class.isAssignableFrom(VideoModel.class)) {
                    __outBundle.putSerializable("videoModel", (Serializable) Serializable.class.cast(videoModel));
                } else {
                    throw new UnsupportedOperationException(VideoModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // NavController resolves this action ID from the current destination, and navigate
            // fails if that destination has no such action.
            return R.id.action_homeFragment_to_videoDetailFragment;
        }

        @SuppressWarnings("unchecked")
        public VideoModel getVideoModel() {
            return (VideoModel) this.arguments.get("videoModel");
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
            ActionHomeFragmentToVideoDetailFragment that = (ActionHomeFragmentToVideoDetailFragment) object;
            // Two requests are equal only when both hold the key, both models are equal (or both
            // null) and the action IDs match. The class check above already keeps video and
            // wallpaper requests apart.
            if (this.arguments.containsKey("videoModel") != that.arguments.containsKey("videoModel")) {
                return false;
            }
            if (getVideoModel() != null ? !getVideoModel().equals(that.getVideoModel()) : that.getVideoModel() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The hash uses a 31 multiplier over the same two values equals compares. With a model
            // hash of 5 and action ID 10, the result is 31*1+5 = 36, then 31*36+10 = 1126.
            result = 31 * result + (getVideoModel() != null ? getVideoModel().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The model part of this text comes from VideoModel.toString().
            return "ActionHomeFragmentToVideoDetailFragment(actionId=" + getActionId() + "){"
                + "videoModel=" + getVideoModel()
                + "}";
        }
    }

    /**
     * Same shape as the video request, with a WallpaperModel stored under "wallpaperModel". That
     * key must match the one WallpaperDetailFragmentArgs.fromBundle reads.
     */
    public static class ActionHomeFragmentToWallpaperDetailFragment implements NavDirections {
        private final HashMap arguments;

        private ActionHomeFragmentToWallpaperDetailFragment(WallpaperModel wallpaperModel) {
            this.arguments = new HashMap();
            if (wallpaperModel == null) {
                throw new IllegalArgumentException("Argument \"wallpaperModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("wallpaperModel", wallpaperModel);
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("wallpaperModel")) {
                WallpaperModel wallpaperModel = (WallpaperModel) this.arguments.get("wallpaperModel");
                // WallpaperModel's declared interfaces fix the branch. If it implements neither,
                // every getArguments call throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(WallpaperModel.class) || wallpaperModel == null) {
                    __outBundle.putParcelable("wallpaperModel", (Parcelable) Parcelable.class.cast(wallpaperModel));
                } else if (Serializable.class.isAssignableFrom(WallpaperModel.class)) {
                    __outBundle.putSerializable("wallpaperModel", (Serializable) Serializable.class.cast(wallpaperModel));
                } else {
                    throw new UnsupportedOperationException(WallpaperModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // The ID is constant for the class, so equality between two wallpaper requests rests
            // on the model alone.
            return R.id.action_homeFragment_to_wallpaperDetailFragment;
        }

        @SuppressWarnings("unchecked")
        public WallpaperModel getWallpaperModel() {
            return (WallpaperModel) this.arguments.get("wallpaperModel");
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
            ActionHomeFragmentToWallpaperDetailFragment that = (ActionHomeFragmentToWallpaperDetailFragment) object;
            if (this.arguments.containsKey("wallpaperModel") != that.arguments.containsKey("wallpaperModel")) {
                return false;
            }
            if (getWallpaperModel() != null ? !getWallpaperModel().equals(that.getWallpaperModel()) : that.getWallpaperModel() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For a model hash of 0 and action ID 7, the result is 31*1+0 = 31, then 31*31+7 =
            // 968.
            result = 31 * result + (getWallpaperModel() != null ? getWallpaperModel().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionHomeFragmentToWallpaperDetailFragment(actionId=" + getActionId() + "){"
                + "wallpaperModel=" + getWallpaperModel()
                + "}";
        }
    }
}
