package com.quadetor.business.listener;

import com.quadetor.business.keepdata.BookDetail;

/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface OnClickColumnListener {

  /**
   * Called when a column is clicked.
   *
   * @param position The position of the clicked column.
   * @param bookDetail The detailed information of the book in the clicked column.
   */
  void onClick(int position, BookDetail bookDetail);
}
