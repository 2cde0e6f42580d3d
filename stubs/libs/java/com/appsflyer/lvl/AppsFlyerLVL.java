/*
 * Stand-in for com.appsflyer.lvl.AppsFlyerLVL of AppsFlyer's licence-check library (com.appsflyer:lvl, which no
 * registry serves; af-android-sdk needs its listener type to load the class that asks it). It never licenses: every
 * check answers through onLvlFailure, as the library does on a device without Google Play's licensing service.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    private AppsFlyerLVL() {}

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("no licensing service: not licensed"));
    }
}
