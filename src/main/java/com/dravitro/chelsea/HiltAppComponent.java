/*
 * Builds the app's dependency graph as a tree of components. The root holds cached providers for
 * DispatcherProvider, OkHttpClient, Retrofit and MediaApi. Each retained component builds activity
 * components, and those build fragment components and, through a view-model factory, view-model
 * components. Every child keeps references to the ancestors it was built from and reads root
 * objects straight from the root's provider fields. In the switching providers, an integer id
 * chooses which factory method get() runs, and a DoubleCheck wrapper decides whether the result is
 * made once or on every call.
 */
package com.dravitro.chelsea;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dravitro.chelsea.activity.MainActivity;
import com.dravitro.chelsea.api.MediaApi;
import com.dravitro.chelsea.di.MediaApiModule;
import com.dravitro.chelsea.di.OkHttpModule;
import com.dravitro.chelsea.di.RetrofitModule;
import com.dravitro.chelsea.di.DispatcherModule;
import com.dravitro.chelsea.fragment.FragmentFieldInjector;
import com.dravitro.chelsea.fragment.GifFragment;
import com.dravitro.chelsea.fragment.SongFragment;
import com.dravitro.chelsea.fragment.VideoFragment;
import com.dravitro.chelsea.fragment.WallpaperFragment;
import com.dravitro.chelsea.helper.DispatcherProvider;
import com.dravitro.chelsea.viewmodel.ImageViewModel;
import com.dravitro.chelsea.viewmodel.ImageViewModelKey;
import com.dravitro.chelsea.viewmodel.MusicViewModel;
import com.dravitro.chelsea.viewmodel.MusicViewModelKey;
import com.dravitro.chelsea.viewmodel.VideoViewModel;
import com.dravitro.chelsea.viewmodel.VideoViewModelKey;

import com.google.common.collect.ImmutableMap;

import okhttp3.OkHttpClient;

import java.util.Map;
import java.util.Set;

import retrofit2.Retrofit;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Created only through builder(), because the constructor is private.
 */
public final class HiltAppComponent extends ComponentBase {
  /**
   * Kept so that each ActivityCImpl can take the Application from it when it builds a view-model
   * factory.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Each of these four providers is DoubleCheck-wrapped in initialize(): the first get() builds
   * the object, and every later get() on this component returns that same instance.
   */
  private Provider<DispatcherProvider> dispatcherProviderProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<MediaApi> mediaApiProvider;

  /**
   * Self reference handed to every nested component, builder and provider so they can reach the
   * root's provider fields.
   */
  private final HiltAppComponent componentImpl = this;

  private HiltAppComponent(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // Must run inside the constructor, because the provider fields stay null until initialize()
    // assigns them.
    initialize(applicationContextModuleParam);

  }

