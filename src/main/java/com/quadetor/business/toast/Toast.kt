/*
 * Registers ToastStyle with ToastUtils using the application context and sets its debug mode from
 * isDebugModel().
 */
package com.quadetor.business.toast

import com.hjq.toast.ToastUtils
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.isDebugModel

object Toast {
    
    /**
     * 初始化 Toast
     */
    fun initToast() {
        ToastUtils.init(appContext, com.quadetor.business.toast.ToastStyle())
        ToastUtils.setDebugMode(isDebugModel())
    }
    
}
