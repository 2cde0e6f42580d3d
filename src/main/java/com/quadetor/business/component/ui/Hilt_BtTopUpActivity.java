/*
 * Base activity that wires BtTopUpActivity into Hilt. Its constructor registers a listener that
 * injects the activity once, and it lazily creates a single ActivityComponentManager that backs
 * generatedComponent. It routes view model creation through Hilt's activity factory. From onCreate
 * to onDestroy it holds a SavedStateHandleHolder, but only when the application hosts Hilt's
 * component manager.
 */
package com.quadetor.business.component.ui;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.quadetor.business.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Generated Hilt base class for {@link BtTopUpActivity}.
 */
public abstract class Hilt_BtTopUpActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built manager
   * to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Registers the listener that injects this activity once its context is available.
   */
  public Hilt_BtTopUpActivity() {
    // Registered in the constructor so the listener is already in place when onCreate dispatches
    // context-available callbacks.
    addOnContextAvailableListener(new Hilt_BtTopUpActivity$1(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Checks once without the lock and again under componentManagerLock, so concurrent first calls
    // build only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * Stores the SavedStateHandleHolder.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Application application = getApplication();
    // Only an application implementing GeneratedComponentManager gets a holder; otherwise
    // savedStateHandleHolder stays null, which the null check in onDestroy allows for.
    boolean isGeneratedManager = application instanceof GeneratedComponentManager;
    if (isGeneratedManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /** Set once the activity has been injected. */
  public boolean injected = false;
}
