/*
 * Callback contract for loading an ad of type T: a successful load hands over the ad and a failed
 * one an AdError, both annotated for the main thread.
 */
package com.quadetor.business.commercialize.rv;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;

/**
 * @Name: AdLoadListener
 * @Description: 广告加载的监听器
 **/
public interface AdLoadListener<T extends Ad> {
    @MainThread
    void onAdLoaded(@NonNull T ad);

    @MainThread
    void onError(@NonNull AdError error);
}
