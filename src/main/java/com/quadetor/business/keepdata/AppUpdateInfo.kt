/*
 * Parcelable update payload whose integer flags forceUpdateTips and updateTips count as true only
 * when exactly 1.
 */
package com.quadetor.business.keepdata

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AppUpdateInfo(
    val content: String = "",
    val forceUpdateTips: Int = 0,
    val jumpType: String = "",
    val jumpUrl: String = "",
    val updateTips: Int = 0
) : Parcelable {
    fun isForce() = 1 == forceUpdateTips
    fun isNewVersion() = 1 == updateTips
}
