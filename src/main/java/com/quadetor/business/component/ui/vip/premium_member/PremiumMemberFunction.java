/*
 * A Kotlin no-argument function whose result depends on the action code. 0 returns the
 * PremiumMemberViewModel obtained through the activity's vm helper. Any other code calls
 * selectPointTab(true) and returns Unit.
 */
package com.quadetor.business.component.ui.vip.premium_member;

import com.quadetor.business.component.model.PremiumMemberViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PremiumMemberFunction implements Function0 {

    public final int action;
    public final PremiumMemberActivity activity;

    public PremiumMemberFunction(PremiumMemberActivity premiumMemberActivity, int action) {
        this.action = action;
        this.activity = premiumMemberActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PremiumMemberActivity premiumMemberActivity = this.activity;
        switch (action) {
            case 0:
                // Each invoke calls vm again; nothing is cached here.
                return premiumMemberActivity.vm(premiumMemberActivity, PremiumMemberViewModel.class);
            default:
                premiumMemberActivity.selectPointTab(true);
                // Returns Unit because Function0 must yield an object even when called only for
                // its effect.
                return Unit.INSTANCE;
        }
    }
}
