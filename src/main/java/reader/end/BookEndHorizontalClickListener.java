/*
 * Turns clicks on the horizontal book-end page into LiveDataBus events and feedback tracking. It
 * reads the current book, the last chapter and the end recommendation from the holder's
 * ReaderContext. The index fixes the behaviour at construction, so one listener class serves three
 * buttons.
 */
package reader.end;

import android.view.View;

import com.quadetor.base.eventBus.LiveDataBus;
import com.quadetor.business.component.dialog.read.feedback.FeedBackTrackKt;
import com.quadetor.business.keepdata.read.UrgeManager;
import com.quadetor.read.records.ReaderContext;
import com.quadetor.read.viewholder.reader.end.BookEndHorizontalViewHolder;

// Handles the recommend, urge and comment buttons of the horizontal book-end page.
public final class BookEndHorizontalClickListener implements View.OnClickListener {
    /**
     * 0 posts the recommend event, 1 handles the urge for updates, and any other value is the
     * comment button.
     */
    public final int index;
    public final BookEndHorizontalViewHolder holder;

    public BookEndHorizontalClickListener(BookEndHorizontalViewHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        BookEndHorizontalViewHolder bookEndHorizontalViewHolder = this.holder;
        switch (this.index) {
            case 0:
                // With no current end recommendation the click does nothing, so no event is posted
                // for an empty slot.
                if (bookEndHorizontalViewHolder.getReaderContext().getCurrentEndRecommendBook() != null) {
                    LiveDataBus.postUnit("SELECTED_ENDING_RECOMMEND_TO_READ");
                }
                return;
            case 1:
                // Only track the urge the first time it is recorded for this book.
                if (!UrgeManager.INSTANCE.isRecordUrge(bookEndHorizontalViewHolder.getReaderContext().getCurrentBook().getBookId())) {
                    ReaderContext readerContext = bookEndHorizontalViewHolder.getReaderContext();
                    FeedBackTrackKt.trackUrged("click", readerContext.getCurrentBook(), readerContext.getLastChapter());
                }
                // Posted on every urge click, even when the urge was already recorded and tracking
                // was skipped.
                LiveDataBus.postBoolean("VH_BOOK_END_USER_URGE_FOR_UPDATES_KEY", Boolean.FALSE);
                return;
            default:
                // Unlike the urge branch, comment clicks are tracked every time, with no check for
                // an earlier record.
                FeedBackTrackKt.trackUrged("comment", bookEndHorizontalViewHolder.getReaderContext().getCurrentBook(), bookEndHorizontalViewHolder.getReaderContext().getLastChapter());
                LiveDataBus.postBoolean("VH_BOOK_END_COMMENT_KEY", Boolean.FALSE);
        }
    }
}
