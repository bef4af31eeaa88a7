/*
 * Robolectric tests of BannerAdLoader, inside TutorActivity and on a bare container. The first
 * test checks that TutorActivity's banner and small native containers fill. It also checks that
 * the banner's content is cleared only when an activity of its own class is destroyed. The second
 * test checks that two loads on one loader leave a single AdView in the container.
 */
package com.dravitro.chelsea.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;

import com.dravitro.chelsea.AppTestCase;
import com.dravitro.chelsea.R;
import com.dravitro.chelsea.activity.TutorActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class BannerAdLoaderTest extends AppTestCase {

    @Test
    public void tutorAdsFillTheirContainersAndTheBannerDiesOnlyWithItsActivityClass() {
        ActivityController<TutorActivity> tutor = Robolectric.buildActivity(TutorActivity.class).setup();
        LinearLayout banner = tutor.get().findViewById(R.id.layout_banner);
        LinearLayout small = tutor.get().findViewById(R.id.layout_native);
        // The AdView sits in the container right after setup; its own child, the loaded banner,
        // arrives later.
        assertEquals(1, banner.getChildCount());
        AdView adView = (AdView) banner.getChildAt(0);
        assertTrue(runUntil(() -> adView.getChildCount() == 1 && small.getChildCount() == 1, 10_000));
        assertTrue(small.getChildAt(0) instanceof NativeAdView);
        assertNull(small.findViewById(R.id.ad_media));     // the small layout has no media view

        // A plain Activity is built and destroyed to send a destroy from another activity class.
        Robolectric.buildActivity(Activity.class).setup().destroy();
        assertEquals(1, adView.getChildCount());            // another class: the banner lives on
        tutor.destroy();
        assertEquals(0, adView.getChildCount());            // its own class: destroyed
    }

    @Test
    public void secondLoadOnTheSameLoaderKeepsItsOneBanner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        BannerAdLoader loader = new BannerAdLoader(activity, container, "banner-unit");
        loader.loadBanner();
        // The second call must reuse the existing AdView instead of adding another one.
        loader.loadBanner();
        assertEquals(1, container.getChildCount());
        AdView adView = (AdView) container.getChildAt(0);
        assertTrue(runUntil(() -> adView.getChildCount() == 1, 10_000));
    }
}
