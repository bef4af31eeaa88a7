/*
 * Wraps an image row whose ConstraintLayout root holds one ImageView. The root is exposed twice:
 * through getRoot and through the rootLayout field. inflate builds the tree from
 * R.layout.row_image and passes it to bind. bind needs only the row_image view and a
 * ConstraintLayout root.
 */
package com.dravitro.chelsea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravitro.chelsea.R;

public final class RowImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView rowImage;

  private RowImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView rowImage) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.rowImage = rowImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater compute layout params, while attaching is left to addView.
    // A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.row_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootLayout is the root view itself, so it needs no lookup and cannot cause a break. The
      // cast runs before any ID check, so a non-ConstraintLayout root fails here with a
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.row_image;
      ImageView rowImage = rootView.findViewById(id);
      if (rowImage == null) {
        break missingId;
      }

      // rootView and rootLayout both refer to the same object.
      return new RowImageBinding((ConstraintLayout) rootView, rootLayout, rowImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
