/*
 * Base class for the application that creates the root injection component on first request and
 * injects the application once at startup. The manager calls the supplier when
 * generatedComponent() is first asked for, and onCreate makes that request before Application's
 * own onCreate runs.
 */
package com.quadetor.novel;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BookTokApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * The supplier builds the root component around this application as its context; the manager
   * calls it on first use and keeps the result.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
              @Override
              public Object get() {
                return DaggerBookTokApplication_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_BookTokApplication.this))
                    .build();
              }
            }
      );

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @CallSuper
  @Override
  public void onCreate() {
    // The flag keeps injection to at most once. The cast holds only when this object is a
    // BookTokApplication.
    if (!injected) {
        injected = true;
        ((BookTokApplication_GeneratedInjector) generatedComponent()).injectBookTokApplication(UnsafeCasts.<BookTokApplication>unsafeCast(this));
    }
    super.onCreate();
  }
}
