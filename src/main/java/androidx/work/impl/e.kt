/*
 * Serves as both a SQLite open-helper factory bound to mContext and a provider whose get() picks a
 * v call by variant.
 */
package androidx.work.impl

import android.content.Context

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import com.dravivan.sdk.video.exo.v
import com.dravivan.sdk.video.guava.y2_2

class e(@JvmField val mContext: Context, @JvmField val variant: Int) :
    SupportSQLiteOpenHelper.Factory, y2_2 {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = mContext
        // Only the name and callback come from the incoming configuration. The no-backup directory
        // and data loss on recovery are always set.
        val builder = SupportSQLiteOpenHelper.Configuration.f.builder(context)
            .name(configuration.b)
            .callback(configuration.c)
            .noBackupDirectory(true)
            .allowDataLossOnRecovery(true)
        return FrameworkSQLiteOpenHelperFactory().create(builder.build())
    }

    override fun get(): Any {
        // Variant 1 maps to v.c, 2 to v.a, and any other value to v.b.
        return when (variant) {
            1 -> v.c(mContext)
            2 -> v.a(mContext)
            else -> v.b(mContext)
        }
    }
}
