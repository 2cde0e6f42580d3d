/*
 * Holds one wallet spending record for a book chapter, with a default for every field so missing
 * values never stay unset.
 */
package com.quadetor.business.keepdata.wallet

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can pass between Android components.
 */
@Parcelize
data class WallConsumeResult(
    val bookId: Long = 0L,
    val bookName: String? = "",
    val chapterId: Long = 0L,
    val chapterName: String? = "",
    val consumeDescription: String? = "",
    val consumeTime: Long = 0L,
    val consumeType: String? = "",
    val id: Long = 0L,
    val quantity: Long = 0L,
    val uuid: String? = ""
): Parcelable
