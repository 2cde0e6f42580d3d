/*
 * Groups a position with a list of pager items and an optional chapter that defaults to null.
 */
package com.quadetor.read.keepdata

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.read.pagingSource.ReaderPagerItem

data class UnlockListPassData(
  val position: Int,
  val chapters: List<ReaderPagerItem>,
  val chapter: BookChapter? = null
)
