/*
 * Renders chapter text with inline pictures into a TextView, with every img source fetched through
 * Glide and no URL check, placeholder, tracking or click handling. Parsing runs on the IO
 * dispatcher because the blocking image fetch happens inside it, and the result is set on the view
 * afterwards.
 */
package com.quadetor.read.viewholder.reader

import android.content.Context
import android.graphics.Bitmap
import android.text.Html
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.quadetor.business.tools.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadReaderChapterContentSyn(
    chapterContent: String,
    view: TextView,
    context: Context
) {

    // Newlines become <br> so fromHtml keeps line breaks instead of collapsing them as whitespace.
    val htmlText = chapterContent.replace("\n", "<br>")
    val spanned = withContext(Dispatchers.IO) {
        val spa = Html.fromHtml(htmlText, { source ->

            val bitmap: Bitmap?
            var drawable: RoundedBitmapDrawable? = null
            // Drawable fills the text area width, keeping the bitmap's aspect ratio
            val width = view.width - (view.paddingLeft) - (view.paddingRight)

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

            // Width is the view width minus horizontal padding, and height scales by the bitmap's
            // intrinsic aspect ratio, using integer division.
            drawable.setBounds(
                0,
                0,
                width,
                drawable.intrinsicHeight * width / drawable.intrinsicWidth
            )


            drawable

        }, null)

        return@withContext spa

    }

    // This runs after withContext resumes on the caller's dispatcher, which must be one allowed to
    // touch the view.
    view.text = spanned
}
