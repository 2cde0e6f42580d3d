/*
 * A Hilt base class for BookTokMainActivity. It creates the activity component lazily, injects the
 * activity's fields when its context becomes available, routes default ViewModel creation through
 * Hilt, and ties a SavedStateHandle holder to the onCreate/onDestroy lifecycle. The component
 * manager is shared by injection, by generatedComponent and by the saved-state setup.
 */
package com.quadetor.novel.component;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.quadetor.business.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BookTokMainActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * It is volatile so the double-checked locking in componentManager publishes a fully built
   * manager to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards against injecting twice if the context-available callback fires again.
   */
  public boolean injected = false;

  public Hilt_BookTokMainActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener is registered in the constructor, so injection happens during super.onCreate.
    // Subclass fields are therefore filled before the rest of onCreate runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        if (!injected) {
          injected = true;
          ((BookTokMainActivity_GeneratedInjector) generatedComponent())
              .injectBookTokMainActivity(UnsafeCasts.<BookTokMainActivity>unsafeCast(Hilt_BookTokMainActivity.this));
        }
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that Hilt-annotated ViewModels are built by Hilt and all
    // others fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Ensure that the SavedStateHandle is created in this ViewModelProvider.
    Application application = getApplication();
        // The saved-state holder is only set up when the application is a Hilt application.
        // Otherwise the holder stays null.
        boolean isHiltApplication = application instanceof GeneratedComponentManager;
        if (isHiltApplication) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          // Extras are only set when the holder is still invalid, so an existing valid holder
          // keeps its state.
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // This null check covers the non-Hilt application case, where onCreate never assigned the
    // holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the first read skips the lock once the manager exists, and the
    // second read inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }
}
