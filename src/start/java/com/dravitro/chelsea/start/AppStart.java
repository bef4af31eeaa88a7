package com.dravitro.chelsea.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.dravitro.chelsea.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServers;

/**
 * The start: Robolectric is the app's host. Starts the stub servers on loopback, sets the hidden-string values,
 * launches the manifest's MAIN/LAUNCHER activity, runs the main looper, follows each activity the app starts as a
 * device would, and reports each screen it reaches (with a PNG under target/screens). On the tutorial it taps the
 * button as a user would, so the run ends on the home screen. Run: see README (kept out of the plain test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private int screens;

    @Test
    public void start() throws Exception {
        StubServers servers = StubServers.start();
        servers.applyHiddenStrings();
        try {
            hostDevice();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(ApplicationProvider.getApplicationContext().getPackageName());
            List<ResolveInfo> found = ApplicationProvider.getApplicationContext().getPackageManager()
                    .queryIntentActivities(launch, 0);
            Intent next = launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
            Activity activity = null;
            while (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
                run(1500);
                report(activity);
                View button = activity.findViewById(R.id.btn_next);
                while (button != null && !activity.isFinishing()) {
                    button.performClick();
                    run(1500);
                    report(activity);
                }
                next = shadowOf(activity).getNextStartedActivity();
            }
            run(4000);
            report(activity);
        } finally {
            servers.close();
        }
    }

    /**
     * What a device gives the app before it starts: a network with internet access (Robolectric's default network
     * lacks that capability) and the manifest's androidx.startup provider (Robolectric installs no providers).
     */
    private static void hostDevice() {
        android.net.ConnectivityManager connectivity = ApplicationProvider.getApplicationContext()
                .getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                "com.dravitro.chelsea.androidx-startup");
    }

    /** Runs the main looper for about the given time, so network answers from other threads get delivered. */
    private static void run(long millis) {
        long end = SystemClock.uptimeMillis() + millis;
        long wallEnd = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < wallEnd) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.max(0, end - SystemClock.uptimeMillis())));
    }

    private void report(Activity activity) throws Exception {
        StringBuilder line = new StringBuilder("SCREEN ").append(++screens).append(": ")
                .append(activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            appendFragments(line, ((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        }
        View root = activity.getWindow().getDecorView();
        appendLists(line, root);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            File out = new File("target/screens/" + screens + "-" + activity.getClass().getSimpleName() + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            line.append(" -> ").append(out.getPath());
        }
        System.out.println(line);
    }

    /** Names each list shown with its row count, so the report says what the servers sent. */
    private static void appendLists(StringBuilder line, View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView && view.isShown()) {
            androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = ((androidx.recyclerview.widget.RecyclerView) view).getAdapter();
            View named = view.getId() > 0xffffff ? view : (View) view.getParent(); // ViewPager2's own list has no resource id
            line.append(" [list ").append(view.getResources().getResourceEntryName(named.getId()))
                    .append(": ").append(adapter == null ? 0 : adapter.getItemCount()).append(" rows]");
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                appendLists(line, ((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void appendFragments(StringBuilder line, List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment.isVisible()) {
                line.append(" / ").append(fragment.getClass().getSimpleName());
                appendFragments(line, fragment.getChildFragmentManager().getFragments());
            }
        }
    }
}
