/*
 * Base listener for native ad events. Each of the four callbacks defaults to doing nothing, so a
 * subclass overrides only the events it cares about. The loaded callback may receive a null
 * rendered view alongside the ad.
 */
package com.quadetor.business.commercialize.rv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public abstract class MaxNativeAdListener {
    public void onNativeAdLoaded(@Nullable MaxNativeAdView renderedMaxNativeAdView, @NonNull MaxAd ad) {
    }

    public void onNativeAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
    }

    public void onNativeAdClicked(@NonNull MaxAd ad) {
    }

    public void onNativeAdExpired(@NonNull MaxAd ad) {
    }

}
