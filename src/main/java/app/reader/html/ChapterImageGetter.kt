/*
 * Supplies drawables for images found in chapter HTML. Each source is first reported to tracking,
 * then fetched through Glide and scaled to the fixed width given at construction.
 */
package app.reader.html

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import com.bumptech.glide.Glide
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.track.events.chapterPicShow

class ChapterImageGetter(
    val bookDetail: BookDetail?,
    private val chapter: BookChapter,
    private val context: Context,
    private val width: Int
) : Html.ImageGetter {
    override fun getDrawable(source: String): Drawable {
        chapterPicShow(bookDetail, chapter, source)
        val bitmap = try {
            // submit().get() blocks the calling thread until the bitmap loads or fails.
            Glide.with(context).asBitmap().load(source).submit().get()
        } catch (e: Exception) {
            // An image that cannot be loaded is skipped with an empty, zero-sized drawable.
            return ColorDrawable()
        }
        val drawable = BitmapDrawable(context.resources, bitmap)
        val height = drawable.intrinsicHeight
        // Height keeps the aspect ratio, with integer division truncating: a 400x300 bitmap at
        // width 800 gets bounds 800x600.
        drawable.setBounds(0, 0, width, width * height / drawable.intrinsicWidth)
        return drawable
    }
}
