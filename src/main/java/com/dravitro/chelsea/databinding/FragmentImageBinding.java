/*
 * Binds fragment_image by finding its no-connection text, its ArchedImageProgressBar and its
 * RecyclerView under the root FrameLayout. The inflate overloads inflate the layout detached and
 * pass the root to bind. bind looks the views up in field order and throws on the first one that
 * is absent.
 */
package com.dravitro.chelsea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mrtyvz.archedimageprogress.ArchedImageProgressBar;
import com.dravitro.chelsea.R;

/**
 * Binds fragment_image: the wallpaper grid, its progress bar and the no-connection text. The root
 * must be a FrameLayout.
 */
public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noConnection;

  @NonNull
  public final ArchedImageProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentImageBinding(@NonNull FrameLayout rootView, @NonNull TextView noConnection,
      @NonNull ArchedImageProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noConnection = noConnection;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root, not parent, comes back. parent only lends layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    int id;
    // Break target: any missing view skips the remaining lookups and lands on the throw, with id
    // naming that view.
    missingId: {
      id = R.id.no_connection;
      TextView noConnection = rootView.findViewById(id);
      if (noConnection == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The same progress_bar id resolves here to an ArchedImageProgressBar. If the view in the
      // layout were of another type, the generic findViewById assignment would throw
      // ClassCastException.
      ArchedImageProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Needs the root to be a FrameLayout, or the cast throws.
      return new FragmentImageBinding((FrameLayout) rootView, noConnection, progressBar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
