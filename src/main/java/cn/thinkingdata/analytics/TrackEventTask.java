/*
 * Runnable that holds the arguments of one track call and, when run, builds an EventRecord from
 * them and passes it to the SDK's trackInternal.
 */
package cn.thinkingdata.analytics;

import cn.thinkingdata.analytics.data.EventRecord;
import cn.thinkingdata.analytics.utils.DataConfig;
import cn.thinkingdata.analytics.utils.EventTime;

import org.json.JSONObject;

public final class TrackEventTask implements Runnable {

    public final ThinkingAnalyticsSDK sdk;
    public final DataConfig dataConfig;
    public final JSONObject properties;
    public final EventTime eventTime;
    public final String eventName;
    public final String eventId;
    public final boolean immediate;

    public TrackEventTask(ThinkingAnalyticsSDK sdk, DataConfig dataConfig, JSONObject properties,
                   EventTime eventTime, String eventName, String eventId, boolean immediate) {
        this.sdk = sdk;
        this.dataConfig = dataConfig;
        // Kept by reference, so changes the caller makes before run executes are seen by the
        // record.
        this.properties = properties;
        this.eventTime = eventTime;
        this.eventName = eventName;
        this.eventId = eventId;
        this.immediate = immediate;
    }

    @Override
    public final void run() {
        // The record is built inside run, on the thread that executes the task, not in the
        // constructor.
        EventRecord event = new EventRecord(sdk, dataConfig, properties, eventTime, eventName, eventId, immediate);
        sdk.trackInternal(event);
    }
}
