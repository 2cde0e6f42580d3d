/*
 * A click listener that closes the activity it was given, choosing the activity type to cast to
 * from the action code.
 */
package com.quadetor.novel.component;

import android.view.View;

import com.quadetor.business.base.BaseBindingActivity;

public final class FinishActivityClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        // Action 0 requires the activity to be a ProtocolActivity, and any other value requires a
        // SettingActivity. If the wrong pair is passed, the cast throws at click time.
        switch (action) {
            case 0 -> ((ProtocolActivity) activity).finish();
            default -> ((SettingActivity) activity).finish();
        }
    }

    public FinishActivityClickListener(BaseBindingActivity<?> activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final int action;
    public final BaseBindingActivity<?> activity;
}
