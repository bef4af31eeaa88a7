package com.dravitro.chelsea;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.o0;
import androidx.lifecycle.r0;

import com.dravitro.chelsea.activity.MainActivity;
import com.dravitro.chelsea.api.MediaApi;
import com.dravitro.chelsea.di.MediaApiModule;
import com.dravitro.chelsea.di.OkHttpModule;
import com.dravitro.chelsea.di.RetrofitModule;
import com.dravitro.chelsea.di.StateFlowHolderModule;
import com.dravitro.chelsea.fragment.FragmentFieldInjector;
import com.dravitro.chelsea.fragment.GifFragment;
import com.dravitro.chelsea.fragment.SongFragment;
import com.dravitro.chelsea.fragment.VideoFragment;
import com.dravitro.chelsea.fragment.WallpaperFragment;
import com.dravitro.chelsea.helper.StateFlowHolder;
import com.dravitro.chelsea.viewmodel.ImageViewModel;
import com.dravitro.chelsea.viewmodel.ImageViewModelKey;
import com.dravitro.chelsea.viewmodel.MusicViewModel;
import com.dravitro.chelsea.viewmodel.MusicViewModelKey;
import com.dravitro.chelsea.viewmodel.VideoViewModel;
import com.dravitro.chelsea.viewmodel.VideoViewModelKey;

import d.b.c.b.m0;

import i.z;

import java.util.Map;
import java.util.Set;

import l.u;

/**
 * Root component. It holds the application-wide providers that every activity, fragment and view
 * model component reaches through componentImpl.
 */
public final class HiltAppComponent extends ComponentBase {
  private final e.a.b.d.e.a applicationContextModule;

  private g.a.a<StateFlowHolder> repositoryProvider;

  private g.a.a<z> okHttpClientProvider;

  private g.a.a<u> retrofitProvider;

  private g.a.a<MediaApi> databaseProvider;

  private final HiltAppComponent componentImpl = this;

