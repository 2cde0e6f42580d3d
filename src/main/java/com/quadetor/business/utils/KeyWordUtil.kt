package com.quadetor.business.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * Colours keywords inside a text.
 */
object KeyWordUtil {

    /** Callers reach the object as KeyWordUtil.instance. */
    val instance: KeyWordUtil get() = this

    /**
     * Every occurrence of keyword in text gets the colour; matching is case-sensitive.
     */
    fun matcherTitle(@ColorInt color: Int, text: String, keyword: String): SpannableString =
        matcherTitle(color, text, arrayOf(keyword))

    fun matcherTitle(@ColorInt color: Int, text: String, keywords: Array<String>): SpannableString {
        val spannable = SpannableString(text)
        keywords.filter { it.isNotEmpty() }.forEach { keyword -> colorAll(spannable, color, keyword, false) }
        return spannable
    }

    /**
     * Like matcherTitle, but "Rose" also matches "rose"; an empty keyword leaves the text plain.
     */
    fun highlightTextWithCaseInsensitive(@ColorInt color: Int, text: String?, keyword: String): SpannableString {
        val spannable = SpannableString(text.orEmpty())
        if (keyword.isNotEmpty()) colorAll(spannable, color, keyword, true)
        return spannable
    }

    private fun colorAll(spannable: SpannableString, color: Int, keyword: String, ignoreCase: Boolean) {
        var start = spannable.indexOf(keyword, 0, ignoreCase)
        while (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = spannable.indexOf(keyword, start + keyword.length, ignoreCase)
        }
    }
}
