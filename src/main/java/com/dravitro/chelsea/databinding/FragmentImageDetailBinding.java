/*
 * Wraps fragment_image_detail: the main image, the save, share and wallpaper images, and the
 * arched progress bar, all found under a RelativeLayout root. Inflation goes through bind, which
 * checks the five ids in field order. It reports the first missing one by its resource name.
 */
package com.dravitro.chelsea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mrtyvz.archedimageprogress.ArchedImageProgressBar;
import com.dravitro.chelsea.R;

/**
 * Binds fragment_image_detail: the wallpaper image, its three action images and the progress bar.
 * The root must be a RelativeLayout.
 */
public final class FragmentImageDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageSave;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageWallpaper;

  @NonNull
  public final ArchedImageProgressBar progressBar;

  private FragmentImageDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageSave, @NonNull ImageView imageShare,
      @NonNull ImageView imageWallpaper, @NonNull ArchedImageProgressBar progressBar) {
    this.rootView = rootView;
    this.image = image;
    this.imageSave = imageSave;
    this.imageShare = imageShare;
    this.imageWallpaper = imageWallpaper;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added
    // afterwards, so parent must be non-null in that case, and the method still returns the
    // binding rather than parent.
    View root = inflater.inflate(R.layout.fragment_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup. For a layout lacking both image_save and image_share, the error
    // names image_save because it is checked first.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_save;
      ImageView imageSave = rootView.findViewById(id);
      if (imageSave == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = rootView.findViewById(id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.image_wallpaper;
      ImageView imageWallpaper = rootView.findViewById(id);
      if (imageWallpaper == null) {
        break missingId;
      }

      // This is the last lookup. Its failure still reports progress_bar, because id is updated
      // before findViewById.
      id = R.id.progress_bar;
      ArchedImageProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. Any other root class throws ClassCastException instead
      // of the missing-view error.
      return new FragmentImageDetailBinding((RelativeLayout) rootView, image, imageSave,
          imageShare, imageWallpaper, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, for example with a message ending in id/image_wallpaper
    // when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
