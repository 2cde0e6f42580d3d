/*
 * Static helpers that relay playback and display events (start, end, show success or failure,
 * close, visibility) to an AdapterAdInteractionListener. Each makes exactly one listener call and
 * ignores its Map argument. No state is kept here, so the order of events depends entirely on the
 * callers.
 */
package adapter.callbacks;

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;

import java.util.Map;

public abstract class AdapterAdInteractionCallbacks {

    public static void notifyAdStarted(
            AdapterAdInteractionListener listener,
            Map params
    ) {
        listener.onAdStarted();
    }

    public static void notifyAdEnded(
            AdapterAdInteractionListener listener,
            Map params
    ) {
        listener.onAdEnded();
    }

    public static void notifyAdShowSuccess(
            AdapterAdInteractionListener listener,
            Map params
    ) {
        listener.onAdShowSuccess();
    }

    public static void notifyAdShowFailed(
            AdapterAdInteractionListener listener,
            int errorCode,
            String errorMessage,
            Map params
    ) {
        // Unlike the load-failure helper, a show failure carries no error type, only the code and
        // the message.
        listener.onAdShowFailed(errorCode, errorMessage);
    }

    public static void notifyAdClosed(
            AdapterAdInteractionListener listener,
            Map params
    ) {
        listener.onAdClosed();
    }

    public static void notifyAdVisible(
            AdapterAdInteractionListener listener,
            Map params
    ){
        listener.onAdVisible();
    }
}
