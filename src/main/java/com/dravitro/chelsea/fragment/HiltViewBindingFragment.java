/*
 * Serves as the Hilt base for GifFragment, generic over its view binding type. On first attach it
 * wraps the host context, lazily builds the component manager, and has the component inject the
 * fragment's fields once. The wrapped context is returned by getContext() and used by the layout
 * inflater. The view-model factory is replaced so Hilt can supply view models.
 */
package com.dravitro.chelsea.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class for {@link GifFragment}: wraps the context and injects on attach.
 */
public abstract class HiltViewBindingFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Built once, on first attach or first getContext() call, and reused after that.
   */
  private ContextWrapper contextWrapper;
  /**
   * Volatile because getComponentManager() reads it outside the lock. A non-null read therefore
   * sees a complete manager, and the lock keeps creation to a single instance.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set first inside injectIfNeeded, so repeated attach callbacks inject only once.
   */
  private boolean injected = false;

  private  void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater's context is wrapped so views inflated here can reach this fragment's
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    // Injection casts to GifFragment whatever VB is. A subclass that is not a GifFragment fails on
    // attach with ClassCastException.
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectFragment((GifFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Throws IllegalStateException if a wrapper already exists and belongs to another activity
    // than this one. A first attach always passes.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    // The Context overload can call the Activity overload through super, so injectIfNeeded may run
    // twice here, and only the first call injects.
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // Returns null only while nothing is attached and no wrapper exists. A detached fragment still
    // returns its earlier wrapper.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

}
