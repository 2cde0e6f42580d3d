/*
 * Collects no-argument suppliers chosen by `kind`. They cover reflective lookups of SQLite
 * transaction methods, empty containers, Retrofit clients, values from configuration managers, and
 * a page id picked by the configured network host. Container and client kinds create a new object
 * on every call, so no two callers share one. Failed reflective lookups give null instead of
 * throwing.
 */
package androidx.room

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.util.SparseArray
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import com.quadetor.base.tool.AppUrlType
import com.quadetor.base.tool.getDomainUrl
import com.quadetor.business.arouter.AppModuleService
import com.quadetor.business.arouter.IAppBuildConfig
import com.quadetor.business.component.tasks.HomeDialogTask
import com.quadetor.business.manager.IpLocationHeaderInterceptor
import com.quadetor.business.server_config.Configuration
import com.quadetor.business.server_config.HotAdManager
import com.quadetor.business.server_config.ReadChapterTypeManager
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

class j_2(val kind: Int,) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0 to 3 have empty branches, so they fall out of the `when` and return Unit.
            0 -> {

            }
            1 -> {

            }
            2 -> {

            }
            3 -> {

            }
            4 -> {
                return true
            }
            5 -> {
                // `getDeclaredMethod` also finds non-public methods, and `isAccessible` lets them
                // be called; any failure, including the method being absent, gives null.
                return try {
                    SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                        .apply { isAccessible = true }
                } catch (e: Throwable) {
                    null as Method?
                }
            }
            6 -> {
                return try {
                    // When `getThreadSessionMethod` is null, the safe calls end in null. Otherwise
                    // `beginTransaction` is looked up on that method's return type.
                    FrameworkSQLiteDatabase.c.getThreadSessionMethod
                        ?.returnType?.run {
                            val transactionParams = arrayOf(
                                Int::class.javaPrimitiveType ?: Int::class.java,
                                SQLiteTransactionListener::class.java,
                                Int::class.javaPrimitiveType ?: Int::class.java,
                                CancellationSignal::class.java
                            )
                            getDeclaredMethod("beginTransaction", *transactionParams)
                        }
                } catch (e: Throwable) {
                    null as Method?
                }
            }
            7 -> {
                // Kinds 7 to 19 each return a new, empty, mutable container.
                return SparseArray<Any?>()
            }
            8 -> {
                return SparseArray<Any?>()
            }
            9 -> {
                return mutableListOf<Any?>()
            }
            10 -> {
                return mutableListOf<Any?>()
            }
            11 -> {
                return arrayListOf<Any?>()
            }
            12 -> {
                return arrayListOf<Any?>()
            }
            13 -> {
                return ArrayList<Any?>()
            }
            14 -> {
                return mutableListOf<Any?>()
            }
            15 -> {
                return mutableListOf<Any?>()
            }
            16 -> {
                return mutableListOf<Any?>()
            }
            17 -> {
                return mutableListOf<Any?>()
            }
            18 -> {
                return mutableListOf<Any?>()
            }

            19 -> {
                return mutableListOf<Any?>()
            }
            20 -> {
                // The task is always null here, so this path always ends in a NullPointerException.
                val task: HomeDialogTask? = null
                task!!.signInDialog?.dismiss()
                throw NullPointerException()
            }
            21 -> {
                throw NullPointerException()
            }
            22 -> {
                return Any()
            }
            23 -> {
                return run {
                    // All three timeouts are 30 seconds, and the interceptor runs on every call
                    // made through this client.
                    val okHttpClient = OkHttpClient.Builder()
                        .connectTimeout(30000, TimeUnit.MILLISECONDS)
                        .readTimeout(30000, TimeUnit.MILLISECONDS)
                        .writeTimeout(30000, TimeUnit.MILLISECONDS)
                        .addInterceptor(IpLocationHeaderInterceptor())
                        .build()

                    // Gson parses the response bodies, and the coroutine adapter lets service
                    // methods return Deferred results.
                    val retrofit = Retrofit.Builder()
                        .baseUrl("https://api.ipplus360.com")
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(CoroutineCallAdapterFactory())
                        .build()
                    retrofit
                }
            }
            24 -> {
                return run {
                    // This client keeps OkHttp's default timeouts and adds no interceptor.
                    val okHttpClient = OkHttpClient.Builder()
                        .build()
                    val retrofit = Retrofit.Builder()
                        .baseUrl("https://api.zippopotam.us/")
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(CoroutineCallAdapterFactory())
                        .build()
                    retrofit
                }
            }
            25 -> {
                // Kinds 25 to 28 return the managers' current values and look them up again on
                // each call.
                return Configuration.getConfigurationUrl()
            }
            26 -> {
                return HotAdManager.getHotAd()
            }
            27 -> {
                return ReadChapterTypeManager.resolveModuleIds()
            }
            28 -> {
                return ReadChapterTypeManager.resolveUnLockIds()
            }
            else -> {
                val host = AppModuleService.instance.getService(IAppBuildConfig::class.java)?.APP_NET_HOST()
                // Only a host equal to the release domain maps to 712. The pre-release domain and
                // any other host map to 298, so the PRE_URL branch gives the same value as else.
                val pageId = when (host) {
                    getDomainUrl(AppUrlType.RELEASE_URL) -> 712L
                    getDomainUrl(AppUrlType.PRE_URL) -> 298L
                    else -> 298L
                }
                // The id is returned in a one-element array.
                return arrayOf(pageId)
            }
        }
        // Only kinds 0 to 3 get here, since every other branch returns or throws first.
        return Unit
    }
}
