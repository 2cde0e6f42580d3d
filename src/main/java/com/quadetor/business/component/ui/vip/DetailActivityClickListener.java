/*
 * Turns a click into one of three DetailActivity actions. The choice comes from an integer code
 * fixed at construction, so one listener class can serve several views.
 */
package com.quadetor.business.component.ui.vip;

import android.view.View;

public final class DetailActivityClickListener implements View.OnClickListener {

    public final int action;
    public final DetailActivity activity;

    public DetailActivityClickListener(DetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DetailActivity detailActivity = this.activity;
        switch (action) {
            case 0:
                detailActivity.selectPointTab(true);
                return;
            case 1:
                detailActivity.selectPointTab(false);
                return;
            // Any code other than 0 or 1, for example 2 or -1, falls through to closing the
            // activity.
            default:
                detailActivity.finish();
                return;
        }
    }
}
