/*
 * Carries one chapter ad-unlock setting; omitted constructor arguments default to reward
 * unlocking, ad type A and one chapter.
 */
package com.quadetor.business.server_config.entity

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
/**
 * ChapterAdEntity
 * @param unlockAb 广告解锁方式
 * @param adUnlockChapterNumber 广告解锁的章节数量
 */
data class ChapterAdEntity(
    var unlockAb: String = "reward",
    var adType: String = "A",
    var adUnlockChapterNumber: Int = 1
) : Parcelable
