/*
 * Supplies the four home tabs to a ViewPager2, making a new fragment whenever FragmentStateAdapter
 * asks for a page: 0 is video, 1 GIF, 2 wallpaper and 3 song.
 */
package com.dravitro.chelsea.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravitro.chelsea.fragment.GifFragment;
import com.dravitro.chelsea.fragment.SongFragment;
import com.dravitro.chelsea.fragment.VideoFragment;
import com.dravitro.chelsea.fragment.WallpaperFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomePagerAdapter extends FragmentStateAdapter {
    public HomePagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new VideoFragment();
            case 1:
                return new GifFragment();
            case 2:
                return new WallpaperFragment();
            case 3:
                return new SongFragment();
        }

        // Positions outside 0 to 3 fall back to the video page, but with getItemCount at 4 the
        // pager asks only for 0 to 3.
        return new VideoFragment();
    }

    @Override
    public int getItemCount() {
        return 4;
    }
}
