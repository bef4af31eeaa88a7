/*
 * Wraps a video list row whose ConstraintLayout root holds a thumbnail ImageView and a title
 * TextView. The root is also exposed as the layout field. inflate builds the tree from
 * R.layout.row_video and passes it to bind. bind requires both children and fails on the first one
 * missing, with image_video checked before text_video.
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

public final class RowVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageVideo;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView textVideo;

  private RowVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageVideo,
      @NonNull ConstraintLayout layout, @NonNull TextView textVideo) {
    this.rootView = rootView;
    this.imageVideo = imageVideo;
    this.layout = layout;
    this.textVideo = textVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. The row is attached afterwards, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_video;
      ImageView imageVideo = rootView.findViewById(id);
      if (imageVideo == null) {
        break missingId;
      }

      // layout is taken from the root rather than from a lookup, so it cannot trigger the
      // missing-view branch. A root of another type throws a ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.text_video;
      TextView textVideo = rootView.findViewById(id);
      if (textVideo == null) {
        break missingId;
      }

      // The root appears twice among the arguments, so getRoot() and layout return the same view.
      return new RowVideoBinding((ConstraintLayout) rootView, imageVideo, layout, textVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break. The message carries the resource name of the view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
