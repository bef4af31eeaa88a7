/*
 * Fragment component base that FragmentCImpl extends. Each injectXFragment method from the four
 * injector interfaces forwards to the matching abstract inject overload, and the compiler picks
 * that overload by the parameter's declared type. Adding a fragment type therefore needs a new
 * abstract inject overload here, a forwarding method, and an implementation in FragmentCImpl.
 */
package com.dravitro.chelsea;

import com.dravitro.chelsea.fragment.FragmentInjector;
import com.dravitro.chelsea.fragment.SongFragmentInjector;
import com.dravitro.chelsea.fragment.VideoFragmentInjector;
import com.dravitro.chelsea.fragment.WallpaperFragmentInjector;
import com.dravitro.chelsea.fragment.GifFragment;
import com.dravitro.chelsea.fragment.SongFragment;
import com.dravitro.chelsea.fragment.VideoFragment;
import com.dravitro.chelsea.fragment.WallpaperFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class FragmentBase implements FragmentInjector, SongFragmentInjector, VideoFragmentInjector,
    WallpaperFragmentInjector, dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {

  /**
   * The concrete component supplies these four overloads. In FragmentCImpl only the GifFragment
   * overload sets any field.
   */
  public abstract void inject(GifFragment gifFragment);

  public abstract void inject(WallpaperFragment wallpaperFragment);

  public abstract void inject(SongFragment songFragment);

  public abstract void inject(VideoFragment videoFragment);

  /**
   * Each forwarding method passes a typed argument, so the call resolves to the same-typed
   * overload above and never recurses.
   */
  @Override
  public void injectFragment(GifFragment gifFragment) {
    inject(gifFragment);
  }

  @Override
  public void injectWallpaperFragment(WallpaperFragment wallpaperFragment) {
    inject(wallpaperFragment);
  }

  @Override
  public void injectSongFragment(SongFragment songFragment) {
    inject(songFragment);
  }

  @Override
  public void injectVideoFragment(VideoFragment videoFragment) {
    inject(videoFragment);
  }
}
