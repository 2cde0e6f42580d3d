/*
 * Stand-in for com.miui.referrer.api.GetAppsReferrerStateListener of Xiaomi's GetApps install-referrer library
 * (com.miui.referrer:homereferrer, which no registry serves; af-android-sdk needs this listener type to load the
 * class that asks GetApps). The library's client is left out, so AppsFlyer finds no GetApps referrer, as on a device
 * without that library.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
