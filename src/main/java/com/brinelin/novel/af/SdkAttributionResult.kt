/*
 * Holds one attribution outcome as a data record; isHasDeeplink and sourceChannel are var, so they
 * can be changed after construction.
 */
package com.brinelin.novel.af

/**
 * Optional fields default to null, except ad, which defaults to an empty string.
 */
data class SdkAttributionResult(
    val status: String,
    val mediaSource: String,
    val source: String,
    val campaign: String,
    val campaignId: String,
    val agent: String,
    val bookId: Long? = null,
    val chapterId: Long? = null,
    val bookVersion: String? = null,
    val channel: String? = null,
    val chapterNo: Int? = null,
    var isHasDeeplink: Boolean = false,
    val abShortBookId: Long? = null,
    val ad: String = "",
    val attributeTime: Long? = null,
    var sourceChannel: String? = null
)
