/*
 * Gives null-safe media source and organic checks for an attribution that may be absent, where no
 * attribution counts as organic.
 */
package com.quadetor.business.attribution

/**
 * Uses the same order as realMediaSource, and a null receiver gives organic.
 */
val UserAttributionInfo?.checkMediaSource: String
    get() = when {
        this == null -> UserAttributionInfo.ORGANIC_MARK
        !source.isNullOrEmpty() -> source
        !mediaSource.isNullOrEmpty() -> mediaSource
        else -> UserAttributionInfo.ORGANIC_MARK
    }

val UserAttributionInfo?.getMediaSource: String
    get() = this?.realMediaSource ?: UserAttributionInfo.ORGANIC_MARK

fun UserAttributionInfo?.isNullOrOrganic() = this == null || this.isOrganic()
