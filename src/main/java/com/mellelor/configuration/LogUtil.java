/*
 * Writes SDK debug messages at error level under one tag, only while enabled is true.
 */
package com.mellelor.configuration;

import android.util.Log;

public class LogUtil {
    public static boolean enabled = false;

    public static void log(Object val) {
        if(enabled) Log.e("ConfigurationSdk", val + "");
    }
}
