/*
 * Wraps the music player layout, which has previous, play/pause and next buttons, a seek bar, a
 * logo, a track-title text and start and end labels inside a LinearLayout, all under a
 * RelativeLayout root. inflate builds the tree from R.layout.player_layout and passes it to bind.
 * bind resolves each child by ID in a fixed order and stops at the first one that is absent. The
 * playerLayout field is filled from the root itself rather than from a lookup.
 */
package com.dravitro.chelsea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravitro.chelsea.R;

public final class PlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView imgPrevious;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RelativeLayout playerLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TextView textEnd;

  @NonNull
  public final TextView textMusic;

  @NonNull
  public final TextView textStart;

  private PlayerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgNext,
      @NonNull ImageView imgPlayStop, @NonNull ImageView imgPrevious,
      @NonNull LinearLayout layoutMain, @NonNull RelativeLayout playerLayout,
      @NonNull SeekBar seekBar, @NonNull ImageView teamLogo, @NonNull TextView textEnd,
      @NonNull TextView textMusic, @NonNull TextView textStart) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    // The field btnPlayPause takes the view found under the ID img_play_stop, so code that uses
    // this field reaches that view.
    this.btnPlayPause = imgPlayStop;
    this.imgPrevious = imgPrevious;
    this.layoutMain = layoutMain;
    this.playerLayout = playerLayout;
    this.seekBar = seekBar;
    this.teamLogo = teamLogo;
    this.textEnd = textEnd;
    this.textMusic = textMusic;
    this.textStart = textStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, and only if attachToParent
    // is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the first absent view. For
    // example, if img_next is found but img_play_stop is not, the failure reports img_play_stop
    // and no later view is checked.
    missingId: {
      id = R.id.img_next;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_play_stop;
      ImageView imgPlayStop = rootView.findViewById(id);
      if (imgPlayStop == null) {
        break missingId;
      }

      id = R.id.img_previous;
      ImageView imgPrevious = rootView.findViewById(id);
      if (imgPrevious == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      // playerLayout is the root itself, so it needs no ID and cannot trigger a break. It refers
      // to the same object that getRoot returns. The cast throws a ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout playerLayout = (RelativeLayout) rootView;

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.team_logo;
      ImageView teamLogo = rootView.findViewById(id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.text_end;
      TextView textEnd = rootView.findViewById(id);
      if (textEnd == null) {
        break missingId;
      }

      id = R.id.text_music;
      TextView textMusic = rootView.findViewById(id);
      if (textMusic == null) {
        break missingId;
      }

      id = R.id.text_start;
      TextView textStart = rootView.findViewById(id);
      if (textStart == null) {
        break missingId;
      }

      // The constructor's imgPlayStop argument is stored in the btnPlayPause field.
      return new PlayerLayoutBinding((RelativeLayout) rootView, imgNext, imgPlayStop, imgPrevious,
          layoutMain, playerLayout, seekBar, teamLogo, textEnd, textMusic, textStart);
    }
    // Reached only after a break. The ID held in id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
