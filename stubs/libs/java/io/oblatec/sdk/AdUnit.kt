// Stand-in for the Oblatec ad SDK (io.oblatec.sdk.AdUnit): an ad unit that never gets an ad. Creating
// it, or calling showAd, reports onShowFailed(NoAd) to the app's listener on the main looper, which
// OblatecAudioIconAdLoader treats as a failed load. Nothing is ever shown or played.
package io.oblatec.sdk

import android.app.Activity
import android.os.Handler
import android.os.Looper

class AdUnit(
    activity: Activity,
    val placementType: PlacementType,
    private var listener: AdListener?,
    val placementID: String,
) {

    enum class PlacementType { AudioIconAd }

    enum class ErrorShowReason { NoAd }

    enum class CloseReason { UserClose }

    enum class StateChangeReason { AppFocusChange }

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Always false: the stand-in has no ad to cache. */
    val isAdCached: Boolean
        get() = false

    init {
        reportNoAd()
    }

    fun showAd() {
        reportNoAd()
    }

    fun removeAd() {
        listener = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    private fun reportNoAd() {
        mainHandler.post {
            listener?.onShowFailed(placementID, ErrorShowReason.NoAd, "no fill")
        }
    }
}
