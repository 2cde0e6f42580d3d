/*
 * Mirrors the dialog provider for BaseVBDialogFragment: a Function0 whose invoke returns either
 * that fragment's resource display metrics or the boxed screen width, chosen by the kind fixed at
 * construction, so lazily initialised values can share one class.
 */
package com.quadetor.base.base.vb_dialog;

import android.util.DisplayMetrics;

import kotlin.jvm.functions.Function0;

public final class VbDialogMetricsProvider implements Function0<Object> {
    public final int kind;
    public final BaseVBDialogFragment fragment;

    // kind 0 yields the display metrics, any other value yields the screen width in pixels
    public VbDialogMetricsProvider(BaseVBDialogFragment baseVBDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = baseVBDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.getResources().getDisplayMetrics();
            default:
                // The unboxed width comes from whatever DisplayMetrics the fragment's
                // bindingTypeLazy holds; any other value type there makes this cast throw.
                return Integer.valueOf(((DisplayMetrics) this.fragment.bindingTypeLazy.getValue()).widthPixels);
        }
    }
}
