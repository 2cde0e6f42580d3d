/*
 * Maps an integer selector to a value computed on each invoke: host-dependent config ids, fixed
 * string lists, system objects, service lookups, or event posts that return Unit. Because the
 * class implements () -> Any?, an instance can be passed straight to Kotlin's lazy, which keeps
 * the first result, as BringSwitchManager does with selector 2. Callers must cast the result to
 * the type their selector produces.
 */
package com.quadetor.business.server_config.base

import android.content.Context
import android.content.IntentFilter
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.AppUrlType
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.getDomainUrl
import com.quadetor.business.arouter.AppModuleService
import com.quadetor.business.arouter.IAppBuildConfig
import com.quadetor.business.arouter.IAppService
import com.quadetor.business.arouter.IReadService
import java.util.Random

/**
 * 按 selector 返回对应的懒加载值或回调结果
 */
class ServerConfigSupplier(val selector:Int):()->Any? {

    /**
     * Nothing is cached here, so time, random and service results differ between calls unless the
     * instance is wrapped in lazy.
     */
    override fun invoke(): Any? {

        return when(selector){
            // 用户标签配置id（正式/预发）
            0-> {
                // If no IAppBuildConfig service is registered, the host is null, matches no branch
                // and the pre-release id is used.
                val host = AppModuleService.getService(IAppBuildConfig::class.java)?.APP_NET_HOST()
                val id = when (host) {
                    // Example: a host equal to the release domain URL yields 475, and any other
                    // host yields 271.
                    getDomainUrl(AppUrlType.RELEASE_URL) -> 475L
                    getDomainUrl(AppUrlType.PRE_URL) -> 271L
                    else -> 271L
                }
                // Wrapped in a one-element Array<Long>, the shape getBringIds casts selector 2 to.
                arrayOf(id)
            }
            1-> {
                val host = AppModuleService.getService(IAppBuildConfig::class.java)?.APP_NET_HOST()
                val id = when (host) {
                    getDomainUrl(AppUrlType.RELEASE_URL) -> 847L
                    getDomainUrl(AppUrlType.PRE_URL) -> 310L
                    else -> 310L
                }
                arrayOf(id)
            }
            // 提审开关配置id
            2-> {
                val host = AppModuleService.getService(IAppBuildConfig::class.java)?.APP_NET_HOST()
                val id = when (host) {
                    getDomainUrl(AppUrlType.RELEASE_URL) -> 946L
                    getDomainUrl(AppUrlType.PRE_URL) -> 315L
                    else -> 315L
                }
                arrayOf(id)
            }
            // A new filter for the system-dialog-close broadcast action is built on each call.
            3-> IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS")
            // No caller reads selector 4; ReaderSettingPanel.provideLazyValue() is not in this tree.
            4-> Unit
            5-> Unit
            // Under lazy this becomes the time of first access.
            6-> System.currentTimeMillis()
            7-> {
                // Posts a Unit event on this bus key and returns Unit.
                LiveDataBus.postUnit("CLICK_TOP_UP_RESTORE")
                Unit
            }
            8-> {
                LiveDataBus.postUnit("CLICK_TOP_UP_FEEDBACK")
                Unit
            }
            // No caller reads selector 9; CharDirectionality.a() is an R8 name, not in this tree.
            9-> Unit
            // 小时列表 00-23
            10-> (0..23).map { String.format("%02d", it) }
            // 分钟列表 00-59
            11-> (0..59).map { String.format("%02d", it) }
            12-> (0..59).map { String.format("%02d", it) }
            13-> appContext.getSharedPreferences("book_tok_mmkv", Context.MODE_PRIVATE)
            // 服务接口与实现类的对应关系
            14-> {
                val map = LinkedHashMap<String, String>()
                map[IAppBuildConfig::class.java.canonicalName!!] = "com.quadetor.novel.AppBuildConfigImpl"
                map[IReadService::class.java.canonicalName!!] = "com.quadetor.read.service.ReadServiceImpl"
                map[IAppService::class.java.canonicalName!!] = "com.quadetor.novel.AppServiceImpl"
                map
            }
            // Unlike selectors 16 and 17, which return the lookup result as is, this throws
            // NullPointerException when no IAppBuildConfig service is registered.
            15-> AppModuleService.getService(IAppBuildConfig::class.java)!!
            16-> AppModuleService.getService(IReadService::class.java)
            17-> AppModuleService.getService(IAppService::class.java)
            // nextInt(8) yields 0 to 7, so the result is 90 to 97; a draw of 3 gives 93.
            18-> Random().nextInt(8) + 90
            // 广告点击率配置id
            19-> {
                // Unlike selectors 0 to 2, this returns a bare Long rather than an array: 483 for
                // the release host, otherwise 274.
                val host = AppModuleService.getService(IAppBuildConfig::class.java)?.APP_NET_HOST() ?: ""
                when (host) {
                    getDomainUrl(AppUrlType.RELEASE_URL) -> 483L
                    getDomainUrl(AppUrlType.PRE_URL) -> 274L
                    else -> 274L
                }
            }
            // 广告间隔配置id
            20-> {
                // Same scheme as selector 19: 482 for the release host, otherwise 273.
                val host = AppModuleService.getService(IAppBuildConfig::class.java)?.APP_NET_HOST() ?: ""
                when (host) {
                    getDomainUrl(AppUrlType.RELEASE_URL) -> 482L
                    getDomainUrl(AppUrlType.PRE_URL) -> 273L
                    else -> 273L
                }
            }
            // 配置列表接口地址
            else-> "${AppModuleService.getService(IAppBuildConfig::class.java)?.APP_NET_HOST()}/api/appmanage/config_list_v2"
        }
    }
}
