/*
 * A Hilt base class for GiftActivity built on AppCompatActivity. It lazily creates the activity
 * component, injects the activity once its context is available, lets Hilt supply the default
 * ViewModel factory, and sets up and clears a SavedStateHandle holder across onCreate and
 * onDestroy. Unlike the main activity's base, onCreate and onDestroy here are not final, so
 * subclasses may override them as long as they call super.
 */
package com.quadetor.novel.component;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GiftActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set before injecting, so a repeated context callback skips injection.
   */
  public boolean injected = false;

  public Hilt_GiftActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Added in the constructor, before any lifecycle call, so injection runs inside
    // super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        if (!injected) {
          injected = true;
          ((GiftActivity_GeneratedInjector) generatedComponent())
              .injectGiftActivity(UnsafeCasts.<GiftActivity>unsafeCast(Hilt_GiftActivity.this));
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Ensure that the SavedStateHandle is created in this ViewModelProvider.
    Application application = getApplication();
        boolean isHiltApplication = application instanceof GeneratedComponentManager;
        if (isHiltApplication) {
          // Only reached in a Hilt application, because the component manager's holder belongs to
          // the Hilt component.
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stays null when the application is not a Hilt application, so clear is skipped.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public final ActivityComponentManager componentManager() {
    // The lock is taken only while the manager is still null. Later calls return the cached
    // instance without locking.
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
