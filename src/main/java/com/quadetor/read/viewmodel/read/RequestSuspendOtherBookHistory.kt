/*
 * Suspends to read the stored history entry for another book by id.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.base.database.AppDatabase
import com.quadetor.business.keepdata.BookDetail

suspend fun requestSuspendOtherBookHistory(other: BookDetail) =
    AppDatabase.db.historyDao().getEntity(other.bookId)
