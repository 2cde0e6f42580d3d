/*
 * Handles each anonymous guest-login result on the launcher. It clears the loading and error
 * views, logs the account fields and marks the anonymous step finished in UserProcessTaskManager,
 * then takes one of three paths. A non-null result continues startup: the attribution timeout and
 * AB config on first launch, or version points otherwise, followed by the FCM token upload and the
 * update check. A null result hides the animation, shows the network error view and sets
 * gdprPending.
 */
package com.quadetor.novel.component.launcher

import com.quadetor.base.tool.logE
import com.quadetor.business.keepdata.AnonymousLoginBean
import com.quadetor.business.loading.hideLoading
import com.quadetor.business.loading.hideNetErrorView
import com.quadetor.business.loading.showNetErrorView
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.manager.UserProcessTaskManager
import com.quadetor.business.network.networktool.NetworkStateUtils
import com.quadetor.business.server_config.abtest.ABCommonDeployManager
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 协程收集：匿名游客登录结果
 */
internal class LauncherLoginCollector(
    private val activity: LauncherActivity,
    private val scope: CoroutineScope,
) : FlowCollector<AnonymousLoginBean?> {

    override suspend fun emit(value: AnonymousLoginBean?) {
            activity.binding.root.hideLoading()
            activity.binding.root.hideNetErrorView()

            logE(
                "匿名游客账号状态：${if (value == null) "异常" else "正常"} \n游客账号信息：${"\n"} " +
                        "====== 创建时间[${value?.createTime}] ${"\n"}" +
                        "====== 是否VIP[${value?.isVip}] ${"\n"}" +
                        "====== 匿名账户名称[${value?.nickName}] ${"\n"}" +
                        "====== uuid[${value?.uuid}]",
                "启动页流程"
            )

            UserProcessTaskManager.finishUserAnonymous()
            // The else branch runs only when firstEnterApp is false, userLoginInfo is non-null and
            // hasNetworkNONE returns true.
            if (activity.firstEnterApp || userLoginInfo == null || !NetworkStateUtils.hasNetworkNONE(activity)) {
                if (value != null) {
                    activity.netError = true
                    activity.binding.launcherAnim.visible()

                    if (activity.firstEnterApp) {
                        activity.enterAttributionTimeout()
                        ABCommonDeployManager.parseABConfig()
                    } else {
                        activity.viewModel.updateUserNewVersionPoints()
                    }
                    activity.viewModel.startUploadServerFcmToken()
                    activity.checkAppUpdateInfo()
                } else {
                    // With no account, startup stops here until the error view leads to another
                    // emission.
                    activity.gdprPending = true
                    activity.binding.launcherAnim.gone()
                    activity.binding.root.showNetErrorView(activity)
                }
            } else {
                // emit suspends, so the flow delivers no further login results during this
                // 3-second wait.
                delay(3_000L)
                activity.startMainActivity(null)
            }

    }
}
