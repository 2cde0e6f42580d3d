/*
 * Holds two process-wide one-shot flags, for a catalog click and a previous-chapter unlock, and
 * builds the unlock prompt for watching a video. parseWatchVideoText consumes whichever flag is
 * set, clearing it and returning plain text. Otherwise chapterConfig.adUnlockChapterNumber decides
 * between plain text and a sentence with the number highlighted.
 */
package com.quadetor.read.tools

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.quadetor.business.server_config.tools.chapterConfig
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appString
import com.quadetor.read.R

/**
 * Setting either flag makes the next parseWatchVideoText call return plain text and clear it.
 */
private var chapterCatalogClick = false
fun isChapterCatalogClick() = chapterCatalogClick
fun setChapterCatalogClick(value: Boolean) {
    chapterCatalogClick = value
}

private var previousChapter = false
fun isPreviousChapter() = previousChapter
fun setPreviousChapter(value: Boolean) {
    previousChapter = value
}

/**
 * True while either one-shot flag is still pending.
 */
fun isSpecialUnLock() = isChapterCatalogClick() || isPreviousChapter()

fun parseWatchVideoText(): Spanned {
    val watchText = appString(R.string.chapter_unlock_free_chapter_after_video)
    val startText = appString(R.string.chapter_unlock_ad_free_video_start)
    val endText = appString(R.string.chapter_unlock_ad_free_video_end)
    val notText = appString(R.string.chapter_unlock_free_chapter_after_video)
    if (isChapterCatalogClick()) {
        setChapterCatalogClick(false)
        return SpannableString(notText)
    }
    // Only reached when the catalog flag was false, so one call clears at most one flag.
    if (isPreviousChapter()) {
        setPreviousChapter(false)
        return SpannableString(notText)
    }
    val adUnlockChapterNumber = chapterConfig.adUnlockChapterNumber
    if (adUnlockChapterNumber > 0) {
        if (adUnlockChapterNumber == 1) {
            return SpannableString(watchText)
        }
        // Example: start "Watch", number 3, end "chapters" gives "Watch 3 chapters"; each span
        // below covers index 6 to 7, the digit only.
        val spannableString = SpannableString("$startText $adUnlockChapterNumber $endText")
        // Bold, 1.4x size and white are all applied to the same number range.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            startText.length + 1,
            startText.length + 1 + adUnlockChapterNumber.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            RelativeSizeSpan(1.4f),
            startText.length + 1,
            startText.length + 1 + adUnlockChapterNumber.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(appColor(com.quadetor.base.R.color.white)),
            startText.length + 1,
            startText.length + 1 + adUnlockChapterNumber.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
    // A count of zero or below falls back to the plain text.
    return SpannableString(notText)
}