  /**
   * Reached through SwitchingProvider id 1. It gets Retrofit through retrofitProvider, so it
   * reuses the cached Retrofit instead of building a second one.
   */
  private MediaApi provideMediaApi() {
    return MediaApiModule.provideMediaApi(retrofitProvider.get());
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // Assignment order does not matter here, because SwitchingProvider looks up its dependencies
    // through componentImpl's fields only when get() is called.
    this.dispatcherProviderProvider = DoubleCheck.provider(new SwitchingProvider<DispatcherProvider>(componentImpl, 0));
    this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(componentImpl, 3));
    this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(componentImpl, 2));
    // Example: the first mediaApiProvider.get() runs ids 1, 2 and 3 once each and caches all three
    // results. A second get() returns the cached MediaApi without calling any module.
    this.mediaApiProvider = DoubleCheck.provider(new SwitchingProvider<MediaApi>(componentImpl, 1));
  }

  /**
   * Reached through SwitchingProvider id 2. It reuses the cached OkHttpClient from
   * okHttpClientProvider.
   */
  private Retrofit provideRetrofit() {
    return RetrofitModule.provideRetrofit(okHttpClientProvider.get());
  }

  /**
   * Empty body, so no fields are set on MyApp. HiltApplicationBase still calls it before MyApp's
   * own onCreate work.
   */
  @Override
  public void injectApp(MyApp myApp) {
  }

  /**
   * Every call returns a new builder, and each of its build() calls creates a separate
   * ActivityRetainedCImpl.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(componentImpl);
  }

  /**
   * savedStateHandle() stores the handle that build() passes on. Each build() call builds a new
   * ViewModelCImpl around that handle.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final HiltAppComponent componentImpl;

    private final ActivityRetainedCImpl activityRetainedImpl;

    /**
     * Stays null until savedStateHandle() is called. While it is null, build() fails the builder
     * requirement check.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(HiltAppComponent componentImpl,
        ActivityRetainedCImpl activityRetainedImpl) {
      this.componentImpl = componentImpl;
      this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // checkNotNull throws NullPointerException on a null handle, so this field is never assigned
      // null.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelBase build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(componentImpl, activityRetainedImpl, savedStateHandle);
    }
  }

  /**
   * Fragment component holding its root, retained and activity ancestors. One is built for each
   * FragmentCBuilder.build() call.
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

    /**
     * Sets the GifFragment's field through FragmentFieldInjector and returns the same fragment
     * instance.
     */
    private GifFragment injectGifFragment(GifFragment gifFragment) {
      // The DispatcherProvider comes from the root component's provider, not from this fragment
      // component.
      FragmentFieldInjector.injectField(gifFragment, componentImpl.dispatcherProviderProvider.get());
      return gifFragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so a fragment's view models hang under the same
      // retained component as its activity's. Each call yields a new factory.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(GifFragment gifFragment) {
      // The only overload here that does any work.
      injectGifFragment(gifFragment);
    }

    /**
     * The wallpaper, song and video overloads have empty bodies and set no fields on their
     * fragments.
     */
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
   * One per ViewModelCBuilder.build() call. Its providers are not wrapped, so each get() constructs a
   * new view model.
   */
  private static final class ViewModelCImpl extends ViewModelBase {
    private final HiltAppComponent componentImpl;

    private final ActivityRetainedCImpl activityRetainedImpl;

    private final ViewModelCImpl self = this;

    /**
     * These three fields are the values that getHiltViewModelMap() places in its map.
     */
    private Provider<ImageViewModel> imageViewModelProvider;

    private Provider<MusicViewModel> musicViewModelProvider;

    private Provider<VideoViewModel> videoViewModelProvider;

    private ViewModelCImpl(HiltAppComponent componentImpl,
        ActivityRetainedCImpl activityRetainedImpl, SavedStateHandle savedStateHandleParam) {
      this.componentImpl = componentImpl;
      this.activityRetainedImpl = activityRetainedImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Every view model gets MediaApi and DispatcherProvider from the root component's providers.
     */
    private ImageViewModel imageViewModel() {
      return new ImageViewModel(componentImpl.mediaApiProvider.get(), componentImpl.dispatcherProviderProvider.get());
    }

    private MusicViewModel musicViewModel() {
      return new MusicViewModel(componentImpl.mediaApiProvider.get(), componentImpl.dispatcherProviderProvider.get());
    }

    private VideoViewModel videoViewModel() {
      return new VideoViewModel(componentImpl.mediaApiProvider.get(), componentImpl.dispatcherProviderProvider.get());
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names. The raw Provider casts let Provider<ImageViewModel>
      // and the other two fit Map<String, Provider<ViewModel>>. Each call builds a new
      // ImmutableMap, but it holds the same three provider objects.
      return ImmutableMap.of("com.dravitro.chelsea.viewmodel.ImageViewModel", ((Provider) (imageViewModelProvider)), "com.dravitro.chelsea.viewmodel.MusicViewModel", ((Provider) (musicViewModelProvider)), "com.dravitro.chelsea.viewmodel.VideoViewModel", ((Provider) (videoViewModelProvider)));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // The ids 0, 1 and 2 pick the matching case in ViewModelSwitchingProvider.get(), so a
      // changed id here needs the same change in that switch.
      this.imageViewModelProvider = new ViewModelSwitchingProvider<>(componentImpl, activityRetainedImpl, self, 0);
      this.musicViewModelProvider = new ViewModelSwitchingProvider<>(componentImpl, activityRetainedImpl, self, 1);
      this.videoViewModelProvider = new ViewModelSwitchingProvider<>(componentImpl, activityRetainedImpl, self, 2);
    }

    /**
     * Dispatches get() by id to one of ViewModelCImpl's factory methods. It keeps no instance, so
     * two get() calls give two separate view models.
     */
    private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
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
        switch (id) {
          case 0: // com.dravitro.chelsea.viewmodel.ImageViewModel 
          return (T) viewModelImpl.imageViewModel();

          case 1: // com.dravitro.chelsea.viewmodel.MusicViewModel 
          return (T) viewModelImpl.musicViewModel();

          case 2: // com.dravitro.chelsea.viewmodel.VideoViewModel 
          return (T) viewModelImpl.videoViewModel();

          // Any id other than 0, 1 or 2 throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Created once per ActivityRetainedCBuilder.build() call. It is shared by the activity components
   * that its activityComponentBuilder() builders create.
   */
  private static final class ActivityRetainedCImpl extends ActivityRetainedBase {
    private final HiltAppComponent componentImpl;

    private final ActivityRetainedCImpl self = this;

    /**
     * Raw type. After initialize() it holds a DoubleCheck-wrapped provider, so each retained
     * component creates at most one ActivityRetainedLifecycle.
     */
    private Provider provider;

    private ActivityRetainedCImpl(HiltAppComponent componentImpl) {
      this.componentImpl = componentImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider<>(componentImpl, self, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Raw provider field, so the result needs an explicit cast to ActivityRetainedLifecycle.
      return ((ActivityRetainedLifecycle) (provider.get()));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a fresh builder tied to this retained component, so every activity
      // component built from it shares this component's lifecycle provider.
      return new ActivityCBuilder(componentImpl, self);
    }

    /**
     * Activity component that creates view-model factories and fragment builders, passing its root
     * and retained ancestors down to them.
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
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a new factory from three inputs: the Application taken from the root's
        // ApplicationContextModule, the view-model key set, and a fresh ViewModelCBuilder bound to
        // this activity's retained component.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentImpl.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(componentImpl, activityRetainedImpl));
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // Passes self so that fragment components can delegate factory requests back to this
        // activity component.
        return new FragmentCBuilder(componentImpl, activityRetainedImpl, self);
      }

      /**
       * Empty body, so no fields are set on MainActivity.
       */
      @Override
      public void inject(MainActivity mainActivity) {
      }

      /**
       * One key per view model, the same three classes listed in ViewModelCImpl.getHiltViewModelMap().
       */
      public Set<String> getViewModelKeys() {
        return ImmutableSet.of(ImageViewModelKey.provide(), MusicViewModelKey.provide(),
            VideoViewModelKey.provide());
      }
    }

    /**
     * fragment() must store the fragment before build() builds the fragment component.
     */
    private static final class FragmentCBuilder implements FragmentComponentBuilder {
      private final HiltAppComponent componentImpl;

      private final ActivityRetainedCImpl activityRetainedImpl;

      private final ActivityCImpl activityCImpl;

      /**
       * Stays null until fragment() is called.
       */
      private Fragment fragment;

      private FragmentCBuilder(HiltAppComponent componentImpl,
          ActivityRetainedCImpl activityRetainedImpl, ActivityCImpl activityCImpl) {
        this.componentImpl = componentImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public FragmentCBuilder fragment(Fragment fragmentParam) {
        // A null fragment throws NullPointerException here, before build() is ever reached.
        this.fragment = Preconditions.checkNotNull(fragmentParam);
        return this;
      }

      @Override
      public FragmentBase build() {
        // Throws if fragment() was never called. Otherwise each call creates a separate
        // FragmentCImpl under the same activity component.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentCImpl(componentImpl, activityRetainedImpl, activityCImpl, fragment);
      }
    }

    /**
     * activity() must store the activity before build() builds the activity component.
     */
    private static final class ActivityCBuilder implements ActivityComponentBuilder {
      private final HiltAppComponent componentImpl;

      private final ActivityRetainedCImpl activityRetainedImpl;

      /**
       * Stays null until activity() is called.
       */
      private Activity activity;

      private ActivityCBuilder(HiltAppComponent componentImpl,
          ActivityRetainedCImpl activityRetainedImpl) {
        this.componentImpl = componentImpl;
        this.activityRetainedImpl = activityRetainedImpl;
      }

      @Override
      public ActivityCBuilder activity(Activity activityParam) {
        // A null activity throws NullPointerException here.
        this.activity = Preconditions.checkNotNull(activityParam);
        return this;
      }

      @Override
      public HiltActivityBase build() {
        // Fails if activity() was not called first. Otherwise a new ActivityCImpl shares this
        // builder's retained component.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(componentImpl, activityRetainedImpl, activity);
      }
    }
  }

  /**
   * Provider for the retained scope. Its only valid id is 0.
   */
  private static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {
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
      switch (id) {
        case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
        // Returns a new lifecycle on every call. The DoubleCheck wrapper in
        // ActivityRetainedCImpl.initialize() limits it to one per retained component.
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Takes no inputs. Each build() returns a separate retained component under the same root.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final HiltAppComponent componentImpl;

    private ActivityRetainedCBuilder(HiltAppComponent componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ActivityRetainedBase build() {
      return new ActivityRetainedCImpl(componentImpl);
    }
  }

  /**
   * Root-level provider keyed by id: 0 is DispatcherProvider, 1 is MediaApi, 2 is Retrofit and 3
   * is OkHttpClient. Each get() builds a new object, and caching comes only from the DoubleCheck
   * wrappers set in initialize().
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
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
      // provideMediaApi and provideRetrofit.
      switch (id) {
        case 0: // com.dravitro.chelsea.helper.DispatcherProvider 
        return (T) DispatcherModule.provideDispatcherProvider();

        case 1: // com.dravitro.chelsea.api.MediaApi 
        return (T) componentImpl.provideMediaApi();

        case 2: // retrofit2.Retrofit 
        return (T) componentImpl.provideRetrofit();

        case 3: // okhttp3.OkHttpClient 
        return (T) OkHttpModule.provideOkHttpClient();

        // Any id outside 0 to 3 throws AssertionError carrying that id.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Public way to create the root. The caller must set an ApplicationContextModule before calling
   * build().
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(
        ApplicationContextModule applicationContextModuleParam) {
      // A null module throws NullPointerException here instead of failing later inside a
      // component.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModuleParam);
      return this;
    }

    public ComponentBase build() {
      // Throws if applicationContextModule() was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Returned as ComponentBase, which HiltApplicationBase later casts to MyAppInjector.
      return new HiltAppComponent(applicationContextModule);
    }
  }
}
