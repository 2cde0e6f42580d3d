/*
 * Gives static entry points that each forward one interstitial event to the matching
 * InterstitialSmashListener method. Success events pass no data, while the init, load and show
 * failures each pass the caller's IronSourceError through unchanged. The methods keep no state and
 * add no checks, so the listener sees events in exactly the order and on the thread the caller
 * uses. Each method also takes a Map next to its event arguments. A null listener makes any call
 * throw NullPointerException.
 */
package ads.listeners;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;

import java.util.Map;

/**
 * Utility wrappers for {@link com.ironsource.mediationsdk.sdk.InterstitialSmashListener} callbacks.
 */
public abstract class InterstitialSmashCallbacks {

    public static void notifyInterstitialInitSuccess(
            InterstitialSmashListener listener,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onInterstitialInitSuccess();
    }

    /**
     * Init, load and show failures map to three separate listener callbacks, so the failing stage
     * decides which of these methods to use.
     */
    public static void notifyInterstitialInitFailed(
            InterstitialSmashListener listener,
            IronSourceError error,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onInterstitialInitFailed(error);
    }

    public static void notifyInterstitialReady(
            InterstitialSmashListener listener,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onInterstitialAdReady();
    }

    public static void notifyInterstitialLoadFailed(
            InterstitialSmashListener listener,
            IronSourceError error,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onInterstitialAdLoadFailed(error);
    }

    public static void notifyInterstitialOpened(
            InterstitialSmashListener listener,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onInterstitialAdOpened();
    }

    /**
     * Show-succeeded, opened and visible are separate callbacks; calling one does not trigger the
     * others.
     */
    public static void notifyInterstitialShowSucceeded(
            InterstitialSmashListener listener,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onInterstitialAdShowSucceeded();
    }

    public static void notifyInterstitialShowFailed(
            InterstitialSmashListener listener,
            IronSourceError error,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onInterstitialAdShowFailed(error);
    }

    public static void notifyInterstitialClicked(
            InterstitialSmashListener listener,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onInterstitialAdClicked();
    }

    public static void notifyInterstitialClosed(
            InterstitialSmashListener listener,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onInterstitialAdClosed();
    }

    /**
     * Only onInterstitialAdVisible is called here, with no arguments.
     */
    public static void notifyInterstitialVisible(
            InterstitialSmashListener listener,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onInterstitialAdVisible();
    }
}
