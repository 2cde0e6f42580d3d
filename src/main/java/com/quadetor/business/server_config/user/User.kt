/*
 * Decides, stores and reports the user's type. At app start, enterAppUpdateUserType runs. After
 * attribution succeeds, finishAttribution runs. Both pass new types through applyUserStyle, which
 * writes the shared userStyle, may send a change_ab event, and always sends an ab_user report.
 * Buyers can also get a type from server config: handleServerConfig runs on an IO coroutine,
 * queries a plan list, picks one entry at random and applies it through applyUserStyle. That
 * replaces the type the caller set just before launching it.
 */
package com.quadetor.business.server_config.user

import com.quadetor.base.tool.isFirstInstall
import com.quadetor.base.tool.launchIo
import com.quadetor.base.tool.logE
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.server_config.base.BaseUserServer
import com.quadetor.business.server_config.base.UserType
import com.quadetor.business.tools.app.isFirstEnterApp
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

object User : BaseUserServer() {

    private var refreshUserInfoState = false

    /**
     * 默认用户类型
     */
    private val defaultUserType = UserType.GG.userType

    /**
     * 生命周期用户类型
     */
    private val lifecycleUserType = UserType.HH.userType


    /**
     * 是否是传统的买量用户
     */
    private var isTraditionalBuyer = false

    init {
        // Runs once, when the object is first accessed. A null attribution info leaves the flag
        // false.
        userAttributionInfo?.run {
            isTraditionalBuyer = this.isTraditionalBuyer()
        }
        logE("[用户类型分配] User组件开始初始化 >>> ", "客户端业务日志")
        logE("[用户类型分配] 当前版本默认用户类型:$defaultUserType >>> ", "客户端业务日志")
        logE("[用户类型分配] 当前版本用户类型:${userStyle} >>> ", "客户端业务日志")
        logE("[用户类型分配] 说明：测试阶段(3分钟前用户生命周期1～3，3分钟后用户生命周期>3) >>> ", "客户端业务日志")
    }

    /**
     * 应用用户类型
     */
    fun applyUserStyle(newUserStyle: String) {
        // Holds the old type for reporting. It stays null when no type was stored yet, so the
        // first assignment after install sends no change_ab event.
        var changeUserType: String? = null
        //处理用户类型
        newUserStyle.also { type ->
            //记录更改的相反类型 用于埋点上报
            if (type != userStyle) {
                changeUserType = if (isHasGetUser) {
                    userStyle
                } else {
                    null
                }
                // The setter also persists the value, so isHasGetUser is true from here on.
                userStyle = type
                //上报更改埋点
                changeUserType?.run {
                    // For example, replacing stored "a" with "b" sends change_result "a_To_b".
                    JSONObject().also { it.put("change_result", "${this}_To_$type") }.run {
                        trackEvent("change_ab", this)
                    }
                }
            }
            //判断是否已经获取并存储从服务器
            if (!isHasGetUser) {
                // This is reached when the type equals the in-memory value but nothing is stored
                // yet. Writing it persists the default that was read at startup.
                userStyle = type
            }
        }

        //上报用户类型
        trackUserEvent("ab_user", userStyle)
        logE("[用户类型分配] <handleFinalData场景> 当前用户类型：${userStyle} >>> ", "客户端业务日志")
    }

