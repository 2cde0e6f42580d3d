/*
 * Gives static entry points that each forward one rewarded video event to the matching
 * RewardedVideoSmashListener method. Most events take no data. Init, load and show failures pass
 * the caller's IronSourceError through unchanged, and the availability change passes its boolean
 * through. None of the methods keeps state or checks its input, so ordering such as started before
 * ended, or rewarded relative to closed, is entirely the caller's responsibility. Each method also
 * takes a Map next to its event arguments. A null listener makes any call throw
 * NullPointerException.
 */
package ads.listeners;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener;

import java.util.Map;

/**
 * Wrappers for {@code RewardedVideoSmashListener} callbacks.
 */
public abstract class RewardedVideoSmashCallbacks {

    public static void notifyRewardedInitSuccess(
            RewardedVideoSmashListener listener,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onRewardedVideoInitSuccess();
    }

    /**
     * The three failure paths (init, load, show) each reach their own listener callback with the
     * same IronSourceError type, so choose by stage rather than by error content.
     */
    public static void notifyRewardedInitFailed(
            RewardedVideoSmashListener listener,
            IronSourceError error,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onRewardedVideoInitFailed(error);
    }

    public static void notifyRewardedLoadSuccess(
            RewardedVideoSmashListener listener,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onRewardedVideoLoadSuccess();
    }

    public static void notifyRewardedLoadFailed(
            RewardedVideoSmashListener listener,
            IronSourceError error,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onRewardedVideoLoadFailed(error);
    }

    public static void notifyRewardedOpened(
            RewardedVideoSmashListener listener,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onRewardedVideoAdOpened();
    }

    public static void notifyRewardedClosed(
            RewardedVideoSmashListener listener,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onRewardedVideoAdClosed();
    }

    public static void notifyRewardedShowFailed(
            RewardedVideoSmashListener listener,
            IronSourceError error,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onRewardedVideoAdShowFailed(error);
    }

    /**
     * The boolean is forwarded as is: true and false both go to
     * onRewardedVideoAvailabilityChanged, so one method covers both directions of the change.
     */
    public static void notifyRewardedAvailabilityChanged(
            RewardedVideoSmashListener listener,
            boolean available,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onRewardedVideoAvailabilityChanged(available);
    }

    public static void notifyRewardedStarted(
            RewardedVideoSmashListener listener,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onRewardedVideoAdStarted();
    }

    public static void notifyRewardedEnded(
            RewardedVideoSmashListener listener,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onRewardedVideoAdEnded();
    }

    /**
     * The reward callback is separate from started, ended and closed; this method triggers only
     * onRewardedVideoAdRewarded.
     */
    public static void notifyRewardedRewarded(
            RewardedVideoSmashListener listener,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onRewardedVideoAdRewarded();
    }

    public static void notifyRewardedVisible(
            RewardedVideoSmashListener listener,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onRewardedVideoAdVisible();
    }

    public static void notifyRewardedClicked(
            RewardedVideoSmashListener listener,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onRewardedVideoAdClicked();
    }
}
