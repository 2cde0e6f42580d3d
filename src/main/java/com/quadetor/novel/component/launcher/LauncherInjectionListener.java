/*
 * Casts the activity's component to LauncherActivity_GeneratedInjector and injects the activity
 * into itself as a LauncherActivity, guarded by the activity's injectionDone flag.
 */
package com.quadetor.novel.component.launcher;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the launcher activity's dependencies the first time its context is available.
 */
class LauncherInjectionListener implements OnContextAvailableListener {
  public final Hilt_LauncherActivity activity;

  public LauncherInjectionListener(Hilt_LauncherActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (!activity.injectionDone) {
      // Set before injecting, so a repeat context callback on the same activity is a no-op.
      activity.injectionDone = true;
      ((LauncherActivity_GeneratedInjector) activity.generatedComponent()).injectLauncherActivity(UnsafeCasts.<LauncherActivity>unsafeCast(activity));
    }
  }
}
