/*
 * Stores one splash record per row through Room and makes it Parcelable so a record can be passed
 * between Android components. The three helpers classify a record by comparing its contentType
 * with the companion constants.
 */
package com.quadetor.base.database.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * The composite key of splashId, bookId and splashUrl means the same splash for the same book with
 * a different URL becomes a separate row, while an insert that repeats all three values collides
 * with the existing row.
 */
@Parcelize
@Entity(primaryKeys = ["splashId", "bookId", "splashUrl"])
data class BookSplashHistory(
    @ColumnInfo("splashId")
    var splashId: Int,
    @ColumnInfo("bookId")
    var bookId: Long,
    @ColumnInfo("bookName")
    var bookName: String,
    @ColumnInfo("chapterNumber")
    val chapterNumber: Int = 0,
    @ColumnInfo("splashUrl")
    var splashUrl: String,
    @ColumnInfo("showTimes")
    var showTimes: Long,
    @ColumnInfo("authorName")
    var authorName: String,
    @ColumnInfo("genre")
    val genre: String,
    @ColumnInfo("bookSource")
    val bookSource: String,
    @ColumnInfo("contentType")
    val contentType: String,
    @ColumnInfo("description")
    val description: String,
    @ColumnInfo("endTime")
    val endTime: Long,
    @ColumnInfo("follow")
    val follow: Int,
    @ColumnInfo("followNumber")
    val followNumber: Long,
    @ColumnInfo("imageUrl")
    val imageUrl: String,
    @ColumnInfo("intervalTime")
    val intervalTime: Long,
    @ColumnInfo("jumpPage")
    var jumpPage: String,
    @ColumnInfo("jumpUrl")
    var jumpUrl: String,
    @ColumnInfo("packageName")
    val packageName: String,
    @ColumnInfo("readNumber")
    val readNumber: Long,
    @ColumnInfo("showCount")
    val showCount: Long,
    @ColumnInfo("sort")
    val sort: Int,
    @ColumnInfo("startTime")
    val startTime: Long,
    @ColumnInfo("targetAgeMsg")
    val targetAgeMsg: String,
    @ColumnInfo("type")
    val type: String
) : Parcelable {
    /**
     * These are the only values the helpers below recognise as contentType.
     */
    companion object {
        const val CONTENT_TYPE_AD = "AD"
        const val CONTENT_TYPE_BOOK = "BOOK"
        const val CONTENT_TYPE_PICTURE = "PICTURE"
    }

    /**
     * The comparison is exact and case-sensitive, so "ad" returns false, and a record satisfies at
     * most one of the three helpers.
     */
    fun isOnlyAd(): Boolean {
        return contentType == CONTENT_TYPE_AD
    }

    fun isOnlyBook(): Boolean {
        return contentType == CONTENT_TYPE_BOOK
    }

    fun isOnlyPhoto(): Boolean {
        return contentType == CONTENT_TYPE_PICTURE
    }
}
