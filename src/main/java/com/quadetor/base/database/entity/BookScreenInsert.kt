/*
 * Defines one row of the BookScreenInsert Room table, holding a book's text details, counters and
 * time values, and is Parcelable so a row can be put into a Bundle or Intent as a whole.
 */
package com.quadetor.base.database.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * The composite key makes two rows conflict only when both bookId and imageUrl match, so one book
 * may have several rows that differ by imageUrl. Only chapterNumber has a default (0), so every
 * other field must be passed in. All properties are non-null Kotlin types, so Room declares their
 * columns NOT NULL.
 */
@Parcelize
@Entity(primaryKeys = ["bookId", "imageUrl"], tableName = "BookScreenInsert")
data class BookScreenInsert(
    @ColumnInfo(name = "authorName")
    val authorName: String,
    @ColumnInfo(name = "bookId")
    val bookId: Long,
    @ColumnInfo(name = "bookName")
    val bookName: String,
    @ColumnInfo(name = "chapterNumber")
    val chapterNumber: Int = 0,
    @ColumnInfo(name = "genre")
    val genre: String,
    @ColumnInfo(name = "bookSource")
    val bookSource: String,
    @ColumnInfo(name = "contentType")
    val contentType: String,
    @ColumnInfo(name = "description")
    val description: String,
    @ColumnInfo(name = "endTime")
    val endTime: Long,
    @ColumnInfo(name = "follow")
    val follow: Int,
    @ColumnInfo(name = "followNumber")
    val followNumber: Long,
    @ColumnInfo(name = "imageUrl")
    val imageUrl: String,
    @ColumnInfo(name = "intervalTime")
    val intervalTime: Long,
    @ColumnInfo(name = "jumpPage")
    val jumpPage: String,
    @ColumnInfo(name = "jumpUrl")
    val jumpUrl: String,
    @ColumnInfo(name = "packageName")
    val packageName: String,
    @ColumnInfo(name = "readNumber")
    val readNumber: Long,
    @ColumnInfo(name = "showCount")
    val showCount: Long,
    @ColumnInfo(name = "sort")
    val sort: Int,
    @ColumnInfo(name = "startTime")
    val startTime: Long,
    @ColumnInfo(name = "targetAgeMsg")
    val targetAgeMsg: String,
    @ColumnInfo(name = "type")
    val type: String,
    @ColumnInfo(name = "insertTime")
    val insertTime: Long,
) : Parcelable
