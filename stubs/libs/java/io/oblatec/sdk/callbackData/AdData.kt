// Stand-in for the Oblatec ad SDK (io.oblatec.sdk.callbackData.AdData): the fields that
// OblatecAudioIconAdLoader copies in onAvailabilityChanged.
package io.oblatec.sdk.callbackData

import io.oblatec.sdk.AdUnit

class AdData(
    val placementID: String,
    val placementType: AdUnit.PlacementType,
    val country: String = "",
    val customTag: String = "",
    val eCPM: Double = 0.0,
    val sessionID: String = "",
    val transactionID: String = "",
)
