/*
 * Adds signing and client-info headers to each request that passes through this OkHttp
 * interceptor. It builds a string from a random number, the current time in milliseconds and an
 * access key, hashes it with SHA-512, and sends the hash along with the number and time it was
 * built from.
 */
package com.brinelin.novel.net.interceptor

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.brinelin.novel.UNClientSdk
import java.io.IOException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class UNHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()

        val time = System.currentTimeMillis()
        val noticeRandom: Int = (Math.random() * 900 + 100).toInt() // 100-999随机数
        val defaultDebugAccessKey: HttpSignAccessKey? = original.tag(HttpSignAccessKey::class.java)
        // 请求未携带 access key 时使用默认值
        val accessKey = defaultDebugAccessKey?.key ?: UNClientSdk.instance.config.accessKey
        // The same notice and time values are also sent as headers below, so each request's
        // signature matches its own headers; e.g. notice 550 and time 1000 give
        // notice=550&time=1000&accesskey= followed by the key.
        val sign = String.format("notice=%1\$s&time=%2\$s&accesskey=%3\$s", noticeRandom, time, accessKey)
        val signHex = EncryptUtils.encryptSHA512ToString(sign)

        val httpUrl = original.url.newBuilder().build()
        val requestBuilder: Request.Builder = original.newBuilder().url(httpUrl)
        requestBuilder.addHeader("sign", signHex.lowercase(Locale.getDefault()))
        requestBuilder.addHeader("locale", "en-us")
        requestBuilder.addHeader("notice", noticeRandom.toString())
        requestBuilder.addHeader("time", time.toString())
        requestBuilder.addHeader("version", AppUtils.getAppVersionName())
        requestBuilder.addHeader("versionNum", AppUtils.getAppVersionCode().toString())

        return chain.proceed(requestBuilder.build())
    }

    companion object

}
