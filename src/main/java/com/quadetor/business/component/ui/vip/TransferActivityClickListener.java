/*
 * Handles a TransferActivity click using an action code fixed at construction. 0 closes the
 * activity. Any other value opens DetailActivity from it, passing the label "From Transfer".
 */
package com.quadetor.business.component.ui.vip;

import android.app.Activity;
import android.view.View;

public final class TransferActivityClickListener implements View.OnClickListener {

    public final int action;
    public final TransferActivity activity;

    public TransferActivityClickListener(TransferActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Typed as Activity, which is enough for finish and is the type handed to the launch
        // helper.
        Activity transferActivity = this.activity;
        switch (action) {
            case 0:
                transferActivity.finish();
                return;
            default:
                DetailActivity.Companion.launchDetailActivity(transferActivity, "From Transfer");
                return;
        }
    }
}
