/*
 * Carries one chunk of chapter text plus the size, color, typeface and line spacing used to draw
 * it.
 */
package com.quadetor.read.viewholder.reader.item.v

import android.graphics.Typeface
import com.quadetor.base.database.entity.BookChapter

data class ChapterContentEntity(
    var currentBookChapter: BookChapter,
    var chunk: String,
    var textSize: Float,
    var textColor: Int,
    var typeface: Typeface,
    var lineSpacingMultiplier: Float,
)
