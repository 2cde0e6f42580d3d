/*
 * Holds one chapter's record as an immutable Parcelable value: identifiers, name and number, text
 * content, pricing, comment and paging counts, and a set of free, unlock and extra-page flags.
 * Every property has a default, so an instance can be built with no arguments.
 */
package com.quadetor.read.viewmodel.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
@Parcelize
data class ChapterDetailInfoEntity(
    val chapterId: Long = 0,
    val advertUnLocked: Boolean = false,
    val batchFree: Boolean = false,
    val bookId: Long = 0,
    val chapterName: String = "",
    val chapterNo: Int = 0,
    val classificationFree: Boolean = false,
    val commentCount: Int = 0,
    val content: String = "",
    val contentChar: String = "",
    val dayFree: Boolean = false,
    val free: String = "",
    val isAdExtraPage: Boolean = false,
    val isAttrRecommendPage: Boolean = false,
    val isChapterRecExtraPage: Boolean = false,
    val limitedFree: Boolean = false,
    val paging: Int = 0,
    val price: Int = 0,
    val totalSize: Int = 0,
    val unLocked: Boolean = false,
    val vipFree: Boolean = false,
): Parcelable{

}
