/*
 * Fetches the device's IP-based location from a remote service and caches it in top-level
 * properties that are persisted to MMKV storage. checkIpSdk runs on the main coroutine launcher
 * and returns early when offline. It sends a start tracking event and calls requestIpService. Only
 * when that returns true does it refresh the user country and send a result event with the elapsed
 * time. requestIpService stores the raw and URL-encoded country and city. Failures are turned into
 * reason strings, logged, and reported as false, except coroutine cancellation, which is rethrown.
 */
package com.quadetor.business.manager

import com.blankj.utilcode.util.NetworkUtils
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.arouter.appConfigService
import com.quadetor.base.tool.launchMain
import com.quadetor.base.tool.logE
import com.quadetor.business.server_config.user.UserFrom
import com.quadetor.business.track.ThinkingManager

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.net.UnknownHostException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.create

//缓存
@Volatile
var userIpData: Data? = MMKVs.getParcelable("USER_IP_DATA", Data::class.java)
    set(value) {
        // A null assignment is ignored, so both the in-memory value and the stored copy keep the
        // last non-null data.
        if (value != null) {
            field = value
            MMKVs.putParcelable("USER_IP_DATA", value)
        }
    }
@Volatile
var userIpCountryOriginal: String = MMKVs.getString("DEFAULT_USER_IP_COUNTRY", "")
    private set
@Volatile
var userIpCityOriginal: String = MMKVs.getString("DEFAULT_USER_IP_CITY", "")
    private set
@Volatile
var userIpCountry: String = MMKVs.getString("USER_IP_COUNTRY", "")
    set(value) {     //只取第一次获取到的，作为原始国家
        // The persisted flag means the original country is captured only once, even across
        // restarts. For example, first "US" then "CA" leaves the original as "US" and the current
        // value as "CA".
        if (!MMKVs.getBoolean("FIRST_DEFAULT_USER_IP_COUNTRY", false)) {
            userIpCountryOriginal = value
            MMKVs.putString("DEFAULT_USER_IP_COUNTRY", value)
            MMKVs.putBoolean("FIRST_DEFAULT_USER_IP_COUNTRY", true)
        }
        field = value
        MMKVs.putString("USER_IP_COUNTRY", value)
    }
@Volatile
var userIpCountryNoEncode: String = MMKVs.getString("USER_IP_COUNTRY_ORIGINAL", "")!!
    set(value) {
        field = value
        MMKVs.putString("USER_IP_COUNTRY_ORIGINAL", value)
    }
@Volatile
var userIpCity: String = MMKVs.getString("USER_IP_CITY", "")
    set(value) {
        // Same once-only rule as the country: the first city ever set becomes the original and is
        // never overwritten.
        if (!MMKVs.getBoolean("FIRST_DEFAULT_USER_IP_CITY", false)) {
            userIpCityOriginal = value
            MMKVs.putString("DEFAULT_USER_IP_CITY", value)
            MMKVs.putBoolean("FIRST_DEFAULT_USER_IP_CITY", true)
        }
        field = value
        MMKVs.putString("USER_IP_CITY", value)
    }
@Volatile
var userIpCityNoEncode: String = MMKVs.getString("USER_IP_CITY_ORIGINAL", "")!!
    set(value) {
        field = value
        MMKVs.putString("USER_IP_CITY_ORIGINAL", value)
    }

/**
 * Lazy, so the host is read from the app config only on first use of the Retrofit instance, not
 * when this file is loaded.
 */
private val httpIpRetrofitLazy: Lazy<Retrofit> = lazy {
    RetrofitServiceCreator.createForAddress(appConfigService.ipLocationHost())
}
private val httpZipCodeRetrofitLazy: Lazy<Retrofit> = lazy {
    RetrofitServiceCreator.createForGateway(appConfigService.zipCodeHost())
}

val httpIpRetrofit: Retrofit by httpIpRetrofitLazy
val httpZipCodeRetrofit: Retrofit by httpZipCodeRetrofitLazy

/**
 * 检测
 */
fun checkIpSdk() {
    launchMain {
        // When offline, no tracking events are sent at all.
        if (!isNetworkAvailable()) return@launchMain
        try {
            val requestStart = System.currentTimeMillis()
            ThinkingManager.track(
                "get_ip_city",
                null
            )
            // The result event and the country refresh happen only on a successful, non-null
            // response; a false return is silent here.
            if (requestIpService()) {
                UserFrom.updateUserCountry()
                val properties = JSONObject().apply {
                    put("country", userIpCountryNoEncode)
                    put("city", userIpCityNoEncode)
                    put("time", System.currentTimeMillis() - requestStart)
                }
                ThinkingManager.track(
                    "get_ip_city_result",
                    properties
                )
            }
        } catch (e: Throwable) {
            logE("[IP 定位异常] 打印失败结果：${e.message}", "客户端业务日志")
        }
    }
}

 suspend fun isNetworkAvailable(): Boolean {
    // The availability check runs on the IO dispatcher so that any blocking it does stays off the
    // main thread.
    return withContext(Dispatchers.IO) {
        NetworkUtils.isAvailable()
    }
}

suspend fun requestIpService(): Boolean {
    if (!isNetworkAvailable()) return false
    return try {
        val service = httpIpRetrofit.create<CheckIpService>()
        val response = service.getUserAddress()
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                userIpData = body.data
                val country = body.data.country
                val city = body.data.city
                // Encoded with UTF-8 form encoding. For example, "São Paulo" becomes
                // "S%C3%A3o+Paulo", and that encoded form is what userIpCity stores.
                val countryEncode = URLEncoder.encode(country, "UTF-8")
                val cityEncode = URLEncoder.encode(city, "UTF-8")
                logE("获取IP数据：$userIpData")
                logE("获取IP国家：$country")
                logE("获取IP城市：$city")
                logE("获取IP国家Encode：$countryEncode")
                logE("获取IP城市Encode：$cityEncode")
                userIpCountryNoEncode = country
                userIpCountry = countryEncode
                userIpCityNoEncode = city
                userIpCity = cityEncode
                true
            } else false
        } else false
    } catch (e: Exception) {
        // Cancellation is rethrown so that cancelling the coroutine is not reported as an ordinary
        // network failure.
        if (e is CancellationException) throw e
        // Checks run top to bottom. An UnknownHostException whose message contains "No address
        // associated with hostname" is therefore reported as dns_gai_exception, not
        // dns_unknown_host.
        val reason = when {
            e.javaClass.name == "android.system.GaiException" -> "dns_gai_exception"
            e.message?.contains("EAI_NODATA") == true -> "dns_gai_exception"
            e.message?.contains("No address associated with hostname") == true -> "dns_gai_exception"
            e is UnknownHostException -> "dns_unknown_host"
            e is SocketTimeoutException -> "network_timeout"
            e is ConnectException -> "network_connect_failed"
            else -> "network_other_error"
        }
        when(reason) {
            "dns_unknown_host" -> {}
            "network_timeout" -> {}
            "network_connect_failed" -> {}
            "dns_gai_exception" -> {}
            else -> {
                e.message
            }
        }
        // Every failure reason, including network_other_error, is logged with the exception
        // message before returning false.
        logE("[IP 定位异常] $reason：${e.message}", "客户端业务日志")
        false
    }
}
