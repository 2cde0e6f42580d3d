/*
 * A Kotlin no-argument function object that looks up one child view of a read-time rewards row
 * each time it is invoked. The index fixed at construction selects which view id is looked up.
 * Indexes 0 to 5 map to specific views and cast them to their widget types. Any other index
 * returns the dot view uncast.
 */
package com.quadetor.business.component.adapter;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.quadetor.base.app.BaseAdapter;

import kotlin.jvm.functions.Function0;

/**
 * 按 index 查找 ReadTimeRewardsAdapter.ViewHolder 中对应的控件
 */
public final class ReadTimeViewFinder implements Function0 {
    public final int index;
    public final ReadTimeRewardsAdapter.ViewHolder holder;

    public ReadTimeViewFinder(ReadTimeRewardsAdapter.ViewHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Read through the base holder type to use its findViewById. Each cast assumes the layout
        // declares that widget type for the id.
        BaseAdapter.BaseViewHolder viewHolder = this.holder;
        switch (this.index) {
            case 0:
                return (ConstraintLayout) viewHolder.findViewById(com.quadetor.business.R.id.layout_timmit);
            case 1:
                return (LottieAnimationView) viewHolder.findViewById(com.quadetor.business.R.id.lav_read_time_timmit);
            case 2:
                return (AppCompatImageView) viewHolder.findViewById(com.quadetor.business.R.id.ic_timmit);
            case 3:
                return (TextView) viewHolder.findViewById(com.quadetor.business.R.id.tv_timmit);
            case 4:
                return (TextView) viewHolder.findViewById(com.quadetor.business.R.id.tv_add);
            case 5:
                return (TextView) viewHolder.findViewById(com.quadetor.business.R.id.tv_read_time);
            // Covers index 6 and every other value outside 0 to 5, negatives included.
            default:
                return viewHolder.findViewById(com.quadetor.business.R.id.v_dot);
        }
    }
}
