/*
 * Static helper that reports a reward to an AdapterAdRewardListener; the Map argument is not read,
 * and no reward data is forwarded.
 */
package adapter.callbacks;

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdRewardListener;

import java.util.Map;

public abstract class AdapterAdRewardCallbacks {

    public static void notifyAdRewarded(
            AdapterAdRewardListener listener,
            Map params
    ) {
        listener.onAdRewarded();
    }
}
