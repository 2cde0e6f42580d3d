package app.reader.recommend;

import android.view.View;

import com.quadetor.base.database.entity.BookChapter;
import com.quadetor.base.eventBus.LiveDataBus;
import com.quadetor.business.keepdata.errorChaper.ErrorCorrectionChapterEntity;
import com.quadetor.read.viewholder.reader.item.HorizontalViewHolder;
import com.quadetor.read.viewholder.reader.item.VerticalViewHolder;

/**
 * Posts an error-correction entry for one chapter. All three id branches build and post an
 * identical entity, so the id affects nothing observable.
 */
public final class ErrorCorrectionClickListener implements View.OnClickListener {
    public final int id;
    public final BookChapter chapter;

    /**
     * The chapter is not checked here. A null chapter would fail only on click, when its ids are
     * read.
     */
    public ErrorCorrectionClickListener(int id, BookChapter chapter) {
        this.id = id; // Store the selector for the click handling case
        this.chapter = chapter; // Store the book chapter to which this listener applies
    }

    @Override
    public final void onClick(View v) {
        // Determine which case to execute based on the stored ID
        switch (this.id) {
            case 0:
                // Handle click event for case 0
                int DEFAULT_VALUE = HorizontalViewHolder.DEFAULT_VALUE;
                // Only the third constructor argument, 3, is given at construction. The book and
                // chapter ids are copied from the chapter on the next lines.
                ErrorCorrectionChapterEntity entity = new ErrorCorrectionChapterEntity(0L, 0L);
                entity.setBookId(chapter.getBookId()); // Set the book ID from the chapter
                entity.setChapterId(chapter.getChapterId()); // Set the chapter ID
                // Post the error correction chapter data to LiveDataBus
                LiveDataBus.postObject("VH_ERROR_CORRECTION_CHAPTER_KEY", ErrorCorrectionChapterEntity.class, entity);
                return;

            case 1:
                // Handle click event for case 1
                int DEFAULT_VALUE1 = HorizontalViewHolder.DEFAULT_VALUE;
                ErrorCorrectionChapterEntity entity1 = new ErrorCorrectionChapterEntity(0L, 0L);
                entity1.setBookId(chapter.getBookId()); // Set the book ID from the chapter
                entity1.setChapterId(chapter.getChapterId()); // Set the chapter ID
                // Post the error correction chapter data to LiveDataBus
                LiveDataBus.postObject("VH_ERROR_CORRECTION_CHAPTER_KEY", ErrorCorrectionChapterEntity.class, entity1);
                return;

            default:
                // Handle click event for default case
                int DEFAULT_INDEX = VerticalViewHolder.DEFAULT_INDEX;
                ErrorCorrectionChapterEntity entity2 = new ErrorCorrectionChapterEntity(0L, 0L);
                entity2.setBookId(chapter.getBookId()); // Set the book ID from the chapter
                entity2.setChapterId(chapter.getChapterId()); // Set the chapter ID
                // Post the error correction chapter data to LiveDataBus
                LiveDataBus.postObject("VH_ERROR_CORRECTION_CHAPTER_KEY", ErrorCorrectionChapterEntity.class, entity2);
                return;
        }
    }
}
