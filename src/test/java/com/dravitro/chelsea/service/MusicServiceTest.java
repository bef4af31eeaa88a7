/*
 * Checks that the music service, started through Robolectric, plays the queue saved in Paper under
 * "songs": it shows a notification titled with the first song and fetches that song's URL from the
 * stub media server. A second test checks that a queue entry that is not audio ends in an error
 * toast. Each test writes its queue before starting the service, and the cleanup removes it again.
 */
package com.dravitro.chelsea.service;

import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.dravitro.chelsea.AppTestCase;
import com.dravitro.chelsea.fragment.SongFragmentTest;
import com.dravitro.chelsea.model.SongModel;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MusicServiceTest extends AppTestCase {

    @After
    public void clearQueue() {
        // The service reads its queue from this key, so deleting it stops one test's songs from
        // reaching the next test's service.
        Paper.book().delete("songs");
        // Resets ExoPlayer's cached decoder lookups, so the decoder set up for one test does not
        // stay in effect for the next.
        MediaCodecUtil.clearDecoderInfoCache();
    }

    @Test
    public void startedServicePlaysSavedQueueWithNotificationForFirstSong() {
        SongFragmentTest.addMp3Decoder();
        // The stub file server matches on the path only, so both URLs serve silence.mp3, while the
        // song=N query shows in servers.media().requests() which song was fetched.
        String file = servers.mediaBase() + "files/silence.mp3?song=";
        Paper.book().write("songs", new ArrayList<>(Arrays.asList(
                new SongModel("First Saved", file + 1), new SongModel("Second Saved", file + 2))));
        Context context = ApplicationProvider.getApplicationContext();
        // create() runs onCreate, then startCommand(0, 1) delivers the intent with flags 0 and
        // start id 1, the way a started service would get it.
        Robolectric.buildService(MusicService.class, new Intent(context, MusicService.class)).create().startCommand(0, 1);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Playback and the notification update happen asynchronously, so each check polls until
        // the condition holds or the limit passes rather than asserting at once.
        assertTrue(runUntil(() -> "First Saved".equals(SongFragmentTest.notificationTitle(nm)), 10_000));
        assertTrue(runUntil(() -> servers.media().requests().stream().anyMatch(r -> r.contains("song=1")), 10_000));
    }

    @Test
    public void playerErrorShowsToast() {
        // Not audio: the player fails at once (no load retries)
        Paper.book().write("songs", new ArrayList<>(Arrays.asList(
                new SongModel("Not a song", servers.mediaBase() + "files/wallpaper_blue.png"))));
        Context context = ApplicationProvider.getApplicationContext();
        Robolectric.buildService(MusicService.class, new Intent(context, MusicService.class)).create().startCommand(0, 1);

        // The PNG holds no audio, so playback fails; the test passes once the latest toast shows
        // this message.
        assertTrue(runUntil(() -> "An unknown error occurred".equals(ShadowToast.getTextOfLatestToast()), 10_000));
    }
}
