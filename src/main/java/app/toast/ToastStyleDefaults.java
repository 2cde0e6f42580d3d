/*
 * Supplies fixed toast placement values for an IToastStyle: gravity 17 and zero margins and
 * offsets. Every method ignores its style argument, so all styles get the same results.
 */
package app.toast;

import com.hjq.toast.config.IToastStyle;

public abstract class ToastStyleDefaults {
    public static int getGravity(IToastStyle style) {
        return 17;
    }

    public static float getHorizontalMargin(IToastStyle style) {
        return 0.0f;
    }

    public static float getVerticalMargin(IToastStyle style) {
        return 0.0f;
    }

    public static int getXOffset(IToastStyle style) {
        return 0;
    }

    public static int getYOffset(IToastStyle style) {
        return 0;
    }
}
