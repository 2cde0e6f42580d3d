/*
 * Builds the platform SQLiteOpenHelper for a FrameworkSQLiteOpenHelper, each time with a fresh
 * DBRefHolder and the wrapper's context, callback and flag g. The database location depends on two
 * fields. A null c or a false f passes c through as given, and otherwise c is resolved under the
 * app's no-backup files directory. Write-ahead logging is then applied from i before the helper is
 * returned.
 */
package androidx.sqlite.db.framework;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteCompat;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class c implements Function0 {
    public final FrameworkSQLiteOpenHelper b;

    public c(FrameworkSQLiteOpenHelper frameworkSQLiteOpenHelper) {
        this.b = frameworkSQLiteOpenHelper;
    }

    @Override
    public final Object invoke() {
        SQLiteOpenHelper openHelper;
        FrameworkSQLiteOpenHelper frameworkSQLiteOpenHelper = this.b;
        // Example: c = "notes.db" with f false passes "notes.db" unchanged, while the same name
        // with f true becomes the absolute path of notes.db inside the no-backup directory. A null
        // c always takes this branch, so the File constructor below never gets a null child name.
        if (frameworkSQLiteOpenHelper.c == null || !frameworkSQLiteOpenHelper.f) {
            FrameworkSQLiteOpenHelper.DBRefHolder dBRefHolder = new FrameworkSQLiteOpenHelper.DBRefHolder(null);
            Context context = frameworkSQLiteOpenHelper.b;
            SupportSQLiteOpenHelper.Callback callback = frameworkSQLiteOpenHelper.e;
            String str = frameworkSQLiteOpenHelper.c;
            boolean z = frameworkSQLiteOpenHelper.g;
            openHelper = new FrameworkSQLiteOpenHelper.OpenHelper(context, str, dBRefHolder, callback, z);
        } else {
            String absolutePath = new File(SupportSQLiteCompat.Api21Impl.getNoBackupFilesDir(frameworkSQLiteOpenHelper.b), frameworkSQLiteOpenHelper.c).getAbsolutePath();
            FrameworkSQLiteOpenHelper.DBRefHolder dBRefHolder2 = new FrameworkSQLiteOpenHelper.DBRefHolder(null);
            Context context2 = frameworkSQLiteOpenHelper.b;
            SupportSQLiteOpenHelper.Callback callback2 = frameworkSQLiteOpenHelper.e;
            boolean z2 = frameworkSQLiteOpenHelper.g;
            openHelper = new FrameworkSQLiteOpenHelper.OpenHelper(context2, absolutePath, dBRefHolder2, callback2, z2);
        }
        // This is set before the helper is returned, so the setting from i is already in place the
        // first time a database is opened through it.
        openHelper.setWriteAheadLoggingEnabled(frameworkSQLiteOpenHelper.i);
        return openHelper;
    }
}
