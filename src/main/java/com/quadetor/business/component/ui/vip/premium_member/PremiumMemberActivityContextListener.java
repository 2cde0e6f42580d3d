/*
 * Injects a Hilt_PremiumMemberActivity the first time its context becomes available. It uses the
 * activity's generated component as the PremiumMemberActivity injector entry point.
 */
package com.quadetor.business.component.ui.vip.premium_member;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class PremiumMemberActivityContextListener implements OnContextAvailableListener {
  public final Hilt_PremiumMemberActivity activity;

  public PremiumMemberActivityContextListener(Hilt_PremiumMemberActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    Hilt_PremiumMemberActivity activity = this.activity;
    // Inject only once, the first time a context becomes available.
    if (!activity.injected) {
      // Set ahead of injection, so even if the context callback fires again for this activity, the
      // flag makes it a no-op.
      activity.injected = true;
      ((PremiumMemberActivity_GeneratedInjector) activity.generatedComponent())
          .injectPremiumMemberActivity((PremiumMemberActivity) UnsafeCasts.unsafeCast(activity));
    }
  }
}
