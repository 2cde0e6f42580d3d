// Stand-in for an obfuscated helper class inside the Mintegral SDK (com.mbridge.msdk.video.bt.component.e)
// that five app track files use as a JSON builder: e.t(k1, v1, k2, v2) gives {k1: v1, k2: v2}
// (a null value leaves its key out, as JSONObject.put does).
package com.mbridge.msdk.video.bt.component;

import org.json.JSONException;
import org.json.JSONObject;

public final class e {

    private e() {
    }

    public static JSONObject t(String key1, Object value1, String key2, Object value2) {
        JSONObject json = new JSONObject();
        try {
            json.put(key1, value1);
            json.put(key2, value2);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
