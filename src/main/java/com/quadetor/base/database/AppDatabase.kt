/*
 * Declares the Room database with its six entity tables and six DAO accessors. It holds one
 * process-wide instance, built in the companion object, that callers reach through db.
 */
package com.quadetor.base.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.quadetor.base.database.dao.BookScreenInsertDao
import com.quadetor.base.database.dao.BookSplashHistoryDao
import com.quadetor.base.database.dao.ChapterDao
import com.quadetor.base.database.dao.OrderCouponDao
import com.quadetor.base.database.dao.ReadingHistoryDao
import com.quadetor.base.database.dao.UserSearchHistoryDao
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.database.entity.BookScreenInsert
import com.quadetor.base.database.entity.BookSplashHistory
import com.quadetor.base.database.entity.OrderCouponEntity
import com.quadetor.base.database.entity.ReadingHistory
import com.quadetor.base.database.entity.UserSearchHistory

@Database(
    entities = [
        BookChapter::class,
        ReadingHistory::class,
        UserSearchHistory::class,
        BookScreenInsert::class,
        BookSplashHistory::class,
        OrderCouponEntity::class
    ], // 数据库包含的表
    version = 6, // 数据库版本号, 如果修改了数据表的结构, 需要增加版本号, 然后指定迁移策略(或者在builder添加 .fallbackToDestructiveMigration() 破坏性地重建数据库 )
    exportSchema = true // 是否导出数据库结构，默认为true
)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the implementations of these abstract accessors from the DAO interfaces.
     */
    abstract fun chapterDao(): ChapterDao
    abstract fun historyDao(): ReadingHistoryDao
    abstract fun userSearchHistoryDao() : UserSearchHistoryDao
    abstract fun screenInsertDao(): BookScreenInsertDao
    abstract fun splashHistoryDao(): BookSplashHistoryDao
    abstract fun orderCouponDao(): OrderCouponDao


    //创建全局唯一的数据库实例对象
    companion object {
        /**
         * Built once when the companion is first touched, using the application context from
         * Utils.getApp(). The registered migrations are used for their version steps. For any step
         * without one, fallbackToDestructiveMigration drops and recreates the tables, and the
         * stored rows are lost.
         */
        private val database: AppDatabase = Room
            .databaseBuilder(Utils.getApp(), AppDatabase::class.java, "booktok-database")
            .fallbackToDestructiveMigration()//破坏性地重建数据库
            .addMigrations(MIGRATION_1_2)
            .addMigrations(MIGRATION_2_3)
            .addMigrations(MIGRATION_3_4)
            .addMigrations(MIGRATION_5_6)
            .build()
        /**
         * JvmStatic lets Java callers use AppDatabase.getDb() without going through Companion.
         */
        @JvmStatic
        val db get() = database
    }


}
