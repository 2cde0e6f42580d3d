/*
 * Base class that wires Hilt injection into ShelfFragment on top of BaseBindingFragment. On first
 * attach it creates a context wrapper, lazily obtains the fragment component from
 * FragmentComponentManager and casts it to ShelfFragment_GeneratedInjector to inject the subclass
 * once. getContext, the layout inflater and the default view model factory share that component.
 */
package com.quadetor.novel.component.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.quadetor.base.base.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ShelfFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Host context wrapper. initContextWrapper creates it once, and getContext returns it from then
   * on.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  /**
   * Volatile so that an unlocked reader in componentManager only ever sees a fully built manager.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  /**
   * Stops a second injection, since the androidx onAttach(Context) also calls onAttach(Activity)
   * when an activity is the host.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  public Context getContext() {
    // Null while the fragment is detached, unless contextFixDisabled was set by an earlier
    // initContextWrapper; then the cached wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      // The flag is set first, so the onAttach(Activity) overload, which also tests it, leaves
      // injection alone.
      injected = true;
      ((ShelfFragment_GeneratedInjector) generatedComponent()).injectShelfFragment(UnsafeCasts.<ShelfFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The clone hands views inflated for this fragment a context tied to it, so they can reach its
    // component.
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Return cloned context based inflater
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  // A retained fragment must not be re-attached to a different activity.
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // Checked before initContextWrapper runs: the wrapper is null on the first attach and passes,
    // and any later attach must resolve to the same activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ShelfFragment_GeneratedInjector) generatedComponent()).injectShelfFragment(UnsafeCasts.<ShelfFragment>unsafeCast(this));
    }
  }
}
