/*
 * Runnable that starts timing a named event by storing a TrackTimer, built from the given start
 * time, in the SDK's timer map under that name.
 */
package cn.thinkingdata.analytics;

import cn.thinkingdata.analytics.data.TrackTimer;
import cn.thinkingdata.analytics.utils.EventNameRules;
import cn.thinkingdata.core.utils.TDLog;

public final class TimeEventTask implements Runnable {

    public final ThinkingAnalyticsSDK sdk;
    public final String eventName;
    /**
     * Passed in by the caller rather than read in run, so a delay before the task runs does not
     * move the timer's start.
     */
    public final long startTime;

    public TimeEventTask(ThinkingAnalyticsSDK sdk, String eventName, long startTime) {
        this.sdk = sdk;
        this.eventName = eventName;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        try {
            // An invalid name is only reported; the timer is registered anyway
            if (eventName == null || !EventNameRules.NAME_PATTERN.matcher(eventName).matches()) {
                TDLog.w("ThinkingAnalyticsSDK", "timeEvent event name[" + eventName + "] is not valid");
            }

            sdk.mTrackTimer.put(eventName, new TrackTimer(startTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
