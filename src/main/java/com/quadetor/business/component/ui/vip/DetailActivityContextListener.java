/*
 * Triggers member injection for a Hilt_DetailActivity once a context is available. It fetches the
 * activity's generated component, treats it as the DetailActivity injector entry point, and
 * injects the activity into it.
 */
package com.quadetor.business.component.ui.vip;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class DetailActivityContextListener implements OnContextAvailableListener {
  public final Hilt_DetailActivity activity;

  public DetailActivityContextListener(Hilt_DetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    Hilt_DetailActivity activity = this.activity;
    // Inject only once, the first time a context becomes available.
    if (!activity.injected) {
      // The flag is set before the inject call. It lives on the activity, not on this listener, so
      // any later callback sees it and skips.
      activity.injected = true;
      ((DetailActivity_GeneratedInjector) activity.generatedComponent())
          .injectDetailActivity((DetailActivity) UnsafeCasts.unsafeCast(activity));
    }
  }
}
