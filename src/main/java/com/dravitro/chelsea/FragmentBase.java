package com.dravitro.chelsea;

import com.dravitro.chelsea.fragment.FragmentInjector;
import com.dravitro.chelsea.fragment.SongFragmentInjector;
import com.dravitro.chelsea.fragment.VideoFragmentInjector;
import com.dravitro.chelsea.fragment.WallpaperFragmentInjector;

import e.a.b.d.d.a;

/**
 * Extended by FragmentCImpl, which overrides inject separately for each fragment type listed here.
 */
public abstract class FragmentBase implements FragmentInjector, SongFragmentInjector, VideoFragmentInjector,
    WallpaperFragmentInjector, e.a.b.c.c_2, a.b_2, e.a.c.a {

}
