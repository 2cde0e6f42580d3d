/*
 * Click listener for a SplashRecView whose kind picks between forwarding the click to the view's
 * listener and skipping the recommendation.
 */
package com.quadetor.business.widget.splash;

import android.os.CountDownTimer;
import android.view.View;

import com.quadetor.base.eventBus.LiveDataBus;
import com.quadetor.business.listener.ISplashRecListener;

public final class SplashRecClickListener implements View.OnClickListener {
    public final int kind;
    public final SplashRecView view;
    public SplashRecClickListener(SplashRecView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0, 2 and every value other than 1 behave the same way, calling the listener if one
        // is set. Only kind 1 differs.
        switch (kind) {
            case 0: ISplashRecListener listener = view.listener;
                if (listener != null) {
                    listener.onClick();
                    return;
                }
                return;
            // The countdown is cancelled before the skip event is posted, so the timer cannot also
            // fire once the skip has been handled.
            case 1: CountDownTimer timer = view.countTimer;
                if (timer != null) {
                    timer.cancel();
                }
                // The skip is announced as a boolean true on the LiveDataBus under this key rather
                // than sent to the listener.
                LiveDataBus.postBoolean("OPEN_RECOMMENDED_SKIP", true);
                return;
            case 2: ISplashRecListener recListener = view.listener;
                if (recListener != null) {
                    recListener.onClick();
                    return;
                }
                return;
            default: ISplashRecListener listener2 = view.listener;
                if (listener2 != null) {
                    listener2.onClick();
                    return;
                }
                return;

        }
    }
}
