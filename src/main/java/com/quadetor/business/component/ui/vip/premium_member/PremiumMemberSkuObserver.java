package com.quadetor.business.component.ui.vip.premium_member;

import androidx.lifecycle.Observer;

import com.quadetor.business.keepdata.pay.Sku;

/**
 * Action 0 hands the emitted Sku to the activity as the selected one. Any other action
 * starts coupon payment with it directly.
 */
public final class PremiumMemberSkuObserver implements Observer {

    public final int action;
    public final PremiumMemberActivity activity;

    public PremiumMemberSkuObserver(PremiumMemberActivity premiumMemberActivity, int action) {
        this.action = action;
        this.activity = premiumMemberActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        PremiumMemberActivity premiumMemberActivity = this.activity;
        int i = this.action;
        // The cast happens before the switch, so both actions require a Sku. A null value passes
        // the cast.
        Sku sku = (Sku) value;
        switch (i) {
            case 0:
                premiumMemberActivity.updateSelectedSku(sku);
                return;
            default:
                premiumMemberActivity.startPayWithCoupon(sku);
                return;
        }
    }
}
