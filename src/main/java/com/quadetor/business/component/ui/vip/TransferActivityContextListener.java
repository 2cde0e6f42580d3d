/*
 * Performs one-time member injection for a Hilt_TransferActivity when its context becomes
 * available. It obtains the generated component and uses it as the TransferActivity injector.
 */
package com.quadetor.business.component.ui.vip;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class TransferActivityContextListener implements OnContextAvailableListener {
  public final Hilt_TransferActivity activity;

  public TransferActivityContextListener(Hilt_TransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    Hilt_TransferActivity activity = this.activity;
    // Inject only once, the first time a context becomes available.
    if (!activity.injected) {
      // Marked before injecting. Because the flag is on the activity, a second callback from the
      // same activity finds it true and does nothing.
      activity.injected = true;
      ((TransferActivity_GeneratedInjector) activity.generatedComponent())
          .injectTransferActivity((TransferActivity) UnsafeCasts.unsafeCast(activity));
    }
  }
}
