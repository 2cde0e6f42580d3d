/*
 * Inflates its layout into this FrameLayout. Whenever the view becomes visible, it loads the
 * animation from global_loading.json and plays it.
 */
package com.quadetor.business.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadetor.business.databinding.LayoutGlobalLoadingViewBinding;

public class GlobalLoadingView extends FrameLayout {
    public final LayoutGlobalLoadingViewBinding binding;
    public GlobalLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutGlobalLoadingViewBinding.inflate(LayoutInflater.from(context), this);
    }


    /**
     * Runs for visibility changes of this view or of any ancestor; changedView tells which one
     * changed.
     */
    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The animation is loaded and played only when the visibility turns VISIBLE; INVISIBLE and
        // GONE leave it untouched.
        if (visibility == VISIBLE) {
            binding.loadingView.setAnimation("global_loading.json");
            binding.loadingView.playAnimation();
        }
    }
}
