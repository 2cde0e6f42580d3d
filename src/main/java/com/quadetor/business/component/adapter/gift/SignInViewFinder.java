/*
 * Looks up one of four views in a sign-in row's holder and returns it through Function0. The
 * variant fixed at construction selects which view, so each instance can be called on its own
 * whenever the caller needs that view.
 */
package com.quadetor.business.component.adapter.gift;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.quadetor.business.R;

import kotlin.jvm.functions.Function0;

public final class SignInViewFinder implements Function0 {
    public final int variant;
    public final SignInAdapter.ViewHolder holder;

    public SignInViewFinder(SignInAdapter.ViewHolder viewHolder, int variant) {
        this.variant = variant;
        this.holder = viewHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Every call runs findViewById again. If the id resolves to a different widget
                // type the cast throws ClassCastException, while a null lookup passes through the
                // cast as null.
                return (LinearLayout) this.holder.findViewById(R.id.layout_top_sign_in);
            case 1:
                return (TextView) this.holder.findViewById(R.id.tv_sign_in_number);
            case 2:
                return (AppCompatImageView) this.holder.findViewById(R.id.icon_reward);
            // Any variant above 2 returns the sign-in text view.
            default:
                return (TextView) this.holder.findViewById(R.id.tv_sign_in);
        }
    }
}