    /**
     * 处理传老版本用户类型
     */
    fun enterAppUpdateUserType() {
        // Re-read here because attribution info may only have arrived after init.
        isTraditionalBuyer = userAttributionInfo?.isTraditionalBuyer() == true
        //是否是升级用户
        val isUpgradeUser = !isFirstEnterApp && !isFirstInstall()
        val currentUserIsBuy = isTraditionalBuyer

        //对新类型不变
        val onceType = UserType.A.userType
        val twiceTyp = UserType.B.userType
        val threeTyp = UserType.C.userType
        val fourType = UserType.D.userType
        val flveType = UserType.E.userType
        val sixtType = UserType.F.userType
        val surhType = UserType.G.userType
        val suhhType = UserType.H.userType
        val eightTy = UserType.I.userType
        val ninetTy = UserType.J.userType
        val tenstTy = UserType.K.userType
        val tuxleTy = UserType.M.userType
        val thirTy = UserType.N.userType
        val fourTy = UserType.O.userType
        // Any stored type among the fourteen listed ones is migrated to the default type. All
        // other types pass through unchanged.
        when (userStyle) {
            onceType, twiceTyp,
             threeTyp, fourType,
            flveType, sixtType, surhType, suhhType, eightTy, ninetTy, tenstTy,
            tuxleTy,thirTy,fourTy,-> {
                logE("[用户类型分配] 触发老版本用户类型更新 >>> ", "客户端业务日志")
                val lastUserStyle = userStyle
                // userStyle is set before applyUserStyle, so that call sees no change. It sends no
                // change_ab event, only the ab_user report.
                userStyle = defaultUserType
                applyUserStyle(userStyle)
                //上报更新埋点
                JSONObject().also {
                    it.put("old_user_style", lastUserStyle.toString())
                    // The value sent is isUpgradeUser, which is true for users past their first
                    // entry and install.
                    it.put("is_fist_enter_app", isUpgradeUser)
                    it.put("is_user_buy", currentUserIsBuy)
                }.run {
                    ThinkingManager.instance.track("handle_user_style", this)
                }
            }
        }

        logE("[用户类型分配] 应用启动，开始检查付费用户类型方案处理机制 >>> ", "客户端业务日志")
        logE("[用户类型分配] 是否升级用户：$isUpgradeUser >>> ", "客户端业务日志")
        //处理对应方案 - 买量用户或者自然量用户-对应方案
        val lifecycleUserType = lifecycleUserType

        // Each branch switches to the lifecycle type at most once while its record flag stays
        // true. The flag is set before the type is applied.
        when (currentUserIsBuy) {
            //买量转化用户方案机制
            true -> {
                logE("[用户类型分配] 买量用户方案机制检测，无返回则表示不处理", "客户端业务日志")
                getLifecycleExceed3Day().run {
                    if (this && !buyerUserChangeRecord203) {
                        buyerUserChangeRecord203 = true
                        applyUserStyle(lifecycleUserType)
                        logE("[用户类型分配] 应用启动阶段，买量用户停留时长超过3天，触发 “老用户付费类型配置下发” 【当前用户类型：${userStyle}】", "客户端业务日志")
                        launchIo {
                            // Runs off the main thread. When it finishes, it may replace the
                            // lifecycle type with a server-chosen old-user type.
                            handleServerConfig(false)
                        }
                        // Returning here skips the final ab_user report, which applyUserStyle has
                        // already sent.
                        return
                    }
                }
            }
            //自然渠道用户方案
            else -> {
                logE("[用户类型分配] 自然用户方案机制检测，无返回则表示不处理", "客户端业务日志")

                // Organic users get the lifecycle type only, with no server config query.
                buyerUserChangeRecord203Organic.run {
                    if (!this) {
                        getLifecycleExceed3Day().run {
                            if (this) {
                                buyerUserChangeRecord203Organic = true
                                applyUserStyle(lifecycleUserType)
                                logE("[用户类型分配] 应用启动阶段，自然用户停留时长超过3天，自动更新为老用户默认类型【当前用户类型：${userStyle}】", "客户端业务日志")
                            }
                        }
                    }
                }
            }
        }
        logE("[用户类型分配] 触发用户类型上报数数；ab_user = ${userStyle} >>> ", "客户端业务日志")
        trackUserEvent("ab_user", userStyle)
    }

    /**
     *  广告归因成功，开始分配新用户付费类型
     */
    fun finishAttribution() {
        logE("[用户类型分配] 用户归因成功，开始分配新用户付费类型(来自后台配置) >>> ", "客户端业务日志")
        isTraditionalBuyer = userAttributionInfo?.isTraditionalBuyer() == true
        logE("[用户类型分配] 当前用户是否买量用户：${isTraditionalBuyer} (mediaSource = ${userAttributionInfo?.mediaSource}) >>> ", "客户端业务日志")
        // Both paths apply the default type first. For buyers, a server-chosen type may replace it
        // once the query completes.
        if (isTraditionalBuyer) {
            //买量流程
            logE("[用户类型分配] 买量用户开始进入 “新用户后台配置方案下发” >>> ", "客户端业务日志")
            applyUserStyle(defaultUserType)
            launchIo { handleServerConfig(true) }
            return
        }
        logE("[用户类型分配] 触发归因，但还是自然用户流程，触发默认用户分配 >>> ", "客户端业务日志")
        //默认用户方案
        applyUserStyle(defaultUserType)
    }

    fun getRefreshUserInfoState(): Boolean = refreshUserInfoState

    fun setUserInfoRefreshState(refresh: Boolean) {
        refreshUserInfoState = refresh
    }

    /**
     * 处理后台配置服务
     */
    private suspend fun handleServerConfig(isNew: Boolean) {
        // isNew picks the new-user plan ids; otherwise the old-user ids are queried.
        val currentUserPlanIds = if (isNew) newUserIds else oldUserIds
        val planName = if (isNew) "新用户付费类型" else "老用户付费类型"
        logE("[用户类型分配] 触发用户类型获取后台配置方案，当前模块IDS = $currentUserPlanIds , 当前用户方案类型：$planName >>> ", "客户端业务日志")

        //配置池
        val configList = queryServerConfig(currentUserPlanIds)
            ?.let { parseUserConfig(it) } ?: return

        // A null query result, a failed parse or an empty list all return here. The type the
        // caller already applied is left unchanged.
        if (configList.isEmpty()) return

        //随机出现用户类型 && 统一小写转换
        val realData = configList.random().lowercase()
        logE("[用户类型分配] 方案类型[$planName] , 配置下发类型：$realData", "客户端业务日志")

        /** 上报用户后台配置方案 */
        trackUserConfig(configList.toString(), realData)
        // An empty pick falls back by plan. With isNew false, "" becomes lifecycleUserType; with
        // isNew true, it becomes defaultUserType. A list ["A","b"] yields "a" or "b", lowercased
        // to match the stored form.
        val newData =
            if (realData.isEmpty()) if (isNew) defaultUserType else lifecycleUserType else realData
        applyUserStyle(newData)
    }


}
