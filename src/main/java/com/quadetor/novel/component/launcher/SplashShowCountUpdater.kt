/*
 * Increments the count on the entity in memory first, then writes the whole entity back, so anyone
 * holding this object also sees the new count.
 */
package com.quadetor.novel.component.launcher

import com.quadetor.base.database.AppDatabase
import com.quadetor.base.database.entity.BookSplashHistory

/** 开屏展示一次后展示次数 +1 并刷新库记录 */
internal class SplashShowCountUpdater(private val splashItem: BookSplashHistory) {
    suspend fun update() {
        splashItem.showTimes += 1
        AppDatabase.db.splashHistoryDao().updateSplash(splashItem)
    }
}
