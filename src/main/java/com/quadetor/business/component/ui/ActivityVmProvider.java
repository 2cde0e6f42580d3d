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

    /**
     * kind must match the activity passed in, because the view model is looked up with that
     * activity as its owner.
     */
    public ActivityVmProvider(BaseBindingActivity baseBindingActivity, int kind) {
        this.kind = kind;
        this.activity = baseBindingActivity;
    }

    @Override
    public final Object invoke() {
        // 0 gives TopUpViewModel, 1 gives DeleteAccountViewModel, 2 gives SeeMoreViewModel, and
        // any other value gives TagViewModel.
        switch (this.kind) {
            case 0:
                BaseBindingActivity activity = this.activity;
                return (TopUpViewModel) activity.vm(activity, TopUpViewModel.class);
            case 1:
                int i = DeleteAccountActivity.DEFAULT_INT;
                BaseBindingActivity activity2 = this.activity;
                return (DeleteAccountViewModel) activity2.vm(activity2, DeleteAccountViewModel.class);
            case 2:
                int i2 = SeeMoreActivity.DEFAULT_POSITION;
                BaseBindingActivity activity3 = this.activity;
                return (SeeMoreViewModel) activity3.vm(activity3, SeeMoreViewModel.class);
            default:
                BaseBindingActivity activity4 = this.activity;
                return (TagViewModel) activity4.vm(activity4, TagViewModel.class);
        }
    }
}
