/*
 * Wraps a list row whose ConstraintLayout root holds a single ImageView. inflate builds the tree
 * from R.layout.row_gif and passes it to bind. bind fails with a NullPointerException naming the
 * ID if the image view is missing.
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

public final class RowGifBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gifContent;

  private RowGifBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView gifContent) {
    this.rootView = rootView;
    this.gifContent = gifContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated detached and is added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.row_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGifBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view is found by gif_content. If it is absent, the break skips construction and goes
      // to the exception.
      id = R.id.gif_content;
      ImageView gifContent = rootView.findViewById(id);
      if (gifContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new RowGifBinding((ConstraintLayout) rootView, gifContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
