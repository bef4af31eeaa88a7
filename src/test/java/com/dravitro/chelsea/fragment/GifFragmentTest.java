/*
 * Drives the GIF tab of MainActivity against the stub GIF server. It moves the home pager to page
 * 1, waits for the paged list, and then checks the first page, paging by offset, sharing a tapped
 * GIF through the file provider, and the failure path. Each UI test must call openGifTab first,
 * because it sets the activity and list fields that the other helpers read. offsets() reads back
 * the search requests the server logged. The last test calls GifPagingSource.getRefreshKey
 * directly on a paging state built by hand.
 */
package com.dravitro.chelsea.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.PagingConfig;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.dravitro.chelsea.AppTestCase;
import com.dravitro.chelsea.MyApp;
import com.dravitro.chelsea.R;
import com.dravitro.chelsea.activity.MainActivity;
import com.dravitro.chelsea.adapter.GifAdapter;
import com.dravitro.chelsea.helper.GifPagingSource;
import com.dravitro.chelsea.model.GifSubContent;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class GifFragmentTest extends AppTestCase {

    /**
     * Set by openGifTab; tapFirstGif and the assertions read these fields, so they are valid only
     * after that call.
     */
    private MainActivity activity;
    private RecyclerView list;

    /** Main screen, pager moved to the GIF tab (page 1), until the first page is in the list. */
    private GifAdapter openGifTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runFor(300);
        Fragment home = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
        ((ViewPager2) home.requireView().findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // The pager creates its page fragments lazily, so this waits until a GifFragment exists
        // and has a view.
        assertTrue(runUntil(() -> home.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof GifFragment && f.getView() != null), 10_000));
        Fragment gif = home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GifFragment).findFirst().get();
        list = gif.requireView().findViewById(R.id.rv_gif);
        GifAdapter adapter = (GifAdapter) list.getAdapter();
        // Both the adapter and the RecyclerView must have rows, so that tests can find a view
        // holder at position 0.
        assertTrue(runUntil(() -> adapter.getItemCount() > 0 && list.getChildCount() > 0, 10_000));
        return adapter;
    }

    /** The offsets of the search calls the GIF server answered, in order. */
    private List<Integer> offsets() {
        List<Integer> offsets = new ArrayList<>();
        for (String request : servers.gif().requests()) {
            // Only search calls with page size 24 count, and the captured group is the offset. For
            // example, ...limit=24&offset=48 yields 48.
            Matcher m = Pattern.compile("/search\\?.*limit=24&offset=(\\d+)").matcher(request);
            if (m.find()) offsets.add(Integer.valueOf(m.group(1)));
        }
        return offsets;
    }

    private static String id(GifSubContent item) {
        // Keeps what follows the last id= in the original image URL; a URL ending in ?id=stubgif01
        // gives stubgif01.
        return item.getImages().getOriginal().getUrl().replaceAll(".*id=", "");
    }

    @Test
    public void gifTabShowsFirstPageFromServer() {
        GifAdapter adapter = openGifTab();

        assertEquals(0, (int) offsets().get(0));
        assertTrue(servers.gif().requests().get(0).contains("q=chelsea-fc"));
        assertEquals("stubgif01", id(adapter.snapshot().get(0)));
        ImageView firstRow = list.getChildAt(0).findViewById(R.id.gif_content);
        // Glide loads asynchronously, so the first row counts as shown once its ImageView holds a
        // GifDrawable.
        assertTrue(runUntil(() -> firstRow.getDrawable() instanceof GifDrawable, 10_000));
    }

    @Test
    public void scrollingLoadsNextPagesWithoutOverlapUntilAnEmptyPageEndsTheList() {
        GifAdapter adapter = openGifTab();

        // Page n asks offset (n-1)*24: 24 + 24 + 2 of the server's 50 GIFs, then the empty page at 72 ends it.
        assertTrue(runUntil(() -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            return offsets().contains(72);
        }, 20_000));
        // After offset 72 appears, one more wait and scroll to the end give the list a chance to
        // ask for more. The exact offset list below then proves it requested no page past the
        // empty one.
        runFor(500);
        list.scrollToPosition(adapter.getItemCount() - 1);
        runFor(500);
        assertEquals(Arrays.asList(0, 24, 48, 72), offsets());
        // 24 + 24 + 2 rows, and the ids stubgif01 to stubgif50 in order show that no page
        // overlapped or repeated.
        assertEquals(50, adapter.getItemCount());
        for (int i = 0; i < 50; i++) {
            assertEquals(String.format("stubgif%02d", i + 1), id(adapter.snapshot().get(i)));
        }
    }

    private AlertDialog tapFirstGif() {
        // Taps the first row's image. The app should open an AlertDialog holding the share
        // progress bar, and the tests then watch that dialog close.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gif_content).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.progress_bar_share) != null);
        return dialog;
    }

    @Test
    public void tapOnGifDownloadsItAndSharesItThroughFileProvider() throws Exception {
        MyApp.Companion.setAdLimit(1);   // the first tap is the interstitial's turn
        openGifTab();
        AlertDialog dialog = tapFirstGif();

        // The download finishes asynchronously, so the test polls until the share chooser has been
        // started.
        assertTrue(runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10_000));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(Uri.parse("content://com.dravitro.chelsea.fileProvider/files/chelsea.gif"),
                sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File file = new File(activity.getFilesDir(), "chelsea.gif");
        // The saved chelsea.gif must match the stub server's file byte for byte.
        assertTrue(Arrays.equals(Files.readAllBytes(Paths.get("stubs/server/data/files/gif_blue.gif")),
                Files.readAllBytes(file.toPath())));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failedDownloadShowsFailureToastAndClosesDialog() {
        openGifTab();
        // The GIF server is stopped after the list has loaded, so only the download of the tapped
        // GIF fails.
        servers.stopGif();
        AlertDialog dialog = tapFirstGif();

        assertTrue(runUntil(() -> !dialog.isShowing(), 10_000));
        assertEquals(activity.getString(R.string.share_image_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refreshWhileOnTheSecondPageReloadsThatPage() {
        // Builds a PagingState by hand with two loaded pages of 24 items. The first page is keyed
        // 1 (prevKey null, nextKey 2) and the second is keyed 2 (prevKey 1, nextKey 3). The anchor
        // is item 30, with no leading placeholders.
        GifSubContent gif = new GifSubContent(new GifSubContent.Images(
                new GifSubContent.Image("p"), new GifSubContent.Image("o")));
        List<GifSubContent> page = Collections.nCopies(24, gif);
        PagingState<Integer, GifSubContent> state = new PagingState<>(Arrays.asList(
                new PagingSource.LoadResult.Page<>(page, null, 2), new PagingSource.LoadResult.Page<>(page, 1, 3)),
                30, new PagingConfig(24), 0);
        // Item 30 lies 6 items into the second page (items 24 to 47), so the refresh key must be
        // that page's key, 2, rather than the first page's key.
        assertEquals(Integer.valueOf(2), new GifPagingSource("key", "chelsea-fc").getRefreshKey(state));
    }
}
