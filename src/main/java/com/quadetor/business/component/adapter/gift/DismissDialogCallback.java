/*
 * Adapts a Boolean result callback so that an optional dialog is closed first. The caller's
 * function then receives the same Boolean.
 */
package com.quadetor.business.component.adapter.gift;

import com.quadetor.base.base.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissDialogCallback implements Function1 {
    public final int variant;
    public final BaseDialog dialog;
    public final Function1 callback;

    public DismissDialogCallback(BaseDialog baseDialog, Function1 function1, int variant) {
        this.variant = variant;
        this.dialog = baseDialog;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object result) {
        // A null or non-Boolean result throws here, before the dialog is touched or the callback
        // runs.
        Boolean behavior = (Boolean) result;
        behavior.booleanValue();
        // Both branches are identical, so the variant value has no effect on behaviour.
        switch (this.variant) {
            case 0: {
                BaseDialog baseDialog = this.dialog;
                // With no dialog the dismissal is skipped, but the callback is still invoked.
                if (baseDialog != null) {
                    baseDialog.dismiss();
                }
                this.callback.invoke(behavior);
                return Unit.INSTANCE;
            }
            default: {
                BaseDialog baseDialog = this.dialog;
                if (baseDialog != null) {
                    baseDialog.dismiss();
                }
                this.callback.invoke(behavior);
                return Unit.INSTANCE;
            }
        }
    }
}