  private HiltAppComponent(e.a.b.d.e.a applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);

  }

  /**
   * Builds MediaApi from the Retrofit instance, so asking for MediaApi also builds Retrofit and,
   * through it, the OkHttp client.
   */
  private MediaApi provideDatabase() {
    return MediaApiModule.provideMediaApi(retrofitProvider.get());
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final e.a.b.d.e.a applicationContextModuleParam) {
    // Each id must match a case in SwitchingProvider.get. An id with no case throws AssertionError
    // only on the first get().
    this.repositoryProvider = e.b.a.a(new SwitchingProvider<StateFlowHolder>(componentImpl, 0));
    this.okHttpClientProvider = e.b.a.a(new SwitchingProvider<z>(componentImpl, 3));
    this.retrofitProvider = e.b.a.a(new SwitchingProvider<u>(componentImpl, 2));
    this.databaseProvider = e.b.a.a(new SwitchingProvider<MediaApi>(componentImpl, 1));
  }

  /**
   * Pulls the client from okHttpClientProvider, so that field must be assigned before any get()
   * reaches here.
   */
  private u provideRetrofit() {
    return RetrofitModule.provideRetrofit(okHttpClientProvider.get());
  }

  /**
   * Nothing is injected into MyApp. The method exists because ComponentBase implements
   * MyAppInjector.
   */
  @Override
  public void injectApp(MyApp myApp) {
  }

  /**
   * Every call returns a new builder, and each of its a() calls creates a separate
   * ActivityRetainedCImpl.
   */
  @Override
  public e.a.b.d.c.b_2 b() {
    return new ActivityRetainedCBuilder(componentImpl);
  }

  /**
   * b() stores the handle that a() passes on. Each a() call builds a new ViewModelCImpl around
   * that handle.
   */
  private static final class ViewModelCBuilder implements e.a.b.d.c.d_2 {
    private final HiltAppComponent componentImpl;

    private final ActivityRetainedCImpl activityRetainedImpl;

    private o0 savedStateHandle;

    private ViewModelCBuilder(HiltAppComponent componentImpl,
        ActivityRetainedCImpl activityRetainedImpl) {
      this.componentImpl = componentImpl;
      this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ViewModelCBuilder b(o0 handle) {
      this.savedStateHandle = e.b.b_2.b(handle);
      return this;
    }

    @Override
    public ViewModelBase a() {
      e.b.b_2.a(savedStateHandle, o0.class);
      return new ViewModelCImpl(componentImpl, activityRetainedImpl, savedStateHandle);
    }
  }

  /**
   * fragmentParam is not kept. Only GifFragment receives a field; the other inject methods leave
   * their fragment untouched.
   */
  private static final class FragmentCImpl extends FragmentBase {
    private final HiltAppComponent componentImpl;

    private final ActivityRetainedCImpl activityRetainedImpl;

    private final ActivityRetainedCImpl.ActivityCImpl activityCImpl;

    private final FragmentCImpl self = this;

    private FragmentCImpl(HiltAppComponent componentImpl,
        ActivityRetainedCImpl activityRetainedImpl, ActivityRetainedCImpl.ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.componentImpl = componentImpl;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityCImpl = activityCImpl;


    }

    private GifFragment injectGifFragment(GifFragment gifFragment) {
      // The StateFlowHolder comes from the root component's provider, not from this fragment
      // component.
      FragmentFieldInjector.injectStateFlowHolder(gifFragment, componentImpl.repositoryProvider.get());
      return gifFragment;
    }

    /**
     * Uses the owning activity's result, so fragments share their activity's view model setup.
     */
    @Override
    public e.a.b.d.d.a.c_2 a() {
      return activityCImpl.a();
    }

    @Override
    public void inject(GifFragment gifFragment) {
      injectGifFragment(gifFragment);
    }

    @Override
    public void inject(WallpaperFragment wallpaperFragment) {
    }

    @Override
    public void inject(SongFragment songFragment) {
    }

    @Override
    public void inject(VideoFragment videoFragment) {
    }
  }

  /**
   * One per ViewModelCBuilder.a() call. Its providers are not wrapped, so each get() constructs a
   * new view model.
   */
  private static final class ViewModelCImpl extends ViewModelBase {
    private final HiltAppComponent componentImpl;

    private final ActivityRetainedCImpl activityRetainedImpl;

    private final ViewModelCImpl self = this;

    private g.a.a<ImageViewModel> imageViewModelProvider;

    private g.a.a<MusicViewModel> musicViewModelProvider;

    private g.a.a<VideoViewModel> videoViewModelProvider;

    private ViewModelCImpl(HiltAppComponent componentImpl,
        ActivityRetainedCImpl activityRetainedImpl, o0 savedStateHandleParam) {
      this.componentImpl = componentImpl;
      this.activityRetainedImpl = activityRetainedImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Every view model gets MediaApi and StateFlowHolder from the root component's providers.
     */
    private ImageViewModel imageViewModel() {
      return new ImageViewModel(componentImpl.databaseProvider.get(), componentImpl.repositoryProvider.get());
    }

    private MusicViewModel musicViewModel() {
      return new MusicViewModel(componentImpl.databaseProvider.get(), componentImpl.repositoryProvider.get());
    }

    private VideoViewModel videoViewModel() {
      return new VideoViewModel(componentImpl.databaseProvider.get(), componentImpl.repositoryProvider.get());
    }

    /**
     * Keys are fully qualified class names. Each maps to the provider whose id builds that exact
     * class, so renaming a view model means updating both.
     */
    @Override
    public Map<String, g.a.a<r0>> a() {
      return m0.o("com.dravitro.chelsea.viewmodel.ImageViewModel", ((g.a.a) (imageViewModelProvider)), "com.dravitro.chelsea.viewmodel.MusicViewModel", ((g.a.a) (musicViewModelProvider)), "com.dravitro.chelsea.viewmodel.VideoViewModel", ((g.a.a) (videoViewModelProvider)));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final o0 savedStateHandleParam) {
      // Ids 0 to 2 must match the cases in ViewModelSwitchingProvider.get. Reordering them would
      // hand out the wrong view model type.
      this.imageViewModelProvider = new ViewModelSwitchingProvider<>(componentImpl, activityRetainedImpl, self, 0);
      this.musicViewModelProvider = new ViewModelSwitchingProvider<>(componentImpl, activityRetainedImpl, self, 1);
      this.videoViewModelProvider = new ViewModelSwitchingProvider<>(componentImpl, activityRetainedImpl, self, 2);
    }

    private static final class ViewModelSwitchingProvider<T> implements g.a.a<T> {
      private final HiltAppComponent componentImpl;

      private final ActivityRetainedCImpl activityRetainedImpl;

      private final ViewModelCImpl viewModelImpl;

      private final int id;

      ViewModelSwitchingProvider(HiltAppComponent componentImpl,
          ActivityRetainedCImpl activityRetainedImpl, ViewModelCImpl viewModelImpl, int id) {
        this.componentImpl = componentImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.viewModelImpl = viewModelImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The unchecked cast holds only while each id is paired with a provider field of the
        // matching type.
        switch (id) {
          case 0: // com.dravitro.chelsea.viewmodel.ImageViewModel 
          return (T) viewModelImpl.imageViewModel();

          case 1: // com.dravitro.chelsea.viewmodel.MusicViewModel 
          return (T) viewModelImpl.musicViewModel();

          case 2: // com.dravitro.chelsea.viewmodel.VideoViewModel 
          return (T) viewModelImpl.videoViewModel();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Created once per ActivityRetainedCBuilder.a() call. It is shared by the activity components
   * that its b() builders create.
   */
  private static final class ActivityRetainedCImpl extends ActivityRetainedBase {
    private final HiltAppComponent componentImpl;

    private final ActivityRetainedCImpl self = this;

    private g.a.a provider;

    private ActivityRetainedCImpl(HiltAppComponent componentImpl) {
      this.componentImpl = componentImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Id 0 is the only case ActivityRetainedSwitchingProvider.get handles.
      this.provider = e.b.a.a(new ActivityRetainedSwitchingProvider<>(componentImpl, self, 0));
    }

    @Override
    public e.a.b.a a() {
      // Raw provider field, so the result needs an explicit cast to e.a.b.a.
      return ((e.a.b.a) (provider.get()));
    }

    @Override
    public e.a.b.d.c.a b() {
      return new ActivityCBuilder(componentImpl, self);
    }

    /**
     * activityParam is not stored, and injecting MainActivity sets nothing.
     */
    private static final class ActivityCImpl extends HiltActivityBase {
      private final HiltAppComponent componentImpl;

      private final ActivityRetainedCImpl activityRetainedImpl;

      private final ActivityCImpl self = this;

      private ActivityCImpl(HiltAppComponent componentImpl,
          ActivityRetainedCImpl activityRetainedImpl, Activity activityParam) {
        this.componentImpl = componentImpl;
        this.activityRetainedImpl = activityRetainedImpl;


      }

      @Override
      public e.a.b.d.d.a.c_2 a() {
        // Every call creates a fresh ViewModelCBuilder bound to this activity's retained
        // component, together with the keys from getViewModelKeys.
        return e.a.b.d.d.b_2.a(e.a.b.d.e.b_2.a(componentImpl.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(componentImpl, activityRetainedImpl));
      }

      @Override
      public e.a.b.d.c.c_2 c() {
        return new FragmentCBuilder(componentImpl, activityRetainedImpl, self);
      }

      @Override
      public void inject(MainActivity mainActivity) {
      }

      /**
       * One key per view model, the same three classes listed in ViewModelCImpl.a().
       */
      public Set<String> getViewModelKeys() {
        return d.b.c.b.r0.A(ImageViewModelKey.provide(), MusicViewModelKey.provide(),
            VideoViewModelKey.provide());
      }
    }

    /**
     * b() must store the fragment before a() builds the fragment component.
     */
    private static final class FragmentCBuilder implements e.a.b.d.c.c_2 {
      private final HiltAppComponent componentImpl;

      private final ActivityRetainedCImpl activityRetainedImpl;

      private final ActivityCImpl activityCImpl;

      private Fragment fragment;

      private FragmentCBuilder(HiltAppComponent componentImpl,
          ActivityRetainedCImpl activityRetainedImpl, ActivityCImpl activityCImpl) {
        this.componentImpl = componentImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public FragmentCBuilder b(Fragment fragmentParam) {
        this.fragment = e.b.b_2.b(fragmentParam);
        return this;
      }

      @Override
      public FragmentBase a() {
        e.b.b_2.a(fragment, Fragment.class);
        return new FragmentCImpl(componentImpl, activityRetainedImpl, activityCImpl, fragment);
      }
    }

    /**
     * b() must store the activity before a() builds the activity component.
     */
    private static final class ActivityCBuilder implements e.a.b.d.c.a {
      private final HiltAppComponent componentImpl;

      private final ActivityRetainedCImpl activityRetainedImpl;

      private Activity activity;

      private ActivityCBuilder(HiltAppComponent componentImpl,
          ActivityRetainedCImpl activityRetainedImpl) {
        this.componentImpl = componentImpl;
        this.activityRetainedImpl = activityRetainedImpl;
      }

      @Override
      public ActivityCBuilder b(Activity activityParam) {
        this.activity = e.b.b_2.b(activityParam);
        return this;
      }

      @Override
      public HiltActivityBase a() {
        e.b.b_2.a(activity, Activity.class);
        return new ActivityCImpl(componentImpl, activityRetainedImpl, activity);
      }
    }
  }

  private static final class ActivityRetainedSwitchingProvider<T> implements g.a.a<T> {
    private final HiltAppComponent componentImpl;

    private final ActivityRetainedCImpl activityRetainedImpl;

    private final int id;

    ActivityRetainedSwitchingProvider(HiltAppComponent componentImpl,
        ActivityRetainedCImpl activityRetainedImpl, int id) {
      this.componentImpl = componentImpl;
      this.activityRetainedImpl = activityRetainedImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // An unknown id fails with AssertionError instead of returning null.
      switch (id) {
        case 0: // e.a.b.a 
        return (T) dagger.hilt.android.internal.managers.c_2.a();

        default: throw new AssertionError(id);
      }
    }
  }

  private static final class ActivityRetainedCBuilder implements e.a.b.d.c.b_2 {
    private final HiltAppComponent componentImpl;

    private ActivityRetainedCBuilder(HiltAppComponent componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ActivityRetainedBase a() {
      return new ActivityRetainedCImpl(componentImpl);
    }
  }

  /**
   * Handles ids 0 to 3. Ids 1 and 2 call back into componentImpl, which reads other providers at
   * get() time.
   */
  private static final class SwitchingProvider<T> implements g.a.a<T> {
    private final HiltAppComponent componentImpl;

    private final int id;

    SwitchingProvider(HiltAppComponent componentImpl, int id) {
      this.componentImpl = componentImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // The id decides the returned type. Case 1 leads to case 2, which leads to case 3 through
      // provideDatabase and provideRetrofit.
      switch (id) {
        case 0: // com.dravitro.chelsea.helper.StateFlowHolder 
        return (T) StateFlowHolderModule.provideStateFlowHolder();

        case 1: // com.dravitro.chelsea.api.MediaApi 
        return (T) componentImpl.provideDatabase();

        case 2: // l.u 
        return (T) componentImpl.provideRetrofit();

        case 3: // i.z 
        return (T) OkHttpModule.provideOkHttpClient();

        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Each build() returns a new HiltAppComponent holding the module passed to
   * applicationContextModule().
   */
  public static final class Builder {
    private e.a.b.d.e.a applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(
        e.a.b.d.e.a applicationContextModuleParam) {
      this.applicationContextModule = e.b.b_2.b(applicationContextModuleParam);
      return this;
    }

    public ComponentBase build() {
      e.b.b_2.a(applicationContextModule, e.a.b.d.e.a.class);
      return new HiltAppComponent(applicationContextModule);
    }
  }
}
