/*
 * Supplies one of two display values for a BaseDialogFragmentVB through Kotlin's Function0, so a
 * lazy delegate can call it later. The stored kind picks the branch on each invoke call, and the
 * result comes back boxed as Object.
 */
package com.quadetor.base.base.vb_dialog;

import android.util.DisplayMetrics;

import kotlin.jvm.functions.Function0;

public final class DialogMetricsProvider implements Function0<Object> {
    public final int kind;
    public final BaseDialogFragmentVB dialog;

    // kind 0 yields the display metrics, any other value yields the screen width in pixels
    public DialogMetricsProvider(BaseDialogFragmentVB baseDialogFragmentVB, int kind) {
        this.kind = kind;
        this.dialog = baseDialogFragmentVB;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.dialog.getResources().getDisplayMetrics();
            default:
                // Casts the dialog's bindingTypeLazy value to DisplayMetrics, so that lazy must
                // produce a DisplayMetrics or this branch throws ClassCastException; reading it
                // forces the lazy on first use.
                return Integer.valueOf(((DisplayMetrics) this.dialog.bindingTypeLazy.getValue()).widthPixels);
        }
    }
}
