/*
 * Robolectric tests of MainActivity's home screen. Each test builds the activity and runs the main
 * looper briefly, then reaches HomeFragment through the NavHostFragment's primary navigation
 * fragment. The second test drives the pager and the tab strip in turn and checks that both end on
 * the same page. It relies on AppTestCase's ad limit of 3 to decide which tap waits on the
 * interstitial.
 */
package com.dravitro.chelsea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dravitro.chelsea.AppTestCase;
import com.dravitro.chelsea.R;
import com.dravitro.chelsea.fragment.HomeFragment;
import com.flyco.tablayout.SegmentTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestCase {

    @Test
    public void mainScreenShowsHomeWithFourTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A short looper run lets work posted during setup run before the shown fragment is looked
        // up.
        runFor(300);

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The home screen is the nav host's primary navigation fragment, not a fragment of the
        // activity's own manager.
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof HomeFragment);
        ViewPager2 pager = shown.requireView().findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals(4, ((ViewGroup) shown.requireView().findViewById(R.id.tab_layout)).getChildCount());
    }

    /** A swipe moves the tab strip; a tab tap moves the pager, through the interstitial when its turn is due. */
    @Test
    public void swipeAndTabTapEndWithPagerAndTabsTogether() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runFor(300);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        View home = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        ViewPager2 pager = home.findViewById(R.id.view_pager);
        SegmentTabLayout tabs = home.findViewById(R.id.tab_layout);

        // Moving the pager directly plays the role of a swipe, and the check then confirms that
        // the tab strip followed it.
        pager.setCurrentItem(3);
        runFor(100);
        assertOnPage(3, pager, tabs);

        // Ad limit 3: the first tap (count 2) is not due and goes straight on.
        tabs.getChildAt(1).performClick();
        runFor(100);
        assertOnPage(1, pager, tabs);

        // The second tap (count 3) is due: the pager moves only once the interstitial is dismissed.
        tabs.getChildAt(2).performClick();
        // This is checked right after the click, before the looper runs, so the pager must still
        // be on page 1 while the interstitial is pending.
        assertEquals(1, pager.getCurrentItem());
        // runUntil returns false on time-out, so a pager that never reaches page 2 fails here
        // instead of hanging.
        assertTrue(runUntil(() -> pager.getCurrentItem() == 2, 10_000));
        assertOnPage(2, pager, tabs);
    }

    /**
     * Only the tab at the position may be selected. For example, position 2 of 4 expects false,
     * false, true, false.
     */
    private static void assertOnPage(int position, ViewPager2 pager, SegmentTabLayout tabs) {
        assertEquals(position, pager.getCurrentItem());
        for (int i = 0; i < tabs.getChildCount(); i++) {
            assertEquals(i == position, tabs.getChildAt(i).isSelected());
        }
    }
}
