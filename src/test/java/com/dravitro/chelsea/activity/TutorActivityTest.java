/*
 * Robolectric tests of TutorActivity's two-page walk-through, with and without ads. walkBothPages
 * checks each page's image, text and button label, and assertMainStarted checks the hand-off to
 * MainActivity. With ads on, the test first waits for the native and banner containers to fill,
 * then checks that the last tap starts nothing until the interstitial goes away. With ads off,
 * both containers stay empty and the tap starts MainActivity at once.
 */
package com.dravitro.chelsea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitro.chelsea.AppTestCase;
import com.dravitro.chelsea.MyApp;
import com.dravitro.chelsea.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TutorActivityTest extends AppTestCase {

    @Test
    public void withAdsBothPagesThenMainThroughInterstitial() {
        TutorActivity tutor = Robolectric.buildActivity(TutorActivity.class).setup().get();
        ViewGroup banner = tutor.findViewById(R.id.layout_banner);
        ViewGroup nativeAd = tutor.findViewById(R.id.layout_native);
        // The banner counts as loaded only when the AdView inside the banner container has a child
        // of its own.
        assertTrue(runUntil(() -> nativeAd.getChildCount() == 1 && banner.getChildCount() == 1
                && ((ViewGroup) banner.getChildAt(0)).getChildCount() == 1, 10_000));

        Button next = walkBothPages(tutor);
        next.performClick();
        // MainActivity opens only when the interstitial is dismissed.
        assertNull(shadowOf(tutor).peekNextStartedActivity());
        // peekNextStartedActivity leaves the intent queued, so assertMainStarted can still take
        // it.
        assertTrue(runUntil(() -> shadowOf(tutor).peekNextStartedActivity() != null, 10_000));
        assertMainStarted(tutor);
    }

    @Test
    public void withoutAdsMainOpensDirectly() {
        // Ads are switched off before the activity is built, so the setting is already in place at
        // creation.
        MyApp.Companion.setShowAds(false);
        TutorActivity tutor = Robolectric.buildActivity(TutorActivity.class).setup().get();
        // This gives the looper time in which any requested banner or native ad would have
        // arrived.
        runFor(300);
        assertEquals(0, ((ViewGroup) tutor.findViewById(R.id.layout_banner)).getChildCount());
        assertEquals(0, ((ViewGroup) tutor.findViewById(R.id.layout_native)).getChildCount());

        walkBothPages(tutor).performClick();
        assertMainStarted(tutor);
    }

    /** Checks page 1, taps to page 2, checks it, and returns the button (now "Start"). */
    private static Button walkBothPages(TutorActivity tutor) {
        ImageView image = tutor.findViewById(R.id.image_tutor);
        TextView text = tutor.findViewById(R.id.text_tutor);
        Button next = tutor.findViewById(R.id.btn_next);
        assertPage(tutor, image, text, next, R.drawable.tut_1, R.string.tut_text_1, R.string.next);
        next.performClick();
        assertPage(tutor, image, text, next, R.drawable.tut_2, R.string.tut_text_2, R.string.start);
        // After page two no activity may have started yet; only the tap on Start leaves the
        // tutorial.
        assertNull(shadowOf(tutor).peekNextStartedActivity());
        return next;
    }

    private static void assertPage(TutorActivity tutor, ImageView image, TextView text, Button next,
                                   int drawable, int textRes, int buttonRes) {
        // The image is identified by the resource its background drawable was created from, for
        // example R.drawable.tut_1 on page one.
        assertEquals(drawable, shadowOf(image.getBackground()).getCreatedFromResId());
        assertEquals(tutor.getString(textRes), text.getText().toString());
        assertEquals(tutor.getString(buttonRes), next.getText().toString());
    }

    private static void assertMainStarted(TutorActivity tutor) {
        Intent started = shadowOf(tutor).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Exactly one start is allowed, so the second poll must find the queue empty.
        assertNull(shadowOf(tutor).getNextStartedActivity());
        // The tutorial must also finish itself when it hands over to MainActivity.
        assertTrue(tutor.isFinishing());
    }
}
