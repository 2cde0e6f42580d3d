/*
 * Static entry points for the rewarded ad events ready, opened, show failed and closed, matching
 * the interstitial set; every body is empty, so a call does nothing.
 */
package app.ads.rewarded

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener

abstract class LevelPlayRewardedAdCallbacks {

    companion object {
        @JvmStatic
        fun onAdReady(listener: LevelPlayRewardedAdListener?, adInfo: LevelPlayAdInfo) {}

        @JvmStatic
        fun onAdOpened(listener: LevelPlayRewardedAdListener?, adInfo: LevelPlayAdInfo) {}

        @JvmStatic
        fun onAdShowFailed(listener: LevelPlayRewardedAdListener?, error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {}

        @JvmStatic
        fun onAdClosed(listener: LevelPlayRewardedAdListener?, adInfo: LevelPlayAdInfo) {}
    }
}
