/*
 * Turns reader setting values into Android drawing objects: a line spacing derived from the text
 * size, and the Typeface for each ReaderTypeface.
 */
@file:JvmName("ReaderSettingRecordsKt")

package com.quadetor.read.records

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import com.blankj.utilcode.util.SizeUtils
import com.quadetor.base.R
import com.quadetor.business.tools.appTypeFace

/**
 * 行间距取 (文字大小 - 12) dp 时 "中" 字的高度
 */
fun getLineSpacingExtra(textSize: Float): Int {
    var lineSpacingExtra = 0
    try {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Example: a text size of 18 gives a 6 dp paint size, and the spacing is the pixel height
        // of the glyph drawn at that size. Any exception leaves the result at 0.
        paint.textSize = (SizeUtils.dp2px(textSize - 12)).toFloat()
        val bounds = Rect()
        paint.getTextBounds("中", 0, 1, bounds)
        lineSpacingExtra = bounds.height()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return lineSpacingExtra
}

@SuppressLint("UseCompatLoadingForFonts")
@Suppress("DEPRECATION")
fun ReaderTypeface.toTypeface(): Typeface {
    return when (this) {
        ReaderTypeface.Poppins -> appTypeFace(R.string.poppins_regular)
        ReaderTypeface.SourceSansPro -> appTypeFace(R.string.source_sans_pro_regular)
        ReaderTypeface.Fenix -> appTypeFace(R.string.fenix_regular)
    }
}
