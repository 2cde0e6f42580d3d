/*
 * Base class for ErrorCorrectionChapterDialog that connects it to Hilt's fragment component. On
 * attach it builds a context wrapper, lazily creates the FragmentComponentManager, and injects the
 * dialog once through ErrorCorrectionChapterDialog_GeneratedInjector, with the injected flag as
 * the guard. getContext and the layout inflater both hand out component-bound contexts, so code in
 * the dialog sees the wrapper instead of the raw context.
 */
package com.quadetor.business.component.dialog.read.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.quadetor.base.base.vb_dialog.BaseDialogFragmentVB;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ErrorCorrectionChapterDialog<VB extends ViewBinding> extends BaseDialogFragmentVB<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Read from FragmentGetContextFix only when the wrapper is first built; until then it stays
   * false, so getContext returns null before attach.
   */
  public boolean fragmentGetContextFixDisabled;

  /**
   * Volatile so the unlocked null check in componentManager sees a fully constructed instance.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads check and set this flag, so injection runs once even when both are
   * called.
   */
  public boolean injected = false;

  public final void initContextWrapper() {
    // Builds the wrapper only once; later calls keep the first wrapper and the flag value read
    // with it.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* hilt_component = */ this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the flag false, a detached fragment reports no context; with it true, the cached
    // wrapper is returned even after detach.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ErrorCorrectionChapterDialog_GeneratedInjector) generatedComponent())
          .injectErrorCorrectionChapterDialog(UnsafeCasts.<ErrorCorrectionChapterDialog>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater get a context tied to this fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a wrapper already exists for a different activity, which happens if the same
    // fragment instance is attached to a new activity.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ErrorCorrectionChapterDialog_GeneratedInjector) generatedComponent())
          .injectErrorCorrectionChapterDialog(UnsafeCasts.<ErrorCorrectionChapterDialog>unsafeCast(this));
    }
  }
}
