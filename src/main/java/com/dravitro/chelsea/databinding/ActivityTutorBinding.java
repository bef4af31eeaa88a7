/*
 * Looks up the five required views of activity_tutor by id and keeps them as fields next to the
 * root. The inflate overloads inflate the layout, attach it by hand when asked and hand the root
 * to bind. bind is the single place that validates the ids, and it fails on the first missing one.
 */
package com.dravitro.chelsea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravitro.chelsea.R;

/**
 * Binds activity_tutor: the tutorial image, text and Next button, and the two ad containers. The
 * root must be a LinearLayout.
 */
public final class ActivityTutorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView imageTutor;

  @NonNull
  public final LinearLayout layoutBanner;

  @NonNull
  public final LinearLayout layoutNative;

  @NonNull
  public final TextView textTutor;

  private ActivityTutorBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView imageTutor, @NonNull LinearLayout layoutBanner,
      @NonNull LinearLayout layoutNative, @NonNull TextView textTutor) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imageTutor = imageTutor;
    this.layoutBanner = layoutBanner;
    this.layoutNative = layoutNative;
    this.textTutor = textTutor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the result is the layout root and parent only supplies layout
    // params. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_tutor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. The block ends in a
    // return, so the code after it is reached only through a break.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.image_tutor;
      ImageView imageTutor = rootView.findViewById(id);
      if (imageTutor == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      LinearLayout layoutBanner = rootView.findViewById(id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layout_native;
      LinearLayout layoutNative = rootView.findViewById(id);
      if (layoutNative == null) {
        break missingId;
      }

      id = R.id.text_tutor;
      TextView textTutor = rootView.findViewById(id);
      if (textTutor == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityTutorBinding((LinearLayout) rootView, btnNext, imageTutor, layoutBanner,
          layoutNative, textTutor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing text_tutor, the message ends with getResourceName's package:id/text_tutor
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
