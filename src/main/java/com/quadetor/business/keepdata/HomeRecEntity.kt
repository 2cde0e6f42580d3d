/*
 * Parcelable home item pairing a view-type integer with optional book details.
 */
package com.quadetor.business.keepdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeRecEntity(val itemType:Int = 0,val data:BookDetail ? = null) : Parcelable
