/*
 * Parcelable row model for the chapter list. chapterItemType picks text, image or ad from the
 * companion constants, and content or contentImgUrl carries the row's payload.
 */
package com.quadetor.business.component.adapter.read.holder

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VChapterEntity(
    val splitTextNum: Int = 3000,
    var chapterItemType: Int = ITEM_CHAPTER_TEXT,
    var content: String = "",
    var contentImgUrl: String = ""
) : Parcelable {
    companion object {
        const val ITEM_CHAPTER_TEXT = 0
        const val ITEM_CHAPTER_IMG = 1
        const val ITEM_CHAPTER_AD = 2
    }
}
