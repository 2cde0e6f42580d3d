/*
 * Static entry points for the interstitial ad events ready, opened, show failed and closed, each
 * taking a nullable listener and the ad info; every body is empty, so a call does nothing.
 */
package app.ads.interstitial

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener

abstract class LevelPlayInterstitialAdCallbacks {

    companion object {
        @JvmStatic
        fun onAdReady(listener: LevelPlayInterstitialAdListener?, adInfo: LevelPlayAdInfo) {}

        @JvmStatic
        fun onAdOpened(listener: LevelPlayInterstitialAdListener?, adInfo: LevelPlayAdInfo) {}

        @JvmStatic
        fun onAdShowFailed(listener: LevelPlayInterstitialAdListener?, error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {}

        @JvmStatic
        fun onAdClosed(listener: LevelPlayInterstitialAdListener?, adInfo: LevelPlayAdInfo) {}
    }
}
