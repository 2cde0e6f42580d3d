package com.quadetor.business.keepdata.errorChaper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 纠错
 */
@Parcelize
data class ErrorCorrectionChapterEntity(
    var bookId: Long? = 0L,
    var chapterId: Long? = 0L,
): Parcelable
