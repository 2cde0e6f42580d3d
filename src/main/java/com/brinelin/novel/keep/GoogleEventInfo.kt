/*
 * Pairs a nullable advertising id with a nullable ttclid value.
 */
package com.brinelin.novel.keep

data class GoogleEventInfo(
    val advertising_id: String?,
    val ttclid: String?
)
