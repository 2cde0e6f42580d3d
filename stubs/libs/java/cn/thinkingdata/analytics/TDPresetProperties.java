// Stand-in for ThinkingData analytics SDK: the preset properties that TDAnalytics.getPresetProperties()
// returns (callers only use toEventPresetProperties()).
package cn.thinkingdata.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public class TDPresetProperties {

    private final JSONObject properties = new JSONObject();

    TDPresetProperties(String deviceId) {
        try {
            properties.put("#device_id", deviceId);
            properties.put("#os", "Android");
        } catch (JSONException ignored) {
        }
    }

    public JSONObject toEventPresetProperties() {
        try {
            return new JSONObject(properties.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
