package com.quadetor.business.keepdata.recommended

import androidx.annotation.Keep

/**
 * One recommendation slot (splash, interstitial, shelf top, floating, gifts): the fields of
 * RecommendBookData plus chapterNumber and priority. Every field has a default so Gson builds
 * it through the no-arg constructor.
 */
@Keep
data class RecommendPlaceData(
    val authorName: String? = null,
    val bookId: Long = 0,
    val bookName: String? = null,
    val bookSource: String? = null,
    val chapterNumber: Int = 0,
    val contentType: String? = null, // PICTURE 图片, AD 广告, 其余为书籍
    val description: String? = null,
    val endTime: Long? = 0,
    val follow: Int = 0,
    val followNumber: Long? = 0,
    val genre: String? = null,
    val genreId: Int = 0,
    val imageUrl: String = "",
    val intervalTime: Long = 0,
    val jumpPage: String = "",
    val jumpUrl: String? = null,
    val packageName: String = "",
    val priority: Int = 0,
    val readNumber: Long? = 0,
    val showCount: Long = 0,
    val skuId: String? = null,
    val sort: Int = 0,
    val startTime: Long? = 0,
    val targetAgeMsg: String? = null,
    val type: String = "",
) {
    val isOnlyPhoto: Boolean get() = "PICTURE" == contentType

    fun isOnlyAd(): Boolean = "AD" == contentType
}
