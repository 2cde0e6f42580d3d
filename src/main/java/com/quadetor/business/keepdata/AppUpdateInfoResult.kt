/*
 * Pairs an optional update payload with a token-invalid flag; getShouldShowForce is true only for
 * a present, new and forced update.
 */
package com.quadetor.business.keepdata

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AppUpdateInfoResult(
    val appUpdateInfo: AppUpdateInfo? = null,
    val isTokenInvalid: Boolean = false,
) : Parcelable {
    fun getShouldShowForce(): Boolean {
        appUpdateInfo?.apply {
            return isNewVersion() && isForce()
        }
        return false
    }
}
