/*
 * Declares the build configuration a module must supply, such as keys, IVs, hosts and analytics
 * app IDs, each returned as a String by a method, plus the module init hook.
 */
package com.quadetor.business.arouter

import android.app.Application

/**
 * appConfigService casts its lazy value to this type, so the configured object must implement it.
 */
interface IAppBuildConfig : IAppModuleService {
    fun RELEASE_GOOGLE_DEFAULT_WEB_CLIENT_ID(): String

    ////////////////////////////////////////////////////////////////////////////////////////////////

    fun USER_TAG_PUSH_MG_KEY(): String

    fun USER_TAG_PUSH_MG_IV(): String

    fun USER_TAG_PUSH_ACCESS_MG_KEY(): String

    ////////////////////////////////////////////////////////////////////////////////////////////////

    fun MAX_KEY(): String

    ////////////////////////////////////////////////////////////////////////////////////////////////

    fun WEB2APP_PROD_KEY(): String

    fun WEB2APP_AES_KEY(): String

    fun WEB2APP_X_SIGN_KEY(): String

    ////////////////////////////////////////////////////////////////////////////////////////////////

    //网络请求域名
    fun APP_NET_HOST(): String

    ////////////////////////////////////////////////////////////////////////////////////////////////

    //Thinking Analysis Server Url
    fun taServerUrl(): String

    //Thinking Analysis App Id
    fun taAppId(): String

    //Thinking Analysis Dev App Id
    fun taDevAppId(): String

    // OSS
    fun OSS_ASK_ID(): String

    fun OSS_ASK_SECRET(): String

    fun OSS_BUCKET_NAME(): String

    fun accessKey(): String

    fun aesKey(): String

    /**
     * Declared separately from APP_NET_HOST; nothing in this interface ties the two values
     * together.
     */
    fun appNetworkHost(): String

    // IP 定位 / 邮编查询的服务地址
    fun ipLocationHost(): String

    fun zipCodeHost(): String

    /**
     * Redeclared from IAppModuleService; initModuleService calls init on a created service before
     * storing it.
     */
    override fun init(application: Application)
}
