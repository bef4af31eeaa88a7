package com.dravitro.chelsea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dravitro.chelsea.AppTestCase;
import com.dravitro.chelsea.R;
import com.dravitro.chelsea.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestCase {

    @Test
    public void mainScreenShowsHomeWithFourTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runFor(300);

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof HomeFragment);
        ViewPager2 pager = shown.requireView().findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals(4, ((ViewGroup) shown.requireView().findViewById(R.id.tab_layout)).getChildCount());
    }
}
