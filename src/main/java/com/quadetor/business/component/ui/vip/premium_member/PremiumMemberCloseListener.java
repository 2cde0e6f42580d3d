/*
 * Click listener that finishes the PremiumMemberActivity it was constructed with, whatever view
 * was clicked.
 */
package com.quadetor.business.component.ui.vip.premium_member;

import android.view.View;

public final class PremiumMemberCloseListener implements View.OnClickListener {

    public final PremiumMemberActivity activity;

    public PremiumMemberCloseListener(PremiumMemberActivity premiumMemberActivity) {
        this.activity = premiumMemberActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
