/*
 * Merges the given properties into the SDK's cached auto-track properties for each listed event
 * type. It first builds, per event name, a copy of the input converted with the default time zone.
 * It then merges each copy into the cache entry of the same name, creating that entry when absent.
 * Null input does nothing, and exceptions are printed rather than thrown.
 */
package cn.thinkingdata.analytics;

import cn.thinkingdata.analytics.utils.o;
import cn.thinkingdata.analytics.utils.z;

import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

public final class E implements Runnable {

    public final ThinkingAnalyticsSDK e;
    public final JSONObject b;
    public final List<ThinkingAnalyticsSDK.AutoTrackEventType> c;

    public E(ThinkingAnalyticsSDK sdk, JSONObject properties, List<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypes) {
        this.e = sdk;
        this.b = properties;
        this.c = eventTypes;
    }

    @Override
    public final void run() {
        if (b != null) {
            try {
                // o.a gates the whole update: when it returns false, the cache is left unchanged.
                if (!o.a(b)) {
                    return;
                }

                JSONObject eventProperties = new JSONObject();
                // Each event type gets its own converted copy of b under its event name. A type
                // listed twice simply writes the same key again.
                for (ThinkingAnalyticsSDK.AutoTrackEventType eventType : c) {
                    JSONObject copyEventProperties = new JSONObject();
                    z.a(b, copyEventProperties, e.mConfig.getDefaultTimeZone());
                    eventProperties.put(eventType.getEventName(), copyEventProperties);
                }

                JSONObject cacheEventProperties = e.mAutoTrackEventProperties;
                TimeZone defaultTimeZone = e.mConfig.getDefaultTimeZone();
                Iterator<String> iterator = eventProperties.keys();
                while (iterator.hasNext()) {
                    String k = iterator.next();
                    JSONObject addProperties = eventProperties.optJSONObject(k);
                    // A missing entry gets a new object, filled by z.a before it is stored. An
                    // existing entry is passed to z.a directly, so the cached object is updated in
                    // place rather than replaced.
                    JSONObject originProperties = cacheEventProperties.optJSONObject(k);
                    if (addProperties != null) {
                        if (originProperties == null) {
                            originProperties = new JSONObject();
                            z.a(addProperties, originProperties, defaultTimeZone);
                            cacheEventProperties.put(k, originProperties);
                        } else {
                            z.a(addProperties, originProperties, defaultTimeZone);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
