/*
 * Function0 that fetches one view from a NewUserBenefitsDialog.Builder, selected by an index fixed
 * at construction.
 */
package com.quadetor.business.component.dialog.user;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.quadetor.business.R;

import kotlin.jvm.functions.Function0;

// Lazily looks up one of the dialog's views, selected by viewIndex.
public final class NewUserBenefitsViewGetter implements Function0 {
    public final int viewIndex;
    public final NewUserBenefitsDialog.Builder builder;

    public NewUserBenefitsViewGetter(NewUserBenefitsDialog.Builder builder, int viewIndex) {
        this.viewIndex = viewIndex;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 3 map to img_close, dialog_bg_light, tv_claim_read and tv_monetary_reward;
        // any other value returns the lav_finger_anim LottieAnimationView. Each invoke repeats the
        // findViewById lookup, so any caching is up to the caller.
        switch (this.viewIndex) {
            case 0:
                return (ImageView) this.builder.findViewById(R.id.img_close);
            case 1:
                return (ImageView) this.builder.findViewById(R.id.dialog_bg_light);
            case 2:
                return (TextView) this.builder.findViewById(R.id.tv_claim_read);
            case 3:
                return (TextView) this.builder.findViewById(R.id.tv_monetary_reward);
            default:
                return (LottieAnimationView) this.builder.findViewById(R.id.lav_finger_anim);
        }
    }
}
