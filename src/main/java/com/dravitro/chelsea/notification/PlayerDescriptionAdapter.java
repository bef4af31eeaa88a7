package com.dravitro.chelsea.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.exoplayer2.a2;
import com.google.android.exoplayer2.ui.l0;
import com.dravitro.chelsea.R;
import com.dravitro.chelsea.activity.MainActivity;
import com.dravitro.chelsea.model.SongModel;

import h.e0.c.l_2;
import h.x;

import java.util.List;

public final class PlayerDescriptionAdapter implements l0.e_2 {
    private final Context context;
    private final List<SongModel> songList;
    private final l_2<? super Integer, x> newSongCallback;

    public PlayerDescriptionAdapter(Context context, List<SongModel> songList,
            l_2<? super Integer, x> newSongCallback) {
        this.context = context;
        this.songList = songList;
        this.newSongCallback = newSongCallback;
    }

    @Override
    public PendingIntent a(a2 player) {
        Intent intent = new Intent(context, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses and updates the same
        // pending intent.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public CharSequence b(a2 player) {
        // The position indexes songList, so the player's playlist must match songList in order and
        // length, or get throws.
        int currentPosition = player.w();
        // 3 is the player's ready state
        if (player.R() == 3) {
            // This runs on every title request while the player is ready, not once per track, so
            // the same index may repeat.
            newSongCallback.a(currentPosition);
        }
        return songList.get(currentPosition).getMusicName();
    }

    @Override
    public Bitmap c(a2 player, l0.b_2 callback) {
        // Always the bundled icon; the callback is never used, so no artwork is loaded later.
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
    }

    @Override
    public CharSequence d(a2 player) {
        return "The Gunners";
    }
}
