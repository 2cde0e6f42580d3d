/*
 * Runnable with two jobs on a LauncherLanguageView, selected by kind: marking it started, or
 * starting its progress ticker.
 */
package com.quadetor.business.widget.splash;

import android.os.Handler;

public final class LauncherProgressRunnable implements Runnable {
    public final int kind;
    public final LauncherLanguageView view;

    public LauncherProgressRunnable(LauncherLanguageView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        if (kind != 0) {
            view.started = true;
            return;
        }
        // The bar's width is read here because the runnable runs after layout, when the width is
        // known. That width seeds the counter before the first delayed MSG_PROGRESS message goes
        // to the ticker.
        view.counter = view.binding.launcherProgress.getWidth();
        Handler progressTicker = view.progressTicker;
        if (progressTicker != null) {
            progressTicker.sendEmptyMessageDelayed(view.MSG_PROGRESS, view.progressStepDelay);
        }
    }
}
