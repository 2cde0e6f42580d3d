/*
 * OkHttp interceptor that adds signing, app version, attribution, location, language and login
 * headers to each request before it proceeds. The sign is the lowercase SHA-512 of a string made
 * from a random number, the current time in milliseconds and an access key. The same number and
 * time are sent as headers alongside it. The access key comes from an HttpSignAccessKey tag on the
 * request, or from app config.
 */
package com.quadetor.business.network.interceptor

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.quadetor.base.tool.isDebugModel
import com.quadetor.business.arouter.appConfigService
import com.quadetor.business.attribution.checkMediaSource
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.manager.af.currentWebBookIdWithVersion
import com.quadetor.business.manager.userIpCity
import com.quadetor.business.manager.userIpCityOriginal
import com.quadetor.business.manager.userIpCountry
import com.quadetor.business.manager.userIpCountryOriginal
import com.quadetor.business.network.key.HttpSignAccessKey
import com.quadetor.business.server_config.user.userStyle
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val time = System.currentTimeMillis()
        // Math.random() is in [0,1), so this gives an integer from 100 to 999.
        val notice = (Math.random() * 900 + 100).toInt()
        val key = request.tag(HttpSignAccessKey::class.java)?.key ?: appConfigService.accessKey()
        // For notice 512, time T and key K the signed text is "notice=512&time=T&accesskey=K".
        val needSign = String.format("notice=%1\$s&time=%2\$s&accesskey=%3\$s", notice, time, key)
        val sign = EncryptUtils.encryptSHA512ToString(needSign)
        // Rebuilds the request with the same URL it already had.
        val newUrl = request.url.newBuilder().build()
        val requestBuilder = request.newBuilder()
        //重建最新的url
        requestBuilder.url(newUrl)
        // addHeader appends, so a Content-Type the request already has is kept next to this one.
        requestBuilder.addHeader("Content-Type", "application/json;")
        //用户鉴权
        requestBuilder.addHeader("sign", sign.lowercase(Locale.getDefault()))
        requestBuilder.addHeader("locale", "en-us")
        //随机数
        requestBuilder.addHeader("notice", notice.toString())
        requestBuilder.addHeader("time", time.toString())
        //版本号
        requestBuilder.addHeader("version", AppUtils.getAppVersionName())
        requestBuilder.addHeader("versionNum", AppUtils.getAppVersionCode().toString())
        //媒体来源
        requestBuilder.addHeader("mediaSource", userAttributionInfo.checkMediaSource)
        requestBuilder.addHeader("batchFree","1")
        //user测试组
        requestBuilder.addHeader("userAbType", userStyle)
        //token
        userLoginInfo?.token?.let {
            if (it.isNotEmpty()){
                requestBuilder.addHeader("token", it)
            }
        }
        //测试key
        if (isDebugModel()) {
            // Only debug builds send the testSecretKey header.
            requestBuilder.addHeader("testSecretKey", "<TEST_SECRET_KEY>")
        }
        requestBuilder.addHeader("user-country", userIpCountry)
        requestBuilder.addHeader("user-city", userIpCity)
        requestBuilder.addHeader("user-country-original", userIpCountryOriginal)
        requestBuilder.addHeader("user-city-original", userIpCityOriginal)
        // h5_book_version is only sent when a current web book version is set.
        currentWebBookIdWithVersion?.let {
            requestBuilder.addHeader("h5_book_version", it)
        }

        //传递当前的国内化语言
        requestBuilder.addHeader("lang", getCurrentLocalLanguageOrSystem())
        return chain.proceed(requestBuilder.build())
    }
}
