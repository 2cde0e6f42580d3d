/*
 * A Runnable that fills a rank item's tag group with the book's tags, passing
 * layout_recommend_tags_text and 0 to setTagInfo. The adapter posts it to that tag group, so the
 * fill runs after the current bind has returned.
 */
package com.quadetor.business.rv;

import com.quadetor.business.R;
import com.quadetor.business.keepdata.BookDetail;

public final class TagInfoRunnable implements Runnable {
    public final DiscoverRankRecyclerView.DiscoverRankAdapter.DiscoverColumnViewHolder holder;
    public final BookDetail book;

    public TagInfoRunnable(DiscoverRankRecyclerView.DiscoverRankAdapter.DiscoverColumnViewHolder holder, BookDetail book) {
        this.holder = holder;
        this.book = book;
    }

    @Override
    public final void run() {
        holder.tagGroup.setTagInfo(R.layout.layout_recommend_tags_text, 0, book.getTags());
    }
}
