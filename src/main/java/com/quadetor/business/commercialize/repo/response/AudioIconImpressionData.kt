/*
 * Holds one audio ad impression's revenue details as a parcelable record that can be passed
 * between Android components.
 */
package com.quadetor.business.commercialize.repo.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Every field has a placeholder default, so a no-argument instance is valid and payableAmount
 * starts at 0.0.
 */
@Keep
@Parcelize
data class AudioIconImpressionData(
    var country: String = "unknown_country",
    var customTag: String = "unknown_custom_tag",
    var payableAmount: Double = 0.0,
    var placementID: String = "unknown_placement_id",
    var placementType: String = "AudioBannerAd",
    var sessionID: String = "unknown_session_id",
    var transactionID: String = "unknown_transaction_id",
) : Parcelable
