package com.quadetor.novel

import android.app.Application
import com.quadetor.business.arouter.IAppBuildConfig
import java.util.Properties

/**
 * 马甲包配置：由 AppModuleService 按类名创建（ServerConfigSupplier 14），经 appConfigService 读取。
 * The host and every key come from the one shared setting assets/app_config.properties, which the
 * stand-in backend reads too; a missing key reads as "".
 */
class AppBuildConfigImpl : IAppBuildConfig {

    private val config = Properties()

    override fun init(application: Application) {
        application.assets.open("app_config.properties").use { config.load(it) }
    }

    private fun value(key: String): String = config.getProperty(key, "").trim()

    override fun RELEASE_GOOGLE_DEFAULT_WEB_CLIENT_ID() = value("google.web.client.id")

    override fun USER_TAG_PUSH_MG_KEY() = value("user_tag.aes.key")

    override fun USER_TAG_PUSH_MG_IV() = value("user_tag.aes.iv")

    override fun USER_TAG_PUSH_ACCESS_MG_KEY() = value("user_tag.access.key")

    override fun MAX_KEY() = value("max.key")

    override fun WEB2APP_PROD_KEY() = value("web2app.prod.key")

    override fun WEB2APP_AES_KEY() = value("web2app.aes.key")

    override fun WEB2APP_X_SIGN_KEY() = value("web2app.x_sign.key")

    //网络请求域名
    override fun APP_NET_HOST() = value("api.host")

    override fun taServerUrl() = value("ta.server.url")

    override fun taAppId() = value("ta.app.id")

    override fun taDevAppId() = value("ta.dev.app.id")

    override fun OSS_ASK_ID() = value("oss.ask.id")

    override fun OSS_ASK_SECRET() = value("oss.ask.secret")

    override fun OSS_BUCKET_NAME() = value("oss.bucket.name")

    override fun accessKey() = value("access.key")

    override fun aesKey() = value("aes.key")

    override fun appNetworkHost() = value("api.host")

    override fun ipLocationHost() = value("ip.host")

    override fun zipCodeHost() = value("zip.host")

    // 远程配置 com.mellelor.configuration.Configuration.init 的 accessKey / keyEncode
    fun configAccessKey() = value("config.access.key")

    fun configAesKey() = value("config.aes.key")

    // Facebook SDK 的 application id / client token
    fun facebookAppId() = value("facebook.app.id")

    fun facebookClientToken() = value("facebook.client.token")
}
