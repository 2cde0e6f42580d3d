/*
 * Parcelable holder for notification routing: either a book id, or a target with its value and
 * sub1.
 */
package com.quadetor.business.manager.launcher

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationParseData(
    val notificationBid: Long? = null,
    val target: String? = null,
    val value: String? = null,
    val sub1: String? = null,
) : Parcelable
