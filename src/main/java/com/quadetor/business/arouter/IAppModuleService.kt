/*
 * Gives every module service one entry point that receives the Application, called each time the
 * registry is built.
 */
package com.quadetor.business.arouter

import android.app.Application

/**
 * 需要Application的模块服务，由 AppModuleService.initModuleService 创建并初始化。
 */
interface IAppModuleService {
    fun init(application: Application)

}
