/*
 * Turns an initialisation result into a call on a NetworkInitializationListener: success calls
 * onInitSuccess, while failure passes the error code and message through unchanged. A null
 * listener makes either method throw NullPointerException.
 */
package ads.init;

import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;

import java.util.Map;

/**
 * Centralised helpers for notifying initialisation callbacks.
 */
public abstract class InitCallbacks {

    public static void notifyInitSuccess(
            NetworkInitializationListener listener,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onInitSuccess();
    }

    public static void notifyInitFailed(
            NetworkInitializationListener listener,
            int errorCode,
            String message,
            @SuppressWarnings("unused") Map extraParams) {
        listener.onInitFailed(errorCode, message);
    }
}
