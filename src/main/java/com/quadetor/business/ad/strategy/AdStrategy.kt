/*
 * Holds the ad strategy list in memory, seeded from DefaultAdStrategy when the object is first
 * used and replaced later by server data. queryAdStrategy suspends on fetchConfig, which turns the
 * callback-based ServerConfigClient fetch into a coroutine result. It then parses the returned
 * JSON into a list with Gson and stores it through setStrategies.
 */
package com.quadetor.business.ad.strategy

import adconfig.DefaultAdStrategy
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.quadetor.base.tool.AppContextProvider
import com.quadetor.base.tool.LogUtils
import com.quadetor.business.arouter.AppModuleService
import com.quadetor.business.arouter.IAppBuildConfig
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.json.JSONException
import serverconfig.ConfigCallback
import serverconfig.ServerConfigClient

object AdStrategy {

    private var strategies: List<Any>? = DefaultAdStrategy.load(AppContextProvider.appContext())

    fun setStrategies(strategies: List<Any>?) {
        this.strategies = strategies
    }

    private val CONFIG_NEW_CGI_URL by lazy { (AppModuleService.getService(IAppBuildConfig::class.java) as IAppBuildConfig?)?.APP_NET_HOST() + "/api/appmanage/config_list_v2" }

    /**
     * Config id requested for the current API host.
     */
    private val AD_STRATEGY = lazy {
        // One host string maps to 120 and another to 109. Any other value gives 110, including
        // null when the service is missing, because run still executes with a null receiver.
        arrayOf<Long>((AppModuleService.getService(IAppBuildConfig::class.java) as IAppBuildConfig?)?.APP_NET_HOST().run {
            if (this == "http://api.novelhub.example") {
                120L
            } else if (this == "http://203.0.113.19") {
                109L
            } else {
                110L
            }
        })
    }

    @ExperimentalCoroutinesApi
    suspend fun fetchConfig() = suspendCancellableCoroutine<String> {
        ServerConfigClient.getInstance().fetch(AD_STRATEGY.value, object : ConfigCallback {
            override fun onError(e: Throwable) {
                it.resumeWithException(e)
            }

            override fun onSuccess(result: String) {
                it.resume(result)
            }

        })
    }

    suspend fun queryAdStrategy() {
        // A fetch failure is not caught here and propagates to the caller.
        val data = fetchConfig()

        LogUtils.debug( "Ad策略配置 = " + data, "AdStrategy")
        try {
            val jsonObject = Gson().fromJson<List<Any>>(data, object : TypeToken<List<Any>>() {}.type)
            // A null parse result or a caught parse exception leaves the previous strategies in
            // place.
            if (jsonObject != null) {
                AdStrategy.setStrategies(jsonObject)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: JsonParseException) {
            e.printStackTrace()
        }
    }
}
