/*
 * Kotlin Function0 whose result depends on mode and is computed afresh on each invoke. Mode 0 asks
 * the fragment's resources for display metrics. The other modes read a pixel size from the
 * DisplayMetrics held in the fragment's unusedLazy.
 */
package com.quadetor.base.base;

import android.util.DisplayMetrics;

import kotlin.jvm.functions.Function0;

// mode 0: display metrics, 1: screen width, otherwise screen height
public final class ScreenSizeFunction implements Function0 {
    public final int mode;
    public final BaseDialogFragment fragment;

    public ScreenSizeFunction(BaseDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return this.fragment.getResources().getDisplayMetrics();
            case 1:
                // The int is boxed because invoke returns Object. unusedLazy must yield
                // DisplayMetrics, or the cast fails.
                return ((DisplayMetrics)this.fragment.unusedLazy.getValue()).widthPixels;
            // Any mode besides 0 and 1, for example 2 or -1, returns the height.
            default:
                return ((DisplayMetrics)this.fragment.unusedLazy.getValue()).heightPixels;
        }
    }
}
