/*
 * Pairs a book's detail with the chapter being read, which is null until one is assigned.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.keepdata.BookDetail

data class ReadingBookRepo(var bookDetail: BookDetail, var chapter: BookChapter? = null)
