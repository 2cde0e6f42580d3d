/*
 * Writes a position, a chapter and an unlock ad choice to a Parcel; adType is a plain string that
 * defaults to max_reward.
 */
package com.quadetor.read.keepdata

import android.os.Parcelable

import androidx.annotation.Keep

import com.quadetor.base.database.entity.BookChapter

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UnLockMoreAdTypePassData(
  val position: Int,
  val chapter: BookChapter,
  val isSpecialUnLockState: Boolean = false,
  val adType: String = UnLockMoreAdType.MAX_REWARD.type
) : Parcelable
