/*
 * Groups an audio icon's reward value, enabled and available flags, and close, state-change and
 * show-error reasons with nested ad and impression data into one Parcelable value.
 */
package com.quadetor.business.commercialize.repo.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * description is the only nullable field; every other field falls back to a placeholder string,
 * zero or false when not supplied.
 */
@Keep
@Parcelize
data class AudioIconEntity(
    var rewardIcon: Double = 0.0,
    var closeReason: String = "unknown_close_reason",
    var stateChangeReason: String = "unknown_state_change_reason",
    var isEnabled: Boolean = false,
    var isAvailable: Boolean = false,
    var adData: AudioIconAdData = AudioIconAdData(),
    var impressionData: AudioIconImpressionData = AudioIconImpressionData(),
    var errorShowReason: String = "unknown_error_show_reason",
    var description: String? = "unknown_description"
) : Parcelable
