/*
 * Describes one points-consumption record tied to a book and chapter, and can be passed between
 * Android components as a Parcelable.
 */
package com.quadetor.business.keepdata.vip

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PointsHistoryConsumeResultEntity(
    val bookId: Long = 0,
    val bookName: String? = "",
    val chapterId: Long = 0,
    val chapterName: String? = "",
    val consumeDescription: String? = "",
    val consumeTime: Long = 0,
    val quantity: Long = 0,
    val consumeType: String? = "",
    val id: Long = 0,
    val uuid: String? = ""
) : Parcelable
