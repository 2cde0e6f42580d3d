/*
 * In-memory cache for a genre book list, holding the books loaded so far and whether the last page
 * has been reached.
 */
package com.quadetor.business.keepdata.genres;

import com.quadetor.business.keepdata.BookDetail;

import java.util.ArrayList;
import java.util.List;

public class GenresCache {
    private final List<BookDetail> genresBooks = new ArrayList<>();
    private boolean isLastPage;

    public GenresCache(List<BookDetail> initBooks, boolean isLastPage) {
        this.genresBooks.addAll(initBooks);
        this.isLastPage = isLastPage;
    }

    /**
     * Appends a later page; reAddCacheBooks instead replaces the whole list.
     */
    public void addCacheBooks(List<BookDetail> cacheBooks) {
        genresBooks.addAll(cacheBooks);
    }

    public void reAddCacheBooks(List<BookDetail> cacheBooks) {
        genresBooks.clear();
        genresBooks.addAll(cacheBooks);
    }

    public List<BookDetail> getGenresBooks() {
        // Returns the live list, not a copy, so caller changes alter the cache.
        return genresBooks;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }
}
