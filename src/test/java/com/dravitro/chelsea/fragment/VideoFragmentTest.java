/*
 * Tests the videos tab (home pager page 0) and the video detail screen against the stub media
 * server. Helpers find the nav host's primary fragment and the pager page tagged f0. Tests
 * navigate through FragmentDirections and then poll until the expected fragment has a view.
 * Covered cases are server rows and taps, a list insert, connectivity callbacks, listener counts
 * across navigation, a stopped server, the rewarded ad at the end of playback, and the player's
 * error toast.
 */
package com.dravitro.chelsea.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.chelsea.AppTestCase;
import com.dravitro.chelsea.R;
import com.dravitro.chelsea.activity.MainActivity;
import com.dravitro.chelsea.adapter.VideoAdapter;
import com.dravitro.chelsea.model.VideoModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

public class VideoFragmentTest extends AppTestCase {

    private MainActivity activity;

    /**
     * The fragment the nav host currently shows, which is either the home fragment or a detail
     * screen.
     */
    private Fragment shown() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View page() {
        // Every step tolerates null, because the polls call this before the home fragment or its
        // first page exists.
        Fragment page = shown() == null ? null : shown().getChildFragmentManager().findFragmentByTag("f0");
        return page == null ? null : page.getView();
    }

    /** The videos tab (home pager page 0) of a launched MainActivity. */
    private View videoTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(runUntil(() -> page() != null, 10_000));
        return page();
    }

    /** Opens the video screen; returns the player stand-in's state text. */
    private TextView openPlayer(VideoModel video) {
        videoTab();
        NavHostFragment.findNavController(shown()).navigate(FragmentDirections.actionHomeFragmentToVideoDetailFragment(video));
        assertTrue(runUntil(() -> shown() instanceof VideoDetailFragment && shown().getView() != null, 10_000));
        // The first child of the player view is a TextView whose text reports the player state and
        // the video id, such as PLAYING chelseaVid3.
        return (TextView) ((ViewGroup) shown().requireView().findViewById(R.id.youtube_player_view)).getChildAt(0);
    }

    private static boolean rewardedShown() {
        // The rewarded ad counts as shown once its show callback has been logged under this tag.
        // The tag is matched exactly as written, including its trailing space.
        return ShadowLog.getLogsForTag("myAppChelsea ").stream()
                .anyMatch(log -> log.msg.equals("mRewardedAd onAdShowedFullScreenContent"));
    }

    /** Taps the row; returns the id of the video that the detail screen then opens. */
    private String tapOpensVideo(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue(runUntil(() -> shown() instanceof VideoDetailFragment, 10_000));
        // Reads the id from the detail screen's navigation arguments, that is, the video the tap
        // actually passed.
        return VideoDetailFragmentArgs.fromBundle(shown().requireArguments()).getVideoModel().getVideoId();
    }

    private static String title(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.text_video)).getText().toString();
    }

    @Test
    public void listShowsServerVideosAndTapOpensThatVideo() {
        View tab = videoTab();
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        // At least two rows must be bound before their titles are read.
        assertTrue(runUntil(() -> list.getChildCount() >= 2, 10_000));
        assertEquals(View.GONE, tab.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Stub video one", title(list, 0));
        assertEquals("Stub video two", title(list, 1));

        assertEquals("chelseaVid2", tapOpensVideo(list, 1));
    }

    @Test
    public void afterAnInsertATapOpensTheVideoThatTheRowShows() {
        RecyclerView list = videoTab().findViewById(R.id.recycler_view);
        assertTrue(runUntil(() -> list.getChildCount() >= 2, 10_000));
        VideoAdapter adapter = (VideoAdapter) list.getAdapter();
        // A new list is built and submitted, because submitList ignores a second submission of the
        // same list instance.
        List<VideoModel> videos = new ArrayList<>(adapter.getCurrentList());
        videos.add(0, new VideoModel("chelseaVid0", "Stub video zero"));
        adapter.submitList(videos);
        // Waits for the diff to apply: the 4 server videos plus the inserted one make 5.
        assertTrue(runUntil(() -> adapter.getItemCount() == 5 && list.findViewHolderForAdapterPosition(1) != null, 10_000));
        assertEquals("Stub video one", title(list, 1));     // moved down, not bound again

        // Before the insert, position 1 held chelseaVid2. The tap must now open chelseaVid1, the
        // video the row currently shows.
        assertEquals("chelseaVid1", tapOpensVideo(list, 1));
    }

    @Test
    public void losingWifiWhileMobileDataStaysKeepsTheList() {
        View tab = videoTab();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The tab registers its callback asynchronously, so this waits until at least one callback
        // is registered.
        assertTrue(runUntil(() -> networkListeners() > 0, 10_000));
        Network wifi = ShadowNetwork.newInstance(1);
        Network mobile = ShadowNetwork.newInstance(2);
        // Each registered callback sees wifi and then mobile come up, and then wifi go away, which
        // leaves mobile still available.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(wifi);
            callback.onAvailable(mobile);
            callback.onLost(wifi);
        }
        runFor(200);
        // With one network left, the no-connection view stays hidden and the list stays visible.
        assertEquals(View.GONE, tab.findViewById(R.id.no_connection).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void networkLossOnTheVideoScreenThenBackKeepsOneListener() {
        videoTab();
        assertTrue(runUntil(() -> networkListeners() > 0, 10_000));
        int listening = networkListeners();

        NavHostFragment.findNavController(shown()).navigate(
                FragmentDirections.actionHomeFragmentToVideoDetailFragment(new VideoModel("chelseaVid1", "One")));
        assertTrue(runUntil(() -> shown() instanceof VideoDetailFragment, 10_000));
        // The network is lost while the home tab is off screen, and back navigation follows.
        loseNetwork();
        runFor(200);
        NavHostFragment.findNavController(shown()).popBackStack();
        assertTrue(runUntil(() -> shown() instanceof HomeFragment && page() != null, 10_000));
        runFor(200);
        // The listener count matches the one taken before navigating, so the round trip neither
        // added nor leaked a callback.
        assertEquals(listening, networkListeners());
    }

    @Test
    public void serverDownHidesProgressAndShowsNoRows() {
        // The server is stopped before launch, so the video request fails from the start.
        servers.stopMedia();
        View tab = videoTab();
        assertTrue(runUntil(() -> tab.findViewById(R.id.progress_bar).getVisibility() == View.GONE, 10_000));
        runFor(200);
        assertEquals(0, ((RecyclerView) tab.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void playerLoadsTheIdAndShowsRewardedAdWhenPlaybackEnds() {
        TextView state = openPlayer(new VideoModel("chelseaVid3", "Three"));
        assertTrue(runUntil(() -> state.getText().toString().equals("PLAYING chelseaVid3"), 10_000));
        assertFalse(rewardedShown());

        // Advancing the main looper's clock by 4 seconds lets playback reach its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("ENDED chelseaVid3", state.getText().toString());
        // The rewarded ad appears only after the ENDED state.
        assertTrue(rewardedShown());
    }

    @Test
    public void playerErrorShowsFailureToast() {
        // A malformed id drives the player into its error path, which should show the generic
        // error toast.
        openPlayer(new VideoModel("not a video id", "Bad"));
        assertTrue(runUntil(() -> activity.getString(R.string.error_try).equals(ShadowToast.getTextOfLatestToast()), 10_000));
    }
}
