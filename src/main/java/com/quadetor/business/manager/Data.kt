/*
 * Immutable, Parcelable record of location details in which every field is a non-null String,
 * including the coordinates and timezone; @Keep stops shrinking tools from removing or renaming
 * it.
 */
package com.quadetor.business.manager

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Data(
    val accuracy: String,
    val adcode: String,
    val areacode: String,
    val asnumber: String,
    val city: String,
    val continent: String,
    val country: String,
    val district: String,
    val isp: String,
    val lat: String,
    val lng: String,
    val owner: String,
    val prov: String,
    val radius: String,
    val source: String,
    val timezone: String,
    val zipcode: String
) : Parcelable
