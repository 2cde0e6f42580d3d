/*
 * Handles a tap on a chapter-end recommendation. When the recommended book has an id and the jump
 * page is "READING_PAGE", or is "BOOK_DETAIL" on a photo-type item, it posts the chapter-end event
 * and opens that book through readerService. Any other case hands the data to
 * parseRecommendIntent.
 */
package app.reader.recommend

import android.view.View

import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.widget.RoundedImageView
import com.quadetor.business.arouter.readerService
import com.quadetor.business.keepdata.recommended.RecommendBookData
import com.quadetor.business.tools.business.parseRecommendIntent
import com.quadetor.read.viewholder.reader.item.VerticalViewHolder

/**
 * Opens the recommended book in the reader, or otherwise follows the recommendation's own target.
 */
class RecommendClickListener(
    val chapter: RecommendBookData,
    val recommendedBook: RecommendBookData,
    val holder: VerticalViewHolder,
    val cover: RoundedImageView
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null bookId fails both branches, so the tap goes to parseRecommendIntent instead of
        // the reader.
        if (chapter.isPhotoType() && chapter.jumpPage == "BOOK_DETAIL" && recommendedBook.bookId != null) {
            LiveDataBus.postUnit("CURRENT_CHAPTER_END_RECOMMEND")
            // The event is posted before this call, so it still fires when readerService is null
            // and no page opens; `?: return` leaves onClick without launching if bookId reads as
            // null here.
            readerService?.startReadPage(recommendedBook.bookId?.toLong() ?: return, "chapter_rec")
        } else if (chapter.jumpPage == "READING_PAGE" && recommendedBook.bookId != null) {
            LiveDataBus.postUnit("CURRENT_CHAPTER_END_RECOMMEND")
            readerService?.startReadPage(recommendedBook.bookId?.toLong() ?: return, "chapter_rec")
        } else {
            val coverContext = cover.context
            // The cover view supplies the Context, and the same "chapter_rec" source tag as the
            // reader launch is passed.
            parseRecommendIntent(coverContext, chapter, "chapter_rec")
        }
    }
}
