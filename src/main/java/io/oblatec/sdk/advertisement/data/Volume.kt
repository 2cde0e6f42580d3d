/*
 * Deserializes volume settings from JSON, both silent-mode flags being optional.
 */
package io.oblatec.sdk.advertisement.data

import com.google.gson.annotations.SerializedName

data class Volume(
    @SerializedName("silent_mode")
    val silentMode: Boolean? = null,
    @SerializedName("silent_mode_enforced")
    val silentModeEnforced: Boolean? = null,
    val level: Double
)
