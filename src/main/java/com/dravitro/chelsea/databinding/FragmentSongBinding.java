/*
 * Binds fragment_song: the no-connection text, the nested player binding, the progress bar and the
 * list, all under a RelativeLayout root. The included player_layout is found as a plain View and
 * handed to PlayerLayoutBinding.bind, so this binding succeeds only when the nested one does too.
 * Both inflate overloads end in bind, which stops at the first missing id.
 */
package com.dravitro.chelsea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mrtyvz.archedimageprogress.ArchedImageProgressBar;
import com.dravitro.chelsea.R;

/**
 * Binds fragment_song: the song list, its progress bar, the no-connection text and the included
 * player_layout, bound through PlayerLayoutBinding. The root must be a RelativeLayout.
 */
public final class FragmentSongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noConnection;

  @NonNull
  public final PlayerLayoutBinding playerLayout;

  @NonNull
  public final ArchedImageProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSongBinding(@NonNull RelativeLayout rootView, @NonNull TextView noConnection,
      @NonNull PlayerLayoutBinding playerLayout, @NonNull ArchedImageProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noConnection = noConnection;
    this.playerLayout = playerLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent can be null. It must not be null when attachToParent
    // is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_connection;
      TextView noConnection = rootView.findViewById(id);
      if (noConnection == null) {
        break missingId;
      }

      id = R.id.player_layout;
      // The include's id sits on its root, so this lookup returns a plain View. That View is
      // handed to the nested binding rather than kept.
      View playerLayout = rootView.findViewById(id);
      if (playerLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it throws surfaces before a later missing
      // id here is reported.
      PlayerLayoutBinding binding_playerLayout = PlayerLayoutBinding.bind(playerLayout);

      id = R.id.progress_bar;
      ArchedImageProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Stores the nested binding, not the included View. The root must be a RelativeLayout or the
      // cast throws.
      return new FragmentSongBinding((RelativeLayout) rootView, noConnection, binding_playerLayout,
          progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
