// Stand-in for the Oblatec ad SDK (io.oblatec.sdk.callbackData.ImpressionData): the fields that
// OblatecAudioIconAdLoader copies in onImpression. The stand-in never shows an ad, so it never makes one.
package io.oblatec.sdk.callbackData

import io.oblatec.sdk.AdUnit

class ImpressionData(
    val placementID: String,
    val placementType: AdUnit.PlacementType,
    val country: String = "",
    val customTag: String = "",
    val payableAmount: Double = 0.0,
    val sessionID: String = "",
    val transactionID: String = "",
)
