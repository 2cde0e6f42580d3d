/*
 * Parcelable discover-screen arguments; positions and id may be null, and isWaitingResume defaults
 * to false.
 */
package com.quadetor.business.module.featured

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiscoverIntentData(
    val fragmentPosition: Int?,
    val columnPosition: Int?,
    val classificationsId: Long?,
    val isWaitingResume: Boolean = false
) : Parcelable
