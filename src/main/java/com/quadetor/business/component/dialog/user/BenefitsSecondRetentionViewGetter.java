/*
 * Function0 that returns a TextView from a BenefitsSecondRetentionDialog.Builder, chosen by an
 * index fixed at construction.
 */
package com.quadetor.business.component.dialog.user;

import android.widget.TextView;

import com.quadetor.business.R;

import kotlin.jvm.functions.Function0;

// Lazily looks up one of the dialog's views, selected by viewIndex.
public final class BenefitsSecondRetentionViewGetter implements Function0 {
    public final int viewIndex;
    public final BenefitsSecondRetentionDialog.Builder builder;

    public BenefitsSecondRetentionViewGetter(BenefitsSecondRetentionDialog.Builder builder, int viewIndex) {
        this.viewIndex = viewIndex;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        // Index 0 yields tv_free_read_pass; every other value, negatives included, falls through
        // to tv_release_the_gift. The lookup is repeated on each invoke.
        switch (this.viewIndex) {
            case 0:
                return (TextView) this.builder.findViewById(R.id.tv_free_read_pass);
            default:
                return (TextView) this.builder.findViewById(R.id.tv_release_the_gift);
        }
    }
}
