/*
 * Wraps a music list row whose ConstraintLayout root holds download and share icons and a title
 * text. The root is also exposed as the layout field. inflate builds the tree from
 * R.layout.row_music and passes it to bind. bind checks the children in a fixed order and fails on
 * the first one that is absent.
 */
package com.dravitro.chelsea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravitro.chelsea.R;

public final class RowMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDownload;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView textMusic;

  private RowMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageDownload,
      @NonNull ImageView imageShare, @NonNull ConstraintLayout layout,
      @NonNull TextView textMusic) {
    this.rootView = rootView;
    this.imageDownload = imageDownload;
    this.imageShare = imageShare;
    this.layout = layout;
    this.textMusic = textMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is added to parent only when attachToParent is true. With a null parent, that case
    // throws from addView.
    View root = inflater.inflate(R.layout.row_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMusicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image_download, image_share, text_music. id always holds the ID
    // just searched, so after a break it names the missing view.
    missingId: {
      id = R.id.image_download;
      ImageView imageDownload = rootView.findViewById(id);
      if (imageDownload == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = rootView.findViewById(id);
      if (imageShare == null) {
        break missingId;
      }

      // layout is the root itself, so it is not looked up and has no failure branch.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.text_music;
      TextView textMusic = rootView.findViewById(id);
      if (textMusic == null) {
        break missingId;
      }

      return new RowMusicBinding((ConstraintLayout) rootView, imageDownload, imageShare, layout,
          textMusic);
    }
    // The exception message uses the resource name of the first view that was not found, rather
    // than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
