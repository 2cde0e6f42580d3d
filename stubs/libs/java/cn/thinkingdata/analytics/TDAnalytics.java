// Stand-in for ThinkingData analytics SDK (cn.thinkingdata.analytics.TDAnalytics): accepts every call
// that ThinkingManager and Thinking make and keeps the events and user operations in memory (see
// getRecordedEvents()); nothing is sent anywhere.
package cn.thinkingdata.analytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class TDAnalytics {

    /** One accepted call: type is "track" or the user operation ("user_set", "user_add", ...). */
    public static final class Event {
        public final String type;
        public final String name;
        public final JSONObject properties;
        public final String accountId;
        public final String distinctId;

        Event(String type, String name, JSONObject properties, String accountId, String distinctId) {
            this.type = type;
            this.name = name;
            this.properties = properties;
            this.accountId = accountId;
            this.distinctId = distinctId;
        }

        @Override
        public String toString() {
            return type + " " + name + " " + properties;
        }
    }

    private static final List<Event> events = new ArrayList<>();
    private static final String deviceId = UUID.randomUUID().toString();
    private static final String distinctId = UUID.randomUUID().toString();
    private static JSONObject superProperties = new JSONObject();
    private static String accountId;
    private static TDConfig config;
    private static boolean logEnabled;
    private static int autoTrackTypes;

    /**
     * Only stores the config, whereas the SDK's init sets up an instance that reports to the
     * config's server.
     */
    public static synchronized void init(TDConfig tdConfig) {
        config = tdConfig;
    }

    /**
     * Only stores the flag; nothing is ever logged, unlike the SDK, which prints its own log when
     * this is on.
     */
    public static synchronized void enableLog(boolean enable) {
        logEnabled = enable;
    }

    /**
     * Only stores the types; the SDK then tracks app start, end and similar events by itself,
     * while here nothing is recorded unless track is called.
     */
    public static synchronized void enableAutoTrack(int types) {
        autoTrackTypes = types;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getDistinctId() {
        return distinctId;
    }

    public static TDPresetProperties getPresetProperties() {
        return new TDPresetProperties(deviceId);
    }

    public static synchronized void login(String account) {
        accountId = account;
    }

    public static synchronized void logout() {
        accountId = null;
    }

    public static synchronized void setSuperProperties(JSONObject properties) {
        if (properties == null) return;
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                superProperties.put(key, properties.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public static synchronized JSONObject getSuperProperties() {
        return copy(superProperties);
    }

    /** Stored with the current super properties merged under the event's own properties. */
    public static synchronized void track(String eventName, JSONObject properties) {
        JSONObject merged = copy(superProperties);
        if (properties != null) {
            Iterator<String> keys = properties.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    merged.put(key, properties.opt(key));
                } catch (JSONException ignored) {
                }
            }
        }
        events.add(new Event("track", eventName, merged, accountId, distinctId));
    }

    public static void userSet(JSONObject properties) {
        user("user_set", properties);
    }

    public static void userSetOnce(JSONObject properties) {
        user("user_setOnce", properties);
    }

    public static void userAdd(JSONObject properties) {
        user("user_add", properties);
    }

    public static void userUniqAppend(JSONObject properties) {
        user("user_uniq_append", properties);
    }

    public static void userDelete() {
        user("user_del", null);
    }

    public static void userUnset(String... properties) {
        JSONObject json = new JSONObject();
        for (String key : properties) {
            try {
                json.put(key, 0);
            } catch (JSONException ignored) {
            }
        }
        user("user_unset", json);
    }

    /** Everything accepted so far, oldest first. */
    public static synchronized List<Event> getRecordedEvents() {
        return new ArrayList<>(events);
    }

    public static synchronized void clearRecordedEvents() {
        events.clear();
    }

    private static synchronized void user(String type, JSONObject properties) {
        events.add(new Event(type, type, copy(properties), accountId, distinctId));
    }

    private static JSONObject copy(JSONObject source) {
        if (source == null) return new JSONObject();
        try {
            return new JSONObject(source.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
