package com.quadetor.business.listener;

import android.widget.ImageView;

import com.quadetor.business.keepdata.BookDetail;

import java.util.ArrayList;

/**
 * It has a single abstract method, so a lambda works. It receives the whole list plus an index
 * into it.
 */
public interface OpenBookListener {

    /**
     * Called when a book is opened.
     *
     * @param imageView The ImageView where the book cover image is displayed.
     * @param position  The position of the book in the list.
     * @param data      The ArrayList containing the data of all the books being displayed.
     */
    void open(ImageView imageView, int position, ArrayList<BookDetail> data);
}
