/*
 * Handles clicks the same way as the horizontal book-end listener, but is bound to a
 * BookEndVerticalViewHolder. The index chosen at construction maps a button to a LiveDataBus event
 * plus feedback tracking built from the holder's ReaderContext.
 */
package reader.end;

import android.view.View;

import com.quadetor.base.eventBus.LiveDataBus;
import com.quadetor.business.component.dialog.read.feedback.FeedBackTrackKt;
import com.quadetor.business.keepdata.read.UrgeManager;
import com.quadetor.read.records.ReaderContext;
import com.quadetor.read.viewholder.reader.end.BookEndVerticalViewHolder;

// Handles the recommend, urge and comment buttons of the vertical book-end page.
public final class BookEndVerticalClickListener implements View.OnClickListener {
    /**
     * 0 is recommend and 1 the urge for updates; any other value is comment.
     */
    public final int index;
    public final BookEndVerticalViewHolder holder;

    public BookEndVerticalClickListener(BookEndVerticalViewHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        BookEndVerticalViewHolder bookEndVerticalViewHolder = this.holder;
        switch (this.index) {
            case 0:
                // With no end recommendation the click is ignored.
                if (bookEndVerticalViewHolder.getReaderContext().getCurrentEndRecommendBook() != null) {
                    LiveDataBus.postUnit("SELECTED_ENDING_RECOMMEND_TO_READ");
                }
                return;
            case 1:
                // Only track the urge the first time it is recorded for this book.
                if (!UrgeManager.INSTANCE.isRecordUrge(bookEndVerticalViewHolder.getReaderContext().getCurrentBook().getBookId())) {
                    ReaderContext readerContext = bookEndVerticalViewHolder.getReaderContext();
                    FeedBackTrackKt.trackUrged("click", readerContext.getCurrentBook(), readerContext.getLastChapter());
                }
                // Sent with the value FALSE on each urge click, whether or not the urge was
                // tracked.
                LiveDataBus.postBoolean("VH_BOOK_END_USER_URGE_FOR_UPDATES_KEY", Boolean.FALSE);
                return;
            default:
                // Comment clicks are tracked unconditionally, and the comment event is posted
                // afterwards.
                FeedBackTrackKt.trackUrged("comment", bookEndVerticalViewHolder.getReaderContext().getCurrentBook(), bookEndVerticalViewHolder.getReaderContext().getLastChapter());
                LiveDataBus.postBoolean("VH_BOOK_END_COMMENT_KEY", Boolean.FALSE);
        }
    }
}
