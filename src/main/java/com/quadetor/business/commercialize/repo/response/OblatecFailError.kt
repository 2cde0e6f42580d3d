/*
 * Carries a placement's failure code and reason as a parcelable record that can be passed between
 * Android components.
 */
package com.quadetor.business.commercialize.repo.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so it can be built without arguments; only description accepts null.
 */
@Keep
@Parcelize
data class OblatecFailError(
    var placementID: String = "unknown_placement_id",
    var code: Int = 0,
    var errorShowReason: String = "unknown_error_show_reason",
    var description: String? = "unknown_description",
) : Parcelable
