/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads-api, not served): public API members the app calls; loads report no fill. */
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;
import java.util.Map;

public class MobileAds {
    private static volatile InitializationStatus status;

    private MobileAds() {}

    public static void initialize(Context context) { initialize(context, null); }

    /** Completes on the main thread with no mediation adapters. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        final InitializationStatus done = new InitializationStatus() {
            @Override public Map<String, AdapterStatus> getAdapterStatusMap() { return Collections.emptyMap(); }
        };
        status = done;
        if (listener != null) NoFill.report(() -> listener.onInitializationComplete(done));
    }

    public static InitializationStatus getInitializationStatus() { return status; }

    /**
     * Nothing opens here, unlike the SDK, which shows its inspector screen: a given listener just
     * gets an AdInspectorError with code 0 on the main thread.
     */
    public static void openAdInspector(Context context, final OnAdInspectorClosedListener listener) {
        if (listener != null) NoFill.report(() -> listener.onAdInspectorClosed(
                new AdInspectorError(0, "Ad inspector is not available.", "com.google.android.gms.ads")));
    }
}
