// Stand-in for an obfuscated helper class inside the AppLovin SDK (com.applovin.impl.adview.t_2) that app
// code calls as a small utility: s(key, value) gives the JSON object {key: value} for the track files
// (a null value leaves the key out, as JSONObject.put does), d(width, height, rule) makes
// RelativeLayout.LayoutParams with one rule (LoadingExt, NetErrorViewExt), c() is the wall clock in ms
// (AdmobAppOpenLoader compares it with Date().time).
package com.applovin.impl.adview;

import android.widget.RelativeLayout;

import org.json.JSONException;
import org.json.JSONObject;

public final class t_2 {

    private t_2() {
    }

    public static JSONObject s(String key, Object value) {
        JSONObject json = new JSONObject();
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static RelativeLayout.LayoutParams d(int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule);
        return params;
    }

    public static long c() {
        return System.currentTimeMillis();
    }
}
