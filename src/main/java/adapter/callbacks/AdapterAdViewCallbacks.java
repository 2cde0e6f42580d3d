/*
 * Static helpers that forward view-ad events to an AdapterAdViewListener: a successful load with
 * its view and layout, plus the screen presented, screen dismissed and left-application events.
 * Each makes one listener call and ignores its Map argument.
 */
package adapter.callbacks;

import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdViewListener;

import java.util.Map;

public abstract class AdapterAdViewCallbacks {

    public static void notifyAdLoadSuccess(
            AdapterAdViewListener listener,
            View adView,
            FrameLayout.LayoutParams layoutParams,
            Map params
    ) {
        // The view and layout params go to the listener as given; nothing here checks them for
        // null.
        listener.onAdLoadSuccess(adView, layoutParams);
    }

    public static void notifyAdScreenPresented(
            AdapterAdViewListener listener,
            Map params
    ) {
        listener.onAdScreenPresented();
    }

    public static void notifyAdScreenDismissed(
            AdapterAdViewListener listener,
            Map params
    ) {
        listener.onAdScreenDismissed();
    }

    public static void notifyAdLeftApplication(
            AdapterAdViewListener listener,
            Map params
    ) {
        listener.onAdLeftApplication();
    }
}
