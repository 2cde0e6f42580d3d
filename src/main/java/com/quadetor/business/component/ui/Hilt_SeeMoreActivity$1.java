/*
 * Injects the Hilt_SeeMoreActivity it holds when its context becomes available: the first call
 * sets injected and passes the activity, cast unchecked, to SeeMoreActivity_GeneratedInjector, and
 * any later call returns without injecting.
 */
package com.quadetor.business.component.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_SeeMoreActivity$1 implements OnContextAvailableListener {

    public final Hilt_SeeMoreActivity activity;

    public Hilt_SeeMoreActivity$1(Hilt_SeeMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_SeeMoreActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((SeeMoreActivity_GeneratedInjector) activity.generatedComponent())
                    .injectSeeMoreActivity(UnsafeCasts.<SeeMoreActivity>unsafeCast(activity));
        }
    }
}
