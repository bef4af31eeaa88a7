package com.dravitro.chelsea.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.u0;

import c.z.a;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import e.a.c.b_2;
import e.a.c.c_2;
import e.a.c.d_2;

/**
 * Hilt base class for {@link GifFragment}: wraps the context and injects on attach.
 */
public abstract class HiltViewBindingFragment<VB extends a> extends ViewBindingFragment<VB> implements b_2 {
  /**
   * Built once, on first attach or first v() call, and reused after that.
   */
  private ContextWrapper contextWrapper;
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Makes injection happen once even though both attach callbacks call injectIfNeeded.
   */
  private boolean injected = false;

  private  void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.b(super.v(), this);
    }
  }

  @Override
  public LayoutInflater F0(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.F0(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.c(baseLayoutInflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Double-checked locking. The field is volatile, so a thread that skips the lock sees a
      // fully built manager.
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
    if (!injected) {
      // Set before the injection call, so a later call never injects again, even if this one
      // throws.
      injected = true;
      ((FragmentInjector) d()).injectFragment((GifFragment) d_2.a(this));
    }
  }

  @Override
  public final Object d() {
    return getComponentManager().d();
  }

  @Override
  public u0.b_2 g() {
    return e.a.b.d.d.a.b(this, super.g());
  }

  @Override
  public void s0(Activity activity) {
    super.s0(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes on first attach, when no wrapper exists yet. Later it requires the existing wrapper
    // to resolve to this same activity.
    c_2.c(
        contextWrapper == null || FragmentComponentManager.e(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void t0(Context context) {
    super.t0(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public Context v() {
    // Returns null only when neither a base context nor a wrapper exists. Otherwise the wrapper is
    // built lazily.
    if (super.v() == null && contextWrapper == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

}
