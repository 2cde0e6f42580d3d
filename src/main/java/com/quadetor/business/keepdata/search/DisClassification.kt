/*
 * Holds one book classification with its book list, optional single book, top tags and numeric
 * settings; every property has a default, so an instance can be built empty.
 */
package com.quadetor.business.keepdata.search

import android.os.Parcelable

import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.BookTagInfo

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties.
 */
@Parcelize
data class DisClassification(
    val bookDetails: List<BookDetail>? = listOf(),
    val singleBook: BookDetail? = null,
    val classificationId: Long = 0L,
    val classificationName: String = "",
    val isRandom: Int = 0,
    val pos: Int = 0,
    val sort: Int = 0,
    val style: Int = 0,
    val tab: Int = 0,
    val tabMsg: String = "",
    val timeExpire: Int = 0,
    val timeRemaining: Int = 0,
    val topTags: List<BookTagInfo>? = listOf()
): Parcelable
