/*
 * Builds and shows a toast when run. For kind 0 the payload is treated as a View and passed to
 * ToastUtils.newToastView. Any other kind treats it as a String and passes it to
 * ToastUtils.newToastText. In both cases flag, context and duration are forwarded. A null toast
 * shows nothing, and any exception raised while building or showing the toast is printed rather
 * than propagated.
 */
package com.quadetor.business.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {

    public final Context context;
    public final Object payload;

    public final boolean flag;

    public final int duration;
    public final int kind;



    public ToastRunnable(boolean flag, Context context, Object payload, int duration, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.context = context;
        this.payload = payload;
        this.duration = duration;
    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The cast comes before the try block, so for kind 0 the payload must be a View;
                // any other type throws ClassCastException out of run.
                View view = (View) this.payload;
                try {
                    Toast newToastView = ToastUtils.newToastView(this.flag, this.context, view, this.duration);
                    // A null result from ToastUtils means nothing is shown, and run simply
                    // returns.
                    if (newToastView != null) {
                        newToastView.show();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // For every non-zero kind the payload must be a String, and this cast also runs
                // outside the try block.
                String message = (String) this.payload;
                try {
                    Toast newToastText = ToastUtils.newToastText(this.flag, this.context, message, this.duration);
                    if (newToastText != null) {
                        newToastText.show();
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }


}
