/*
 * Feeds ExoPlayer's media notification. The title is the name of the song at the player's current
 * window index in the given list, the text is a fixed string and the icon is a bundled drawable.
 * Tapping the notification opens MainActivity. The title lookup also reports that index to a
 * callback while the player is ready, so the caller learns which song is playing.
 */
package com.dravitro.chelsea.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.dravitro.chelsea.R;
import com.dravitro.chelsea.activity.MainActivity;
import com.dravitro.chelsea.model.SongModel;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.List;

public final class PlayerDescriptionAdapter implements PlayerNotificationManager.MediaDescriptionAdapter {
    private final Context context;
    private final List<SongModel> songList;
    private final Function1<? super Integer, Unit> newSongCallback;

    public PlayerDescriptionAdapter(Context context, List<SongModel> songList,
            Function1<? super Integer, Unit> newSongCallback) {
        this.context = context;
        this.songList = songList;
        this.newSongCallback = newSongCallback;
    }

    @Override
    public PendingIntent createCurrentContentIntent(Player player) {
        Intent intent = new Intent(context, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across calls.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public CharSequence getCurrentContentTitle(Player player) {
        // The index must be a valid position in songList, so the list has to follow the player's
        // playlist order, or get throws.
        int currentPosition = player.getCurrentWindowIndex();
        if (player.getPlaybackState() == Player.STATE_READY) {
            // Runs on every title request while ready, so the callback can receive the same index
            // several times.
            newSongCallback.invoke(currentPosition);
        }
        return songList.get(currentPosition).getMusicName();
    }

    @Override
    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
    }

    @Override
    public CharSequence getCurrentContentText(Player player) {
        return "The Gunners";
    }
}
