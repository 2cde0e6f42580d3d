// Stand-in for Toaster (com.hjq.toast.ToastUtils): shows the text in an android.widget.Toast whose view comes
// from the style given to init; calls from any thread are posted to the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application sApplication;
    private static IToastStyle<?> sStyle;
    private static boolean sDebugMode;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application, IToastStyle<?> style) {
        sApplication = application;
        sStyle = style;
    }

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    /** Shows text in place of the toast that is showing; long texts stay longer. Does nothing before init. */
    public static void show(CharSequence text) {
        if (sApplication == null || text == null || text.length() == 0) {
            return;
        }
        if (sDebugMode) {
            Log.d("ToastUtils", text.toString());
        }
        HANDLER.post(() -> {
            if (sToast != null) {
                sToast.cancel();
            }
            View view = sStyle.createView(sApplication);
            TextView message = view.findViewById(android.R.id.message);
            if (message != null) {
                message.setText(text);
            }
            Toast toast = new Toast(sApplication);
            toast.setView(view);
            toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.setGravity(sStyle.getGravity(), sStyle.getXOffset(), sStyle.getYOffset());
            toast.setMargin(sStyle.getHorizontalMargin(), sStyle.getVerticalMargin());
            toast.show();
            sToast = toast;
        });
    }
}
