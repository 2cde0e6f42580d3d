/*
 * Builds DAO objects on demand as a Kotlin Function0. Each invoke call constructs a new DAO bound
 * to the stored AppDatabase_Impl and chooses its kind by the index fixed at construction. Indexes
 * 0 to 4 select the chapter, reading history, user search history, book splash history and book
 * screen insert DAOs.
 */
package app.database.init;

import com.quadetor.base.database.AppDatabase_Impl;
import com.quadetor.base.database.dao.BookScreenInsertDao_Impl;
import com.quadetor.base.database.dao.BookSplashHistoryDao_Impl;
import com.quadetor.base.database.dao.ChapterDao_Impl;
import com.quadetor.base.database.dao.OrderCouponDao_Impl;
import com.quadetor.base.database.dao.ReadingHistoryDao_Impl;
import com.quadetor.base.database.dao.UserSearchHistoryDao_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoFactory implements Function0 {
    public final AppDatabase_Impl database;
    public final int index;

    public DaoFactory(AppDatabase_Impl database, int index) {
        this.index = index;
        this.database = database;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // invoke never caches its result, so two calls on the same factory return two distinct DAO
        // instances.
        AppDatabase_Impl appDatabase_Impl = this.database;
        switch (index) {
            case 0:
                return new ChapterDao_Impl(appDatabase_Impl);
            case 1:
                return new ReadingHistoryDao_Impl(appDatabase_Impl);
            case 2:
                return new UserSearchHistoryDao_Impl(appDatabase_Impl);
            case 3:
                return new BookSplashHistoryDao_Impl(appDatabase_Impl);
            case 4:
                return new BookScreenInsertDao_Impl(appDatabase_Impl);
            // Every other index, including 5, negatives and large values, falls through to
            // OrderCouponDao_Impl; for example, index 7 yields an OrderCouponDao_Impl.
            default:
                return new OrderCouponDao_Impl(appDatabase_Impl);
        }
    }
}
