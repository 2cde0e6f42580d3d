/*
 * Suspending call object that loads the ReadingHistory entry for historyBookId from the app
 * database's history DAO.
 */
package com.quadetor.read.components.read

import com.quadetor.base.database.AppDatabase
import com.quadetor.base.database.entity.ReadingHistory

class ReadingHistoryFetch(val historyBookId: Long) {

    suspend operator fun invoke(): ReadingHistory? {
        return AppDatabase.db.historyDao().getEntity(historyBookId)
    }
}
