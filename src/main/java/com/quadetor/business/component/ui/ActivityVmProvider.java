/*
 * Returns a view model for the held activity, chosen by kind: 0 gives TopUpViewModel, 1
 * DeleteAccountViewModel, 2 SeeMoreViewModel, and any other value, negative ones included,
 * TagViewModel. Each invoke calls the activity's vm method again with the matching class, passing
 * the activity both as receiver and as first argument.
 */
package com.quadetor.business.component.ui;

import com.quadetor.business.base.BaseBindingActivity;
import com.quadetor.business.component.model.DeleteAccountViewModel;
import com.quadetor.business.component.model.SeeMoreViewModel;
import com.quadetor.business.component.model.TagViewModel;
import com.quadetor.business.component.model.TopUpViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Resolves the view model of the activity selected by {@code kind}.
 */
public final class ActivityVmProvider implements Function0 {
    public final BaseBindingActivity activity;
    public final int kind;

    public ActivityVmProvider(BaseBindingActivity baseBindingActivity, int kind) {
        this.kind = kind;
        this.activity = baseBindingActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BaseBindingActivity activity = this.activity;
                // The cast only checks what vm returns; if it hands back another type, a
                // ClassCastException is thrown here.
                return (TopUpViewModel) activity.vm(activity, TopUpViewModel.class);
            case 1:
                int i = DeleteAccountActivity.DEFAULT_INT;
                BaseBindingActivity deleteAccountActivity = this.activity;
                return (DeleteAccountViewModel) deleteAccountActivity.vm(deleteAccountActivity, DeleteAccountViewModel.class);
            case 2:
                int i2 = SeeMoreActivity.DEFAULT_POSITION;
                BaseBindingActivity seeMoreActivity = this.activity;
                return (SeeMoreViewModel) seeMoreActivity.vm(seeMoreActivity, SeeMoreViewModel.class);
            // Any kind outside 0 to 2 lands here, so a wrong kind silently yields a TagViewModel
            // rather than failing.
            default:
                BaseBindingActivity tagActivity = this.activity;
                return (TagViewModel) tagActivity.vm(tagActivity, TagViewModel.class);
        }
    }
}
