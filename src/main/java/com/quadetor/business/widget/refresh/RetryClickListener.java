/*
 * Click listener that forwards a click to one of two optional callbacks held on a
 * SmartFrameLayout, chosen by the kind given at construction.
 */
package com.quadetor.business.widget.refresh;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryClickListener implements View.OnClickListener {
    public final int kind;
    public final SmartFrameLayout layout;

    public RetryClickListener(SmartFrameLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // Any nonzero kind goes to the outside-click callback and kind 0 to the error-click
        // callback. The callback is read from the layout at click time, so one set later still
        // takes effect, and a null callback makes the click do nothing.
        if (kind != 0) {
            Function0<Unit> errorOutsideClickCallback = layout.errorOutsideClickCallback;
            if (errorOutsideClickCallback != null) {
                errorOutsideClickCallback.invoke();
                return;
            }
            return;
        }
        Function0<Unit> errorClickCallback = layout.errorClickCallback;
        if (errorClickCallback != null) {
            errorClickCallback.invoke();
        }
    }
}
