/*
 * Helpers for chapter content: a JSON-backed MMKV cache of the last chapter-end recommendation,
 * image-tag checks, and conversion of chapter HTML into a Spanned with clickable images. toSpanned
 * renders through ChapterImageGetter and then overlays an ImageClickSpan on each ImageSpan. If
 * rendering throws, it logs the error and falls back to the text with every img tag removed.
 */
package com.quadetor.read.tools

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import app.reader.html.ChapterImageGetter
import com.blankj.utilcode.util.GsonUtils
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.logE
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.ChapterEndRecommendCache
import com.quadetor.business.message.checkMainThread
import com.quadetor.read.widgets.span.ImageClickSpan

/**
 * 读取缓存的章末推荐记录，无缓存时返回默认值
 */
fun getLastChapterEndRecommend() = GsonUtils.fromJson(
    MMKVs.getString("LAST_CHAPTER_END_RECOMMEND_INDEX"),
    ChapterEndRecommendCache::class.java
) ?: ChapterEndRecommendCache()

/**
 * Stores the record as JSON under the same key that getLastChapterEndRecommend reads.
 */
fun setLastChapterEndRecommend(info: ChapterEndRecommendCache){
    MMKVs.putString("LAST_CHAPTER_END_RECOMMEND_INDEX", GsonUtils.toJson(info))
}

/**
 * A plain substring test for "<img src=", not a parse of the tags.
 */
fun String.isContainImg(): Boolean {
    return contains("<img src=")
}

fun String.replaceNoImg(unlocked: Boolean): String? {
    val isContainImg = this.isContainImg()
    // Locked content holding an image yields null; otherwise every img tag is removed, e.g. "a<img
    // src=x>b" becomes "ab".
    if (unlocked.not() && isContainImg) return null
    return replace("<img[^>]+>".toRegex(), "")
}

fun String?.toSpanned(
    context: Context,
    book: BookDetail?,
    chapter: BookChapter,
    contentWidth: Int,
    onImageClick: ((imageUrl: String) -> Unit)? = null
): Spanned? {
    // The main-thread check runs before any parsing; a null receiver then returns null.
    checkMainThread()
    return this?.let {
        // Any failure yields null here and falls back to replaceNoImg(true), which never returns
        // null because unlocked is true.
        runCatching {
            // Newlines are turned into <br> because HTML parsing collapses plain line breaks.
            val spannable = SpannableStringBuilder.valueOf(
                Html.fromHtml(
                    it.replace("\n", "<br>"),
                    ChapterImageGetter(book, chapter, context, contentWidth),
                    null
                )
            )
            val imgSpans = spannable.getSpans(0, spannable.length, ImageSpan::class.java)
            imgSpans.forEach { imageSpan ->
                val start = spannable.getSpanStart(imageSpan)
                val end = spannable.getSpanEnd(imageSpan)
                // The click span covers exactly the image's range and is keyed by the image's
                // source string.
                spannable.setSpan(
                    ImageClickSpan(book, chapter, "${imageSpan.source}", onImageClick),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            spannable
        }.onFailure {
            logE("加载插图失败 " + it.message)
        }.getOrNull() ?: SpannableStringBuilder(replaceNoImg(true))
    }
}
