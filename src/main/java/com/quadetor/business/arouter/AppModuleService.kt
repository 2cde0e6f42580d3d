/*
 * Builds a registry of module services from a configured map of interface names to implementation
 * class names. Each implementation is created by reflection with a no-arg constructor, with a
 * nested EmptyService as the fallback. initModuleService must run before getService, which looks
 * services up by the interface's canonical name.
 */
package com.quadetor.business.arouter

import android.app.Application
import com.quadetor.base.tool.logE
import com.quadetor.business.server_config.base.ServerConfigSupplier

object AppModuleService {

    /** Callers reach the object as AppModuleService.instance. */
    val instance: AppModuleService get() = this

    /**
     * 对应的模块服务key-value
     * key - 模块服务名
     * value - 模块服务实现
     */
    private val serviceClassNames by lazy(ServerConfigSupplier(14))
    /**
     * 注册的服务集合
     */
    private val services: MutableMap<String, IAppModuleService> = mutableMapOf()


    @Suppress("UNCHECKED_CAST")
    fun <T : IAppModuleService> getService(tClass: Class<T>): T? {
        // Returns null for an unregistered class; keys come from the config map, so they must
        // equal the canonical name.
        return services[tClass.canonicalName] as T?
    }


    @Suppress("UNCHECKED_CAST")
    fun initModuleService(application: Application) {

        // Clearing first means a second call rebuilds the registry instead of mixing old and new
        // instances.
        if (services.isNotEmpty()) {
            services.clear()
        }
        (serviceClassNames as Map<String, String>).entries.forEach {
            val className = it.key
            val value = it.value
            val kClass = try {
                // 找到接口对应的实现类
                Class.forName("$value").getDeclaredConstructor().newInstance() as IAppModuleService
            } catch (e: Throwable) {
                // 没有对应的实现类，尝试空实现
                val emptyCalss = "$className\$EmptyService"

                // The fallback loads a nested class named EmptyService inside the interface; if
                // that also fails, the entry is logged and skipped.
                try {
                    Class.forName("$emptyCalss").getDeclaredConstructor().newInstance() as IAppModuleService
                } catch (e: Exception) {
                    // 对应的模块服务接口不存在
                    logE("请检查当前马甲是否需要该服务： + $emptyCalss + , + $className + , 详情：  + ${e.message}", "AppModuleService")
                    null
                }
            }
            // A null result fails this check, so only created services are initialised with the
            // application and then stored under the map key.
            when (kClass) {
                is IAppModuleService -> {
                    kClass.init(application)
                    services[className] = kClass
                }
            }
        }
    }
}
