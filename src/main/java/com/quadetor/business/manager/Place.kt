/*
 * A Gson model for one postal-code place, with coordinates kept as strings; SerializedName maps
 * keys with spaces, such as "place name".
 */
package com.quadetor.business.manager

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Place(
    val latitude: String,
    val longitude: String,
    @SerializedName("place name")
    val placeName: String,
    val state: String,
    @SerializedName("state abbreviation")
    val stateAbbreviation: String
)
