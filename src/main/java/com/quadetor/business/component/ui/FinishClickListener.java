/*
 * Closes the stored activity on click. The kind picks a switch branch, but every branch, default
 * included, ends by calling finish() and returning, so any kind value gives the same result.
 */
package com.quadetor.business.component.ui;

import android.view.View;

import com.quadetor.business.base.BaseBindingActivity;

/**
 * Finishes the activity it was created for when the view is clicked.
 */
public final class FinishClickListener implements View.OnClickListener {
    public final BaseBindingActivity activity;
    public final int kind;

    public FinishClickListener(BaseBindingActivity baseBindingActivity, int kind) {
        this.kind = kind;
        this.activity = baseBindingActivity;
    }

    @Override
    public final void onClick(View view) {
        int i;
        BaseBindingActivity activity = this.activity;
        // Values outside 0 to 3 fall through to default and still finish the activity.
        switch (this.kind) {
            case 0:
                i = CommonDiscoverActivity.DEFAULT_KEY;
                activity.finish();
                return;
            case 1:
                i = DeleteAccountActivity.DEFAULT_INT;
                activity.finish();
                return;
            case 2:
                i = ReadingReminderActivity.DEFAULT_INT;
                activity.finish();
                return;
            case 3:
                i = SeeMoreActivity.DEFAULT_POSITION;
                activity.finish();
                return;
            default:
                activity.finish();
                return;
        }
    }
}
