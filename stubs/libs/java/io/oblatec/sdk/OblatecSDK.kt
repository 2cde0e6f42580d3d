// Stand-in for the Oblatec ad SDK (io.oblatec.sdk.OblatecSDK): initialize succeeds and reports
// onInitializationSucceed on the main looper; no network is contacted and no ad is ever played.
package io.oblatec.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.oblatec.sdk.common.LogLevel
import io.oblatec.sdk.common.SdkInitializationListener

object OblatecSDK {

    @Volatile
    private var initialized = false

    @Volatile
    private var initListener: SdkInitializationListener? = null

    @Volatile
    private var level: LogLevel = LogLevel.None

    @JvmStatic
    fun setLogLevel(level: LogLevel) {
        this.level = level
    }

    @JvmStatic
    fun setOnInitializationListener(listener: SdkInitializationListener?) {
        initListener = listener
    }

    @JvmStatic
    fun initialize(context: Context, appId: String) {
        Handler(Looper.getMainLooper()).post {
            initialized = true
            initListener?.onInitializationSucceed()
        }
    }

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    @JvmStatic
    fun onResume() {
    }

    @JvmStatic
    fun onPause() {
    }
}
