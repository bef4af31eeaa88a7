/*
 * Tests the songs tab (home pager page 3) against the stub media server. It covers the list with
 * its ad row, playback with next and previous wrapping, the media notification, leaving and
 * returning while playing, sharing, and queued downloads. Before each test a fake mp3 decoder is
 * registered, the activity is launched, and the tab is opened until row 1 is bound. After each
 * test the decoder cache and the default time zone are reset. row and title look up rows by
 * adapter position in the current root view, so a test must refresh root whenever the fragment's
 * view is recreated.
 */
package com.dravitro.chelsea.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravitro.chelsea.AppTestCase;
import com.dravitro.chelsea.R;
import com.dravitro.chelsea.activity.MainActivity;
import com.dravitro.chelsea.model.WallpaperModel;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;

public class SongFragmentTest extends AppTestCase {

    private MainActivity activity;
    private View root;

    /**
     * The host lists no codecs, so ExoPlayer would leave the mp3 track unselected (READY with no renderer). As in
     * ExoPlayer's own Robolectric tests, a shadow audio/mpeg decoder (swallows its input) enables the audio renderer.
     */
    public static void addMp3Decoder() {
        // The codec's capabilities advertise the audio/mpeg MIME type, so that decoder lookups for
        // the mp3 track find this codec.
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, "audio/mpeg");
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.audio.mpeg")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build())
                .build());
        // 150_000 is passed as both the input and the output buffer size. The lambda moves each
        // input buffer's position to its limit, which marks all of the input as consumed.
        ShadowMediaCodec.addDecoder("test.audio.mpeg",
                new ShadowMediaCodec.CodecConfig(150_000, 150_000, (in, out) -> in.position(in.limit())));
        // ExoPlayer caches decoder lookups, so the cache is cleared for the newly added codec to
        // be seen.
        MediaCodecUtil.clearDecoderInfoCache();
    }

    private Fragment home() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * ViewPager2's fragment adapter tags the fragment for page 3 as f3 by default; this returns
     * null until that page exists.
     */
    private Fragment songPage() {
        return home().getChildFragmentManager().findFragmentByTag("f3");
    }

    @Before
    public void openSongsTab() {
        // The decoder must be registered before the activity, and with it the player, is created.
        addMp3Decoder();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runFor(300);
        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(3, false);
        assertTrue(runUntil(() -> songPage() instanceof SongFragment, 10_000));
        root = songPage().requireView();
        // Row 1 being bound shows that the server's songs have reached the list.
        assertTrue(runUntil(() -> row(1) != null, 10_000));
    }

    @After
    public void clearCodecs() {
        // Clears the cache again and restores the default time zone, so that neither leaks into
        // the next test.
        MediaCodecUtil.clearDecoderInfoCache();
        TimeZone.setDefault(null);
    }

    @Test
    public void songsFromServerWithAdRowAtTwo() {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        // Three songs plus the ad row.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Stub Song One", title(0).getText().toString());
        assertEquals("Stub Song Two", title(1).getText().toString());
        // Row 2 is bound but holds the native ad layout, which has no text_music view, so title
        // returns null.
        assertNull(title(2));
        assertNotNull(row(2).findViewById(R.id.layout_native));
        // the ad row comes between the songs
        assertTrue(runUntil(() -> {
            // Row 3 may lie below the screen, so the list is scrolled until its view holder
            // exists.
            list.scrollToPosition(3);
            return row(3) != null;
        }, 10_000));
        assertEquals("Stub Song Three", title(3).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.progress_bar).getVisibility());
        assertTrue(servers.media().requests().stream().anyMatch(r -> r.contains("music.php")));
    }

    @Test
    public void tapPlaysSongNextPreviousWrapAndNotificationFollows() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));     // UTC+5:30 shifts no shown time
        title(1).performClick();
        assertPlayerShows("Stub Song Two");
        // 23712 bytes at 64 kbit/s: 2.96 s
        assertEquals("00:02", ((TextView) root.findViewById(R.id.text_end)).getText().toString());

        // Next goes from song Two to Three and then wraps from Three to One. Previous then wraps
        // from One back to Three.
        root.findViewById(R.id.img_next).performClick();
        assertPlayerShows("Stub Song Three");
        root.findViewById(R.id.img_next).performClick();
        assertPlayerShows("Stub Song One");
        root.findViewById(R.id.img_previous).performClick();
        assertPlayerShows("Stub Song Three");

        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Playback posts to a channel with id music, and notificationTitle reads notification 143
        // from it.
        assertNotNull(nm.getNotificationChannel("music"));
        assertTrue(runUntil(() -> "Stub Song Three".equals(notificationTitle(nm)), 10_000));
    }

    @Test
    public void leavingWhilePlayingAndComingBackShowsEachSongOnce() {
        title(1).performClick();
        assertPlayerShows("Stub Song Two");
        root.findViewById(R.id.img_play_stop).performClick();     // plays: the position loop runs
        // The collected failures must stay empty while the song view is gone and the network
        // drops.
        List<Throwable> crashes = catchCrashes();
        // Baseline count of registered network listeners, to compare against after coming back.
        int listening = networkListeners();

        NavHostFragment.findNavController(home()).navigate(FragmentDirections.actionHomeFragmentToWallpaperDetailFragment(
                new WallpaperModel(servers.mediaBase() + "files/wallpaper_blue.png")));
        runFor(500);
        // The network is lost while the songs page is off screen and playback has been started.
        loseNetwork();
        runFor(200);
        assertEquals(Collections.emptyList(), crashes);
        NavHostFragment.findNavController(home()).popBackStack();
        // The songs page's view is recreated on return, so root is reassigned inside the poll
        // before any row is looked up.
        assertTrue(runUntil(() -> home() instanceof HomeFragment && songPage() != null
                && (root = songPage().getView()) != null && row(1) != null, 10_000));
        assertEquals(4, ((RecyclerView) root.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // An equal count means the round trip neither left an old listener registered nor added a
        // second one.
        assertEquals(listening, networkListeners());
    }

    @Test
    public void shareSendsDownloadedFileThroughProviderOrToastsOnFailure() {
        ((View) row(0)).findViewById(R.id.image_share).performClick();
        assertTrue(runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10_000));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue((chooser.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("audio/*", sent.getType());
        // The saved file keeps the song title with its spaces as its name; in the content URI the
        // spaces appear as %20.
        assertEquals(Uri.parse("content://com.dravitro.chelsea.fileProvider/files/Stub%20Song%20One.mp3"),
                sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // 23712 bytes is the size of the stub mp3, the same figure the duration check above relies
        // on.
        assertEquals(23712, new File(activity.getFilesDir(), "Stub Song One.mp3").length());

        // With the media server stopped, sharing song Two fails, so only the failure toast
        // appears.
        servers.stopMedia();
        ((View) row(1)).findViewById(R.id.image_share).performClick();
        String failed = activity.getString(R.string.share_music_failed);
        assertTrue(runUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void downloadQueuesRequestNamedWithUnderscores() {
        ((View) row(1)).findViewById(R.id.image_download).performClick();
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request request = shadowOf(dm).getRequest(0);
        // Spaces in the title become underscores in the file name, so Stub Song Two becomes
        // Stub_Song_Two.mp3.
        assertEquals("Stub_Song_Two.mp3", shadowOf(request).getTitle().toString());
        assertTrue(shadowOf(request).getDestination().toString().endsWith("/Download/Stub_Song_Two.mp3"));
        assertEquals(servers.mediaBase() + "files/silence.mp3?song=2", shadowOf(request).getUri().toString());
    }

    /**
     * Reads the title of notification 143, or returns null when no such notification is posted. It
     * is public and static so that other tests can reuse it.
     */
    public static String notificationTitle(NotificationManager nm) {
        Notification n = shadowOf(nm).getNotification(143);
        return n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    /**
     * Track changes complete asynchronously, so this polls until the player bar is visible and its
     * text names the song.
     */
    private void assertPlayerShows(String song) {
        TextView music = root.findViewById(R.id.player_layout).findViewById(R.id.text_music);
        assertTrue("player bar never showed " + song, runUntil(() -> song.equals(music.getText().toString())
                && root.findViewById(R.id.player_layout).getVisibility() == View.VISIBLE, 10_000));
    }

    /**
     * Returns null while the position has no bound view holder, for example when it is off screen
     * or the list has not loaded yet.
     */
    private View row(int position) {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Throws if the row is not bound, and returns null for rows without a text_music view, such as
     * the ad row.
     */
    private TextView title(int position) {
        return row(position).findViewById(R.id.text_music);
    }
}
