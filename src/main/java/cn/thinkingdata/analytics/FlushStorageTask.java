/*
 * Runnable that, when run, tells the SDK's storage manager to flush what it holds.
 */
package cn.thinkingdata.analytics;

public final class FlushStorageTask implements Runnable {
    
    public final ThinkingAnalyticsSDK sdk;

    public FlushStorageTask(ThinkingAnalyticsSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        sdk.mStorageManager.flush();
    }
}
