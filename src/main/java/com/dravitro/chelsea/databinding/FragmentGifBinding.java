/*
 * Checks fragment_gif for its progress bar and its GIF RecyclerView and wraps them with the root.
 * Both inflate overloads route through bind, so inflated views and existing views get the same
 * checks.
 */
package com.dravitro.chelsea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravitro.chelsea.R;

/**
 * Binds fragment_gif: the GIF list and its progress bar. The root must be a FrameLayout.
 */
public final class FragmentGifBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvGif;

  private FragmentGifBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvGif) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvGif = rvGif;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the returned root is the layout's own root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGifBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in field order. progress_bar is tried first, so if both views are missing
      // the message names progress_bar.
      id = R.id.progress_bar;
      // Typed here as a plain ProgressBar, while other layouts use the same progress_bar id for an
      // ArchedImageProgressBar. The generic findViewById casts to whatever type the local variable
      // declares.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_gif;
      RecyclerView rvGif = rootView.findViewById(id);
      if (rvGif == null) {
        break missingId;
      }

      return new FragmentGifBinding((FrameLayout) rootView, progressBar, rvGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
