/*
 * Each accessor resolves its service once through a lazy ServerConfigSupplier and casts it on
 * every read; appConfigService is non-null, while readerService and appService may be null.
 */
package com.quadetor.business.arouter

import com.quadetor.business.server_config.base.ServerConfigSupplier

// 服务配置配置
private val appConfigLazy = lazy(ServerConfigSupplier(15))
val appConfigService: IAppBuildConfig
    get() = appConfigLazy.value as IAppBuildConfig

//阅读服务注入
private val readerServiceLazy = lazy(ServerConfigSupplier(16))
val readerService: IReadService?
    get() = readerServiceLazy.value as IReadService?


//  app服务注入
private val appServiceLazy = lazy(ServerConfigSupplier(17))
val appService: IAppService?
    get() = appServiceLazy.value as IAppService?
