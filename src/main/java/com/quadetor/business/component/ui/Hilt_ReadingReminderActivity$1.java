/*
 * Injects the Hilt_ReadingReminderActivity it holds once the activity's context is available,
 * casting the component to ReadingReminderActivity_GeneratedInjector and the activity, unchecked,
 * to ReadingReminderActivity.
 */
package com.quadetor.business.component.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_ReadingReminderActivity$1 implements OnContextAvailableListener {

    public final Hilt_ReadingReminderActivity activity;

    public Hilt_ReadingReminderActivity$1(Hilt_ReadingReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_ReadingReminderActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before injecting, so a repeated callback on the same instance leaves
            // already injected fields alone.
            activity.injected = true;
            ((ReadingReminderActivity_GeneratedInjector) activity.generatedComponent())
                    .injectReadingReminderActivity(UnsafeCasts.<ReadingReminderActivity>unsafeCast(activity));
        }
    }
}
