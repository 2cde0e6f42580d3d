/*
 * Renders a chapter's text, with its inline pictures, into a TextView. The text is converted to
 * HTML and parsed on the IO dispatcher. During parsing, an image getter tracks each picture source
 * and either downloads it or falls back to a bundled placeholder, scaling it to the view's text
 * width. The parsed result is then copied into a SpannableStringBuilder handed back through the
 * Ref holder, a click span carrying the picture URL is laid over each image span in that copy, and
 * the parsed text is set on the view.
 */
package com.quadetor.read.viewholder.reader

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.tool.LogUtils
import com.quadetor.business.R
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.track.events.trackImage
import com.quadetor.business.tools.ImageLoader
import com.quadetor.business.tools.ImageUrlChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import com.quadetor.read.widgets.span.ImageClickSpan

/**
 * Before layout, view.width is 0, so every picture then gets zero width and zero height; the
 * result depends on the view having been measured.
 */
@SuppressLint("CheckResult")
suspend fun loadReaderChapterContent(
    chapterContent: String,
    spannable: Ref.ObjectRef<SpannableStringBuilder?>,
    onImageClick: (String) -> Unit,
    view: TextView,
    book: BookDetail,
    chapter: BookChapter,
    context: Context
) {

    // Html.fromHtml collapses raw line breaks like other whitespace, so each newline becomes a
    // <br> tag to keep paragraph breaks.
    val htmlText = chapterContent.replace("\n", "<br>")
    // The image getter runs synchronously during parsing, and Glide's submit().get() blocks until
    // the bitmap is ready, so the whole parse is moved to the IO dispatcher.
    val spanned = withContext(Dispatchers.IO) {
        val spa = Html.fromHtml(htmlText, { source ->

            trackImage(book, chapter, source)

            val bitmap: Bitmap?
            var drawable: RoundedBitmapDrawable? = null
            // Sources that fail the URL check get the placeholder resource instead of a network
            // load, so every img tag still yields a drawable.
            val isImage = ImageUrlChecker.isImageUrl(source)

            // Drawable fills the text area width, keeping the bitmap's aspect ratio
            val width = view.width - (view.paddingLeft) - (view.paddingRight)
            if (isImage) {
                bitmap = Glide.with(context)
                    .asBitmap()
                    .load(source)
                    .apply(ImageLoader.defaultOptions())
                    .submit()
                    .get()

                drawable = RoundedBitmapDrawableFactory.create(
                    view.resources,
                    bitmap
                )
                drawable!!.c()

                // Height keeps the aspect ratio using integer arithmetic: an 800×600 bitmap in a
                // 1080px view with 40px padding on each side gets width 1000 and height
                // 600*1000/800 = 750.
                drawable!!.setBounds(
                    0,
                    0,
                    width,
                    drawable!!.intrinsicHeight * width / drawable!!.intrinsicWidth
                )
            } else {

                bitmap = BitmapFactory.decodeResource(
                    view.resources,
                    R.drawable.ima_chapter_place_holder
                )
                drawable = RoundedBitmapDrawableFactory.create(
                    view.resources,
                    bitmap
                )
                drawable!!.c()
                drawable!!.setBounds(
                    0,
                    0,
                    width,
                    drawable!!.intrinsicHeight * width / drawable!!.intrinsicWidth
                )
            }

            // The returned drawable becomes the ImageSpan's image, and its bounds decide how much
            // room it takes in the text.
            drawable

        }, null)

        return@withContext spa

    }


    // This copy is stored in the caller's Ref before click spans are attached, so the caller holds
    // the same builder that receives them.
    val build = SpannableStringBuilder.valueOf(spanned as Spanned)

    spannable.element = build

    // Spans are read from the parsed text but written onto the builder; their positions match
    // because the builder is a copy of the same characters.
    spanned.getSpans(0, spanned.length, ImageSpan::class.java).forEach {
        LogUtils.log("展示阅读页章节内容（含插图）image = $it ")
        //获取要添加点击事件文字的起始位置
        val start = spanned.getSpanStart(it)
        //获取要添加点击事件文字的结束位置
        val end = spanned.getSpanEnd(it)
        val imageUrl = it.source.toString()
        LogUtils.log("展示阅读页章节内容（含插图）imageUrl = $imageUrl , start = $start , end = $end ")
        // Exclusive-exclusive keeps the click span from growing when text is inserted at its
        // edges.
        spannable!!.element?.setSpan(
            ImageClickSpan(null, BookChapter(), imageUrl, onImageClick), start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    view.text = spanned
}
