package com.brinelin.novel

import com.brinelin.novel.web2app.Web2AppHost

/**
 * Host, web2AppHost and every key except web2AppAesKey must be passed; the remaining fields have
 * defaults. aesKey and accessKey encrypt and sign the calls that carry no key tag of their own.
 */
data class UNConfig(
    val host: String,
    val pushApiSignKey: String,
    val pushApiAesKey: String,
    val web2AppHost: Web2AppHost,
    val web2AppProdKey: String,
    val web2AppXSignKey: String,
    val aesKey: String,
    val accessKey: String,
    val web2AppAesKey: String = "WEB2APP_AES_KEY",
    val isLogcatEnable: Boolean = false,
    val isCheckWebAttr: Boolean = true,
    val appConfig: AppConfig? = null,
)
