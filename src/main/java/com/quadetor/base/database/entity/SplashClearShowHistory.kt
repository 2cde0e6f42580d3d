/*
 * Room table counting how often each splash is shown. A row is keyed by the splash, book and URL
 * together, and showTimes holds its count.
 */
package com.quadetor.base.database.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import kotlinx.parcelize.Parcelize

/**
 * Parcelize lets a row be passed through Bundles; the splashId index speeds lookups by splash
 * alone.
 */
@Parcelize
@Entity(
    primaryKeys = ["splashId", "bookId", "splashUrl"],
    indices = [Index("splashId")]
)
data class SplashClearShowHistory(
    @ColumnInfo(name = "splashId")
    var splashId: Int,
    @ColumnInfo(name = "bookId")
    var bookId: Long,
    @ColumnInfo(name = "splashUrl")
    var splashUrl: String,
    @ColumnInfo(name = "showTimes")
    var showTimes: Long,
):Parcelable
