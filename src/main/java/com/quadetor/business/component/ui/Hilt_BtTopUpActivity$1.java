/*
 * Injects the Hilt_BtTopUpActivity it holds when that activity's context becomes available: the
 * first call sets injected and passes the activity, cast unchecked to BtTopUpActivity, to the
 * component's BtTopUpActivity_GeneratedInjector, and later calls do nothing.
 */
package com.quadetor.business.component.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_BtTopUpActivity$1 implements OnContextAvailableListener {

    public final Hilt_BtTopUpActivity activity;

    public Hilt_BtTopUpActivity$1(Hilt_BtTopUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_BtTopUpActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((BtTopUpActivity_GeneratedInjector) activity.generatedComponent())
                    .injectBtTopUpActivity(UnsafeCasts.<BtTopUpActivity>unsafeCast(activity));
        }
    }
}
