/*
 * Puts reader chapter text into a TextView. Plain text is set at once. Text containing images is
 * parsed as HTML on the IO dispatcher, and each image is loaded through Glide as a rounded
 * drawable sized to the view's content width. Both loaders write the content into the shared weak
 * map before starting, and each async load compares against that map before setting text, so only
 * the latest content bound to a view is shown. The chapter loader also reports each image, uses a
 * placeholder for images not in Glide's cache and adds click spans.
 */
@file:JvmName("BaseReaderHolderKt")

package com.quadetor.read.viewholder.reader.base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.bumptech.glide.Glide
import com.quadetor.base.R
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.tool.logE
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.tools.GLOBAL_OPTIONS
import com.quadetor.business.tools.isGlideCached
import com.quadetor.business.track.events.chapterPicShow
import com.quadetor.read.tools.isContainImg
import com.quadetor.read.widgets.span.ImageClickSpan

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.WeakHashMap

// Latest chapter content bound to each view, so a load that finishes after a rebind is dropped.
private val boundChapterContent = WeakHashMap<TextView, String>()

fun TextView.loadReaderChapterContent(chapter: BookChapter, book: BookDetail, onImageClick: ((String) -> Unit)? = null) {
    val chapterContent = chapter.content
    // This is recorded before branching so that even the plain-text path makes any pending image
    // load for older content discard its result.
    boundChapterContent[this] = chapterContent
    val hasImage = chapterContent.isContainImg()
    if (hasImage) {
        // runCatching wraps only the post call, so exceptions thrown later inside the coroutine do
        // not reach onFailure.
        runCatching {
            post {
                var spannable: SpannableStringBuilder? = null
                CoroutineScope(Dispatchers.Main).launch {
                    // HTML parsing collapses bare newlines, so they become <br> to keep the
                    // paragraph breaks.
                    val htmlText = chapterContent.replace("\n", "<br>")

                    // The image getter runs on IO because chapterImageDrawable blocks on a Glide
                    // future once for each img tag.
                    val imgContent = withContext(Dispatchers.IO) {
                        Html.fromHtml(htmlText, { source ->
                            chapterImageDrawable(book, chapter, this@loadReaderChapterContent, this@loadReaderChapterContent.context, source)
                        }, null)
                    }
                    // valueOf returns the same builder when the parsed HTML already is one, so the click spans land on the shown text
                    spannable = SpannableStringBuilder.valueOf(imgContent)
                    // Html puts each ImageSpan on the single replacement character it inserts for
                    // an img tag. The click span reuses that exact range and the span's source
                    // URL.
                    imgContent.getSpans(0, imgContent.length, ImageSpan::class.java).forEach { image ->
                        logE("展示阅读页章节内容（含插图）image = $image ")
                        val spanStart = imgContent.getSpanStart(image)
                        val spanEnd = imgContent.getSpanEnd(image)
                        val imageUrl = image.source.toString()
                        logE("展示阅读页章节内容（含插图）imageUrl = $imageUrl , start = $spanStart , end = $spanEnd ")
                        spannable?.setSpan(ImageClickSpan(currentBook = null, chapter = BookChapter(), imageUrl = imageUrl, onImageClick = onImageClick), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // This is a reference comparison. If the view was rebound while parsing, even
                    // to an equal but distinct string, this result is dropped.
                    if (boundChapterContent[this@loadReaderChapterContent] !== chapterContent) return@launch
                    text = imgContent
                }
            }
        }.onFailure {
            logE("捕获异常：${it.message}")
            // The fallback shows the raw content, markup included.
            text = chapterContent
        }
    } else {
        text = chapterContent
    }
}

/**
 * Follows the same flow for a bare string, with no image reporting, no placeholder and no click
 * spans, so every image is fetched through Glide.
 */
fun TextView.loadReaderChapterContentSyn(chapterContent: String, onImageClick: ((String) -> Unit)? = null) {
    boundChapterContent[this] = chapterContent
    val hasImage = chapterContent.isContainImg()
    if (hasImage) {
        runCatching {
            post {
                CoroutineScope(Dispatchers.Main).launch {
                    val htmlText = chapterContent.replace("\n", "<br>")

                    // Failures in parsing or image loading are caught here and turn into the raw
                    // string.
                    val spannable = runCatching {
                        withContext(Dispatchers.IO) {
                            Html.fromHtml(htmlText, { source ->
                                syncChapterImageDrawable(this@loadReaderChapterContentSyn, this@loadReaderChapterContentSyn.context, source)
                            }, null)
                        }
                    }.getOrElse {
                        logE("捕获异常：${it.message}")
                        chapterContent
                    }
                    if (boundChapterContent[this@loadReaderChapterContentSyn] !== chapterContent) return@launch
                    text = spannable
                }
            }
        }.onFailure {
            logE("捕获异常：${it.message}")
            text = chapterContent
        }
    } else {
        text = chapterContent
    }
}

/**
 * Called on the IO thread once per img tag. Cached images are fetched through Glide, and anything
 * else uses the bundled placeholder. Both are rounded with an 8-pixel radius and stretched to the
 * content width.
 */
private fun chapterImageDrawable(book: BookDetail,chapter: BookChapter,view: TextView, context: Context, source: String?): Drawable {
    chapterPicShow(book,chapter,source!!)
    val hasCache =source.isGlideCached()
    // Content width: for example, a 1080-pixel view with 48 padding on each side gives 984.
    val width = view.width - view.paddingLeft - view.paddingRight
    return if (hasCache) {
        val futureTarget = Glide.with(context)
            .asBitmap()
            .load(source)
            .apply(GLOBAL_OPTIONS)
            .submit()
        // This blocks the IO thread until Glide delivers the bitmap or throws.
        val bitmap: Bitmap? = futureTarget.get()
        val roundImage = RoundedBitmapDrawableFactory.create(view.resources, bitmap)
        roundImage.cornerRadius = 8f

        // The height keeps the aspect ratio using integer math. For example, a 600x400 bitmap at
        // width 984 gets 984 * 400 / 600 = 656.
        roundImage.setBounds(
            0, 0, width, width * roundImage.getIntrinsicHeight() / roundImage.getIntrinsicWidth()
        )
        return roundImage
    } else {
        val bitmap: Bitmap? = BitmapFactory.decodeResource(view.resources, R.drawable.ic_chapter_place_holder)

        val roundImage = RoundedBitmapDrawableFactory.create(view.resources, bitmap)
        roundImage.cornerRadius = 8f

        roundImage.setBounds(
            0, 0, width, width * roundImage.getIntrinsicHeight() / roundImage.getIntrinsicWidth()
        )
        return roundImage
    }
}

/**
 * Always loads the real image through Glide, blocking the calling IO thread, and applies the same
 * rounding and width scaling as chapterImageDrawable.
 */
private fun syncChapterImageDrawable(view: TextView, context: Context, source: String?): Drawable {
    val width = view.width - view.paddingLeft - view.paddingRight
    val futureTarget = Glide.with(context)
        .asBitmap()
        .load(source)
        .apply(GLOBAL_OPTIONS)
        .submit()
    val bitmap: Bitmap? = futureTarget.get()
    val roundImage = RoundedBitmapDrawableFactory.create(view.resources, bitmap)
    roundImage.cornerRadius = 8f

    roundImage.setBounds(
        0, 0, width, width * roundImage.getIntrinsicHeight() / roundImage.getIntrinsicWidth()
    )
    return roundImage
}
