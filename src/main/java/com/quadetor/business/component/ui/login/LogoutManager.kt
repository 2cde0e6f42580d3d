/*
 * Signs the user out by sending a login request in the activity's lifecycle coroutine scope. On a
 * non-null result it clears cached login and user keys from MMKV and resets the tracking user.
 * logout can drop the cached anonymous UUID first and reports the outcome through LogoutListener.
 * It asks the UN SDK to rebuild attribution when no anonymous UUID was cached before the request.
 * thirdLoginOut is public and clears local state on its own, without any request.
 */
package com.quadetor.business.component.ui.login

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.consts.ANONYMOUS_LOGIN_UUID_CACHE
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.manager.UNClientSdkManager
import com.quadetor.business.network.request.requestLogin
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.track.login.uploadLoginOutTrack
import com.quadetor.business.user.userThirdInfo
import kotlinx.coroutines.launch

/**
 * # 退出登录
 */
object LogoutManager {

    interface LogoutListener {
        fun logoutSuccess()
        fun logoutFailed()
    }

    /**
     * # 清除三方登录信息【对外】
     */
    fun thirdLoginOut(){
        MMKVs.instance.apply {
            remove("THIRD_INFO")
            remove("HAS_LOGIN")
            remove("UPLOAD_LOGIN_TASK")
            remove("HAS_JOIN_COMMUNITY")
            remove("IN_APP_EXPIRE_COUPON_NOTIFICATION_TIME")
            remove("IS_PAYING_SUBSCRIBER")
            remove("IN_APP_CHECK_IN_NOTIFICATION_TIME")
            remove("LAST_READ_BOOK_ID")
            remove("LAST_READ_BOOK_GENRES_ID")
        }
        ThinkingManager.instance.apply {
            logout()
            track("logout", null)
        }
        MMKVs.instance.remove("CACHE_FAVORITES_KEY")
        MMKVs.instance.remove("HOME_TAB_CACHE")
        MMKVs.instance.remove("HOME_CLASSIFICATION_CACHE")
    }

    @JvmOverloads
    fun logout(context: Activity, isDelete: Boolean = false, logout: LogoutListener) {
        (context as? LifecycleOwner)?.lifecycleScope?.launch {
            // A null userLoginInfo gives null rather than false, so the UUID is kept.
            if (isDelete && userLoginInfo?.isThirdPlatform() == false) {
                MMKVs.instance.remove(ANONYMOUS_LOGIN_UUID_CACHE)
            }

            // This is read after the removal above and before the request, so deleting a
            // non-third-party account always counts as a new anonymous UUID.
            val isNewAnonymous = MMKVs.instance.getString(ANONYMOUS_LOGIN_UUID_CACHE).isEmpty()
            val result = requestLogin(true)
            if (result != null) {
                //=================上报切面追踪数据================
                userThirdInfo?.let { uploadLoginOutTrack(platform = it.platform) }
                //=================================================
                thirdLoginOut()

                // The success callback fires only after local state has been cleared, and before
                // the attribution rebuild.
                logout.logoutSuccess()

                if (isNewAnonymous) {
                    /**
                     * # 新的 uuid 调用 UN SDK 重建归因接口
                     */
                    UNClientSdkManager.instance.uploadRebuildAttribution()
                }
            } else {
                logout.logoutFailed()
            }
        }
    }

}
