/*
 * Per-book chapter count and reading position held in bookUpdateMap.
 */
package com.quadetor.business.tools.shelf

import com.google.errorprone.annotations.Keep

@Keep
data class ChapterDaoEntity(var bookId: Long, var currentBooksList: Int, var currentBookHistory: Int)
