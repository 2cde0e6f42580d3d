/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads-api, not served): public API members the app calls; loads report no fill. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Not in the SDK: how this stand-in answers every load, on the main thread as the SDK does. */
public final class NoFill {
    private NoFill() {}

    public static void report(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static LoadAdError error() { return LoadAdError.noFill(); }
}
