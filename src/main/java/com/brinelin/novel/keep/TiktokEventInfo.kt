/*
 * Pairs a nullable advertising ID with a nullable TikTok click identifier.
 */
package com.brinelin.novel.keep

data class TiktokEventInfo(
    val advertising_id: String?,
    val ttclid: String?
)
