/*
 * Deferred task that applies the window animations from a DialogLifecycle to a BaseDialog, but
 * only if that dialog is still showing when the task runs.
 */
package com.quadetor.base.base;

public final class DialogAnimationRunnable implements Runnable {
    public final BaseDialog dialog;
    public final BaseDialog.DialogLifecycle lifecycle;

    public DialogAnimationRunnable(BaseDialog dialog, BaseDialog.DialogLifecycle lifecycle) {
        this.dialog = dialog;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void run() {
        BaseDialog dialog = this.dialog;
        if (dialog.isShowing()) {
            dialog.setWindowAnimations(lifecycle.windowAnimations);
        }

    }
}
