/*
 * Robolectric test of NativeAdLoader with its last argument true, the big layout. A container that
 * already holds a view must end with the NativeAdView as its only child. That view must have a
 * media view and the headline "Ad".
 */
package com.dravitro.chelsea.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravitro.chelsea.AppTestCase;
import com.dravitro.chelsea.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NativeAdLoaderTest extends AppTestCase {

    @Test
    public void bigLayoutReplacesTheContainersContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        // This placeholder child shows that the old content is replaced, not kept beside the ad.
        container.addView(new View(activity));
        new NativeAdLoader(activity, container, "native-unit", true).load();
        assertTrue(runUntil(() -> container.getChildAt(0) instanceof NativeAdView, 10_000));
        assertEquals(1, container.getChildCount());
        NativeAdView ad = (NativeAdView) container.getChildAt(0);
        assertNotNull(ad.findViewById(R.id.ad_media));
        assertEquals("Ad", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
    }
}
