package app.reader.recommend;

import android.view.View;

import com.quadetor.base.eventBus.LiveDataBus;
import com.quadetor.business.arouter.AppRouterExtKt;
import com.quadetor.business.arouter.IReadService;
import com.quadetor.business.keepdata.recommended.RecommendBookData;
import com.quadetor.read.viewholder.reader.item.HorizontalViewHolder;
import com.quadetor.read.viewholder.reader.item.VerticalViewHolder;

/**
 * Opens the reader for a recommended book. Both id branches post the same signal and open the same
 * page with the same source tag, so the id changes nothing observable.
 */
public final class RecommendChapterClickListener implements View.OnClickListener {
    public final int id;
    public final RecommendBookData book;

    /**
     * The book is not checked here. A null book would fail only when clicked.
     */
    public RecommendChapterClickListener(RecommendBookData book, int id) {
        this.id = id; // Store the id for click handling cases
        this.book = book; // Store the recommended book data
    }

    @Override
    public final void onClick(View v) {
        // Switch statement to handle clicks based on ID
        switch (this.id) {
            case 0:
                // Handle the first case of the ID
                int DEFAULT_VALUE = HorizontalViewHolder.DEFAULT_VALUE;
                Number bookId = this.book.getBookId(); // Get the book ID
                // Without a book id the click does nothing: no signal is posted and no page opens.
                if (bookId != null) { // Check if book ID is not null
                    // A non-integral Number would be truncated by longValue.
                    long id = bookId.longValue(); // Convert book ID to long
                    // Post a live data signal for recommending current chapter end
                    LiveDataBus.postUnit("CURRENT_CHAPTER_END_RECOMMEND");
                    // Start reading page with the book ID
                    IReadService read = AppRouterExtKt.getReaderService();
                    // The signal has already been posted, so listeners see it even when no reader
                    // service is available and no page opens.
                    if (read != null) {
                        read.startReadPage(id, "chapter_rec");
                    }
                }
                return;

            default:
                // Handle every other case of the ID
                int DEFAULT_INDEX = VerticalViewHolder.DEFAULT_INDEX;
                Number bookId2 = this.book.getBookId(); // Get the book ID
                if (bookId2 != null) { // Check if book ID is not null
                    long id2 = bookId2.longValue(); // Convert book ID to long
                    // Post a live data signal for recommending current chapter end
                    LiveDataBus.postUnit("CURRENT_CHAPTER_END_RECOMMEND");
                    // Start reading page with the book ID
                    IReadService read = AppRouterExtKt.getReaderService();
                    if (read != null) {
                        read.startReadPage(id2, "chapter_rec");
                    }
                }
                return;
        }
    }
}
