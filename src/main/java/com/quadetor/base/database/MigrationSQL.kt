/*
 * Defines the schema migrations that Room runs in sequence when an installed database is older
 * than the declared version. Each is a Migration object from a start to an end version that
 * executes raw SQL. Room checks the tables against the entity definitions after migrating, so the
 * column names, types, nullability and primary keys written here have to match the entity classes
 * exactly.
 */
package com.quadetor.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

//将数据库由A版本迁移至B,将会按照由低到高的顺序,依次执行迁移策略
val MIGRATION_1_2 = object : Migration(1, 2) {
    // Adds the search history and chapter tables. IF NOT EXISTS leaves an existing table with the
    // same name untouched, even if its columns differ.
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `user_search_history` (" +
                    "`historyId` INTEGER NOT NULL, " +
                    "`historyKey` TEXT NOT NULL, " +
                    "PRIMARY KEY(`historyId`))"
        )

        // All fifteen chapter columns are NOT NULL, so an insert must supply every value. The
        // column free is TEXT, while the other flag columns are INTEGER.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `book_chapter_tb` (" +
                    "`advertUnLocked` INTEGER NOT NULL, " +
                    "`batchFree` INTEGER NOT NULL, " +
                    "`bookId` INTEGER NOT NULL, " +
                    "`chapterId` INTEGER NOT NULL, " +
                    "`chapterName` TEXT NOT NULL, " +
                    "`chapterNo` INTEGER NOT NULL, " +
                    "`classificationFree` INTEGER NOT NULL, " +
                    "`limitedFree` INTEGER NOT NULL, " +
                    "`commentCount` INTEGER NOT NULL, " +
                    "`dayFree` INTEGER NOT NULL, " +
                    "`free` TEXT NOT NULL, " +
                    "`price` INTEGER NOT NULL, " +
                    "`unLocked` INTEGER NOT NULL, " +
                    "`vipFree` INTEGER NOT NULL, " +
                    "`content` TEXT NOT NULL, " +
                    "PRIMARY KEY(`chapterId`))"
        )
    }
}

val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // BookScreenInsert uses a composite primary key, so one book can hold several rows that
        // differ by imageUrl. A repeated pair of bookId and imageUrl conflicts.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `BookScreenInsert` (" +
                    "`authorName` TEXT NOT NULL, " +
                    "`bookId` INTEGER NOT NULL, " +
                    "`bookName` TEXT NOT NULL, " +
                    "`chapterNumber` INTEGER NOT NULL, " +
                    "`genre` TEXT NOT NULL, " +
                    "`bookSource` TEXT NOT NULL, " +
                    "`contentType` TEXT NOT NULL, " +
                    "`description` TEXT NOT NULL, " +
                    "`endTime` INTEGER NOT NULL, " +
                    "`follow` INTEGER NOT NULL, " +
                    "`followNumber` INTEGER NOT NULL, " +
                    "`imageUrl` TEXT NOT NULL, " +
                    "`intervalTime` INTEGER NOT NULL, " +
                    "`jumpPage` TEXT NOT NULL, " +
                    "`jumpUrl` TEXT NOT NULL, " +
                    "`packageName` TEXT NOT NULL, " +
                    "`readNumber` INTEGER NOT NULL, " +
                    "`showCount` INTEGER NOT NULL, " +
                    "`sort` INTEGER NOT NULL, " +
                    "`startTime` INTEGER NOT NULL, " +
                    "`targetAgeMsg` TEXT NOT NULL, " +
                    "`type` TEXT NOT NULL, " +
                    "`insertTime` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`bookId`, `imageUrl`))"
        )

        // BookSplashHistory is keyed by splashId, bookId and splashUrl together. It repeats most
        // of BookScreenInsert's columns, adds splashId, splashUrl and showTimes, and has no
        // insertTime.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `BookSplashHistory` (" +
                    "`splashId` INTEGER NOT NULL, " +
                    "`bookId` INTEGER NOT NULL, " +
                    "`bookName` TEXT NOT NULL, " +
                    "`chapterNumber` INTEGER NOT NULL, " +
                    "`splashUrl` TEXT NOT NULL, " +
                    "`showTimes` INTEGER NOT NULL, " +
                    "`authorName` TEXT NOT NULL, " +
                    "`genre` TEXT NOT NULL, " +
                    "`bookSource` TEXT NOT NULL, " +
                    "`contentType` TEXT NOT NULL, " +
                    "`description` TEXT NOT NULL, " +
                    "`endTime` INTEGER NOT NULL, " +
                    "`follow` INTEGER NOT NULL, " +
                    "`followNumber` INTEGER NOT NULL, " +
                    "`imageUrl` TEXT NOT NULL, " +
                    "`intervalTime` INTEGER NOT NULL, " +
                    "`jumpPage` TEXT NOT NULL, " +
                    "`jumpUrl` TEXT NOT NULL, " +
                    "`packageName` TEXT NOT NULL, " +
                    "`readNumber` INTEGER NOT NULL, " +
                    "`showCount` INTEGER NOT NULL, " +
                    "`sort` INTEGER NOT NULL, " +
                    "`startTime` INTEGER NOT NULL, " +
                    "`targetAgeMsg` TEXT NOT NULL, " +
                    "`type` TEXT NOT NULL, " +
                    "PRIMARY KEY(`splashId`, `bookId`, `splashUrl`))"
        )
    }
}

val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // ADD COLUMN with DEFAULT 0 fills existing chapter rows with 0, meaning false, because
        // SQLite keeps BOOLEAN values as numbers.
        database.execSQL("ALTER TABLE book_chapter_tb ADD COLUMN isChapterRecExtraPage BOOLEAN DEFAULT 0")
        database.execSQL("ALTER TABLE book_chapter_tb ADD COLUMN isAttrRecommendPage BOOLEAN DEFAULT 0")
        // maxChapterIndex has no default and no NOT NULL, so history rows that existed before
        // version 4 hold NULL in it.
        database.execSQL("ALTER TABLE booktok_read_history_tb ADD COLUMN maxChapterIndex INTEGER")
    }
}

val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The order coupon table requires orderId and isSub, while couponId, couponType and
        // quantity may be NULL. The quantity column is stored as REAL, a floating point number.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS bt_order_coupon_tb (" +
                    "`orderId` TEXT NOT NULL, " +
                    "`isSub` INTEGER NOT NULL, " +
                    "`couponId` INTEGER, " +
                    "`couponType` TEXT, " +
                    "`quantity` REAL, " +
                    "PRIMARY KEY(`orderId`))"
        )
    }
}
