/*
 * Tests the wallpapers tab (home pager page 2) and the wallpaper detail screen against the stub
 * media server. It covers the grid's ad rows and span sizes, opening a wallpaper, network loss
 * while away, set-as-wallpaper success and failure, sharing, the files-dir download helper, and
 * the save download. start launches MainActivity and must run before the helpers that read the
 * activity. detail waits until the detail screen's image load has ended, so that its actions can
 * be tapped. RecordingWallpaperManager is installed through @Config on one test only and records
 * the bitmap and flag the app passes.
 */
package com.dravitro.chelsea.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.dravitro.chelsea.AppTestCase;
import com.dravitro.chelsea.R;
import com.dravitro.chelsea.activity.MainActivity;
import com.dravitro.chelsea.download.DownloadHelper;
import com.dravitro.chelsea.helper.ResultCallback;
import com.dravitro.chelsea.model.WallpaperModel;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

public class WallpaperFragmentTest extends AppTestCase {

    private MainActivity activity;

    /**
     * The nav host's primary fragment, which is the home fragment, or the detail screen after
     * navigation.
     */
    private Fragment shown() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(runUntil(() -> shown() != null && shown().getView() != null, 10_000));
    }

    /**
     * Returns null until the pager page tagged f2 exists and has a view, so it is safe to call
     * inside polls.
     */
    private RecyclerView grid() {
        Fragment page = shown().getChildFragmentManager().findFragmentByTag("f2");
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recycler_view);
    }

    /** The wallpaper screen once its image load ended. */
    private View detail() {
        // The spinner turning GONE marks the end of the image load, whether the load succeeded or
        // failed.
        assertTrue(runUntil(() -> shown() instanceof WallpaperDetailFragment && shown().getView() != null
                && shown().getView().findViewById(R.id.progress_bar).getVisibility() == View.GONE, 10_000));
        return shown().requireView();
    }

    /**
     * Opens the detail screen for a file from the stub server's files folder without going through
     * the grid.
     */
    private View openDetail(String file) {
        start();
        NavHostFragment.findNavController(shown()).navigate(FragmentDirections.actionHomeFragmentToWallpaperDetailFragment(
                new WallpaperModel(servers.mediaBase() + "files/" + file)));
        return detail();
    }

    @Test
    public void gridHasAdRowsAt3And10And17AndTapShowsThatImage() {
        start();
        ((ViewPager2) shown().requireView().findViewById(R.id.view_pager)).setCurrentItem(2, false);
        // Position 3 is the first ad row, so waiting for its view holder ensures the grid is
        // filled and laid out.
        assertTrue(runUntil(() -> grid() != null && grid().findViewHolderForAdapterPosition(3) != null, 10_000));
        RecyclerView grid = grid();
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        assertEquals(23, grid.getAdapter().getItemCount());     // 20 wallpapers, the ad rows between them
        for (int i = 0; i < 23; i++) {
            // Ad rows take 3 spans and wallpapers take 1. The layout is three wallpapers (0 to 2),
            // an ad at 3, six wallpapers (4 to 9), an ad at 10, six more (11 to 16), an ad at 17,
            // and the last five (18 to 22), 20 wallpapers in all.
            assertEquals("at " + i, i == 3 || i == 10 || i == 17 ? 3 : 1, spans.getSpanSize(i));
        }
        assertNotNull(grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.layout_native));

        grid.scrollToPosition(4);
        assertTrue(runUntil(() -> grid.findViewHolderForAdapterPosition(4) != null, 10_000));
        grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.row_image).performClick();
        View detail = detail();
        // Position 4 is the fourth wallpaper, because only the ad at 3 comes before it; hence
        // n=04.
        assertEquals(servers.mediaBase() + "files/wallpaper_red.png?n=04",
                WallpaperDetailFragmentArgs.fromBundle(shown().requireArguments()).getWallpaperModel().getImageUrl());
        assertNotNull(((ImageView) detail.findViewById(R.id.image)).getDrawable());
        // After a successful load, the set-as-wallpaper action is visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.image_wallpaper).getVisibility());
    }

    @Test
    public void networkLossOnTheWallpaperScreenThenBackKeepsOneListener() {
        start();
        ((ViewPager2) shown().requireView().findViewById(R.id.view_pager)).setCurrentItem(2, false);
        assertTrue(runUntil(() -> grid() != null && grid().getAdapter() != null && grid().getAdapter().getItemCount() > 0, 10_000));
        int listening = networkListeners();
        // The collected failures must stay empty through the network loss on the detail screen.
        List<Throwable> crashes = catchCrashes();

        NavHostFragment.findNavController(shown()).navigate(FragmentDirections.actionHomeFragmentToWallpaperDetailFragment(
                new WallpaperModel(servers.mediaBase() + "files/wallpaper_blue.png")));
        detail();
        loseNetwork();
        runFor(200);
        assertEquals(Collections.emptyList(), crashes);
        NavHostFragment.findNavController(shown()).popBackStack();
        assertTrue(runUntil(() -> grid() != null, 10_000));
        runFor(200);
        // Coming back must leave the same number of network listeners registered as before
        // leaving.
        assertEquals(listening, networkListeners());
    }

    @Test
    public void failedWallpaperDownloadHidesTheSpinner() {
        View detail = openDetail("wallpaper_blue.png");
        // The image has already loaded, so stopping the server now makes only the set-as-wallpaper
        // download fail.
        servers.stopMedia();
        detail.findViewById(R.id.image_wallpaper).performClick();
        // Picks the first option in the choice dialog that the action opens.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        String failed = activity.getString(R.string.set_as_wallpaper_failed);
        assertTrue(runUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 10_000));
        // The spinner shown during the download is hidden again when the download fails.
        assertEquals(View.GONE, detail.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void failedImageLoadHidesTheActions() {
        // The server has no missing.png, so the image load fails.
        View detail = openDetail("missing.png");
        assertEquals(View.GONE, detail.findViewById(R.id.image_share).getVisibility());
    }

    @Test
    @Config(shadows = RecordingWallpaperManager.class)
    public void setAsLockScreenGivesTheCroppedBitmapWithLockFlag() {
        View detail = openDetail("wallpaper_blue.png");
        detail.findViewById(R.id.image_wallpaper).performClick();
        // The second option sets the lock screen, and the toast marks completion.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        assertTrue(runUntil(() -> activity.getString(R.string.wp_changed).equals(ShadowToast.getTextOfLatestToast()), 10_000));

        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        assertEquals(WallpaperManager.FLAG_LOCK, RecordingWallpaperManager.which);
        // The bitmap is sized to the screen in dp; for example, 1080 px wide at density 3.0 gives
        // 360.
        assertEquals((int) (screen.widthPixels / screen.density), RecordingWallpaperManager.bitmap.getWidth());
        assertEquals((int) (screen.heightPixels / screen.density), RecordingWallpaperManager.bitmap.getHeight());
    }

    @Test
    public void shareSendsTheDownloadedFileThroughTheFileProvider() {
        View detail = openDetail("wallpaper_blue.png");
        detail.findViewById(R.id.image_share).performClick();
        assertTrue(runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10_000));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("content://com.dravitro.chelsea.fileProvider/files/chelsea.jpg"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The file is saved as chelsea.jpg whatever the source type, and the test compares only
        // its length with the png it came from.
        assertEquals(new File("stubs/server/data/files/wallpaper_blue.png").length(),
                new File(activity.getFilesDir(), "chelsea.jpg").length());
    }

    @Test
    public void downloadToFilesDirReportsThePathOfTheSavedFile() {
        Context context = ApplicationProvider.getApplicationContext();
        String[] path = new String[1];
        // Calls the helper directly with the application context, and onSaved stores the reported
        // path.
        DownloadHelper.INSTANCE.downloadToFilesDir(context, servers.mediaBase() + "files/wallpaper_blue.png", "chelsea.jpg",
                new ResultCallback() {
                    // Errors are ignored, so a failed download shows up as the poll timing out
                    // with the path still null.
                    @Override public void onError(com.downloader.Error error) { }
                    @Override public void onSaved(String savedPath) { path[0] = savedPath; }
                });
        assertTrue(runUntil(() -> path[0] != null, 10_000));
        // The reported path is the given file name inside the app's files directory.
        assertEquals(new File(context.getFilesDir(), "chelsea.jpg").getPath(), path[0]);
        assertTrue(new File(path[0]).exists());
    }

    @Test
    public void saveQueuesOneDownloadNamedByTheUrl() {
        // The URL carries a query string, so the test can check that the query is dropped from the
        // file name.
        View detail = openDetail("wallpaper_gold.png?n=03");
        detail.findViewById(R.id.image_save).performClick();
        runFor(200);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(servers.mediaBase() + "files/wallpaper_gold.png?n=03", shadowOf(request).getUri().toString());
        // The title and file name are the last path segment without the query, which is
        // wallpaper_gold.png.
        assertEquals("wallpaper_gold.png", shadowOf(request).getTitle().toString());
        assertEquals(Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "wallpaper_gold.png")), shadowOf(request).getDestination());
    }

    /** Robolectric's ShadowWallpaperManager names an SDK 36 class absent here (SDK 35): record setBitmap. */
    @Implements(WallpaperManager.class)
    public static class RecordingWallpaperManager {
        /**
         * These fields are static so the test can read what the app passed; they hold the last
         * call made in this process.
         */
        static Bitmap bitmap;
        static int which;

        @Implementation
        protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
            RecordingWallpaperManager.bitmap = fullImage;
            RecordingWallpaperManager.which = which;
            return 1;
        }

        @Implementation
        protected boolean isSetWallpaperAllowed() { return true; }

        @Implementation
        protected boolean isWallpaperSupported() { return true; }
    }
}
