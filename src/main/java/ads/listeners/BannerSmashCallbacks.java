/*
 * Gives static entry points that each forward one banner event to the matching BannerSmashListener
 * method, passing any error, view or layout parameters through unchanged. The methods hold no
 * state and make only that single call, so events reach the listener in the caller's order and on
 * the caller's thread. Each method also takes a Map next to its event arguments. A null listener
 * makes any of these calls throw NullPointerException.
 */
package ads.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;

import java.util.Map;

/**
 * Wrappers around {@link BannerSmashListener} callbacks.
 */
public abstract class BannerSmashCallbacks {

    /**
     * A load failure and an init failure both carry an IronSourceError, but they reach different
     * listener callbacks, so pick the method that matches the stage that failed.
     */
    public static void notifyBannerLoadFailed(
            BannerSmashListener listener,
            IronSourceError error,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onBannerAdLoadFailed(error);
    }

    public static void notifyBannerInitSuccess(
            BannerSmashListener listener,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onBannerInitSuccess();
    }

    public static void notifyBannerInitFailed(
            BannerSmashListener listener,
            IronSourceError error,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onBannerInitFailed(error);
    }

    /**
     * The view and its FrameLayout layout parameters are handed to onBannerAdLoaded as a pair;
     * this method does not check them, and the listener receives the caller's own objects.
     */
    public static void notifyBannerLoaded(
            BannerSmashListener listener,
            View view,
            FrameLayout.LayoutParams layoutParams,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onBannerAdLoaded(view, layoutParams);
    }

    public static void notifyBannerShown(
            BannerSmashListener listener,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onBannerAdShown();
    }

    public static void notifyBannerClicked(
            BannerSmashListener listener,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onBannerAdClicked();
    }

    /**
     * Screen presented and screen dismissed are separate callbacks, so a caller reporting one
     * should also report the other.
     */
    public static void notifyBannerScreenPresented(
            BannerSmashListener listener,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onBannerAdScreenPresented();
    }

    public static void notifyBannerScreenDismissed(
            BannerSmashListener listener,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onBannerAdScreenDismissed();
    }

    public static void notifyBannerLeftApplication(
            BannerSmashListener listener,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onBannerAdLeftApplication();
    }
}
