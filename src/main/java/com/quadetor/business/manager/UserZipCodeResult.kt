/*
 * A Gson model for a postal-code lookup response, holding the country, post code and matching
 * Place entries, with spaced JSON keys mapped.
 */
package com.quadetor.business.manager

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserZipCodeResult(
    val country: String,
    @SerializedName("country abbreviation")
    val countryAbbreviation: String,
    val places: List<Place>,
    @SerializedName("post code")
    val postCode: String
)
