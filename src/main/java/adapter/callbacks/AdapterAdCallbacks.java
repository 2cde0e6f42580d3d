/*
 * Static helpers that forward ad load, open and click events to an AdapterAdListener, one listener
 * call per helper. The Map argument each helper takes is never read, so it may be null or hold
 * anything.
 */
package adapter.callbacks;

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

import java.util.Map;

public abstract class AdapterAdCallbacks {

    public static void notifyAdLoadSuccess(
            AdapterAdListener listener,
            Map params
    ) {
        listener.onAdLoadSuccess();
    }

    public static void notifyAdLoadFailed(
            AdapterAdListener listener,
            AdapterErrorType errorType,
            int errorCode,
            String errorMessage,
            Map params
    ) {
        // Passes the error type, code and message through unchanged; nothing is taken from the
        // params map.
        listener.onAdLoadFailed(
                errorType,
                errorCode,
                errorMessage
        );
    }

    public static void notifyAdOpened(
            AdapterAdListener listener,
            Map params
    ) {
        listener.onAdOpened();
    }

    public static void notifyAdClicked(
            AdapterAdListener listener,
            Map params
    ){
        listener.onAdClicked();
    }
}
