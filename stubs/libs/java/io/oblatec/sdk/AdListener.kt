// Stand-in for the Oblatec ad SDK (io.oblatec.sdk.AdListener): the ad unit callbacks that
// OblatecAudioIconAdLoader implements.
package io.oblatec.sdk

import io.oblatec.sdk.callbackData.AdData
import io.oblatec.sdk.callbackData.ImpressionData

interface AdListener {
    fun onAvailabilityChanged(isAvailable: Boolean, adData: AdData)

    fun onShow()

    fun onShowFailed(placementID: String, errorShowReason: AdUnit.ErrorShowReason, description: String?)

    fun onImpression(impressionData: ImpressionData)

    fun onClick()

    fun onReward(reward: Float)

    fun onRewardedPopupAppear()

    fun onRewardedPopupClosed(closeReason: AdUnit.CloseReason)

    fun onPause(stateChangeReason: AdUnit.StateChangeReason)

    fun onResume(stateChangeReason: AdUnit.StateChangeReason)

    fun onMute(isEnabled: Boolean)

    fun onClose(closeReason: AdUnit.CloseReason)
}
