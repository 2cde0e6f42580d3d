/*
 * Runs the process-wide startup sequence in a fixed order inside onCreate. appContext, MMKV
 * storage and the language context are set before AppModuleService creates the module services,
 * because appConfigService, read further down, is one of them. The remote configuration client and
 * the Facebook SDK take their host and keys from that config service. The remote-config filter
 * callbacks read attribution info on each call rather than once. The ad SDK setup is handed to
 * launchMain, while the remaining steps run directly in order.
 */
package com.quadetor.novel

import com.facebook.FacebookSdk
import com.mellelor.configuration.Configuration
import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.languageContext
import com.quadetor.base.tool.launchMain
import com.quadetor.business.arouter.AppModuleService
import com.quadetor.business.arouter.appConfigService
import com.quadetor.business.attribution.UserAttributionInfo.Companion.ORGANIC_MARK
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.google.initGoogleNotification
import com.quadetor.business.manager.LocaleManager
import com.quadetor.business.manager.UNClientSdkManager
import com.quadetor.business.manager.checkIpSdk
import com.quadetor.business.network.networktool.NetworkMonitorManager
import com.quadetor.business.toast.Toast
import com.quadetor.business.track.ThinkingManager
import com.quadetor.novel.lifecycle.ActivityRecordManager
import dagger.hilt.android.HiltAndroidApp

/**
 * 应用入口：Hilt 图由 Hilt_BookTokApplication 建立，这里按顺序调用各模块的启动初始化。
 * MMKV and the module services (host and keys) come first, because the later hooks read them.
 */
@HiltAndroidApp
class BookTokApplication : Hilt_BookTokApplication() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        MMKVs.init(this)
        // The locale-adjusted context comes from LocaleManager and is stored globally before any
        // module service is created.
        languageContext = LocaleManager.setContextLocale(this)
        // AppBuildConfigImpl / ReadServiceImpl / AppServiceImpl
        AppModuleService.initModuleService(this)
        Toast.initToast()
        NetworkMonitorManager.getInstance().init(this)
        ActivityRecordManager.register(this)
        ThinkingManager.init()
        // 远程配置（config_list_v2）：地址与密钥来自 AppBuildConfigImpl；筛选条件取归因信息与安装天数
        val buildConfig = appConfigService as AppBuildConfigImpl
        Configuration.getInstance().init(
            this, buildConfig.APP_NET_HOST() + "/api/appmanage/config_list_v2",
            buildConfig.configAccessKey(), buildConfig.configAesKey(), "en-us",
            object : Configuration.AppConfigFilterRequestInterface {
                // Without attribution info, the buy-volume type falls back to ORGANIC_MARK. The
                // channel and deep-link campaign below fall back to empty strings.
                override fun getBuyVolType() = userAttributionInfo?.realMediaSource ?: ORGANIC_MARK
                override fun getChannel() = userAttributionInfo?.channel.orEmpty()
                override fun getDeepLinkBuyVol() = userAttributionInfo?.campaign.orEmpty()
                // Whole days since first install, truncated with 86,400,000 ms per day. For
                // example, 1.5 days after install reports 1, and the first day reports 0.
                override fun getInstallationDays() = ((System.currentTimeMillis() -
                    packageManager.getPackageInfo(this@BookTokApplication.packageName, 0).firstInstallTime) / 86_400_000L).toInt()
                override fun getPackageName(): String = this@BookTokApplication.packageName
            })
        // Facebook 登录：application id 与 client token 来自 AppBuildConfigImpl（AAR 的 FacebookInitProvider 不在本构建的 manifest 中）
        FacebookSdk.setApplicationId(buildConfig.facebookAppId())
        FacebookSdk.setClientToken(buildConfig.facebookClientToken())
        // sdkInitialize comes after both setters so that the SDK starts with the id and token set
        // just above.
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(this)
        // 客户端归因
        UNClientSdkManager.initAppsflyer()
        // The two ad SDK inits run together in the launchMain block, with initAdSDK before
        // initMaxSDK.
        launchMain {
            Ad.instance.initAdSDK()
            Ad.instance.initMaxSDK()
        }
        checkIpSdk()
        // 通知
        initGoogleNotification()
    }
}
