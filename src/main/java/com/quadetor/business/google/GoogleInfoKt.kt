/*
 * Fetches the Firebase Cloud Messaging registration token, caches it in MMKV and sends it to the
 * server for a logged-in user. initGoogleNotification acts only for the release package name. It
 * awaits requestFirebaseMessaging on an IO coroutine; that function turns Firebase's completion
 * callback into a suspend result that is null on any failure. A non-null token passes through the
 * deviceFcmToken setter, which persists it, and then uploadServerFcmToken sends it.
 */
package com.quadetor.business.google

import com.google.firebase.messaging.FirebaseMessaging
import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.isReleasePackageName
import com.quadetor.base.tool.launchIo
import com.quadetor.base.tool.logE
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.network.request.updateUserInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * google通知令牌token
 */
var deviceFcmToken: String = MMKVs.getString("FCM_TOKEN")
    set(value) {
        field = value
        // Writing through to MMKV lets the initializer above reload the token after a restart.
        MMKVs.putString("FCM_TOKEN", value)
    }

/**
 * 拉取google通知令牌
 */
private suspend fun requestFirebaseMessaging(): String? = suspendCancellableCoroutine { continuation ->
    try {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful.not()) {
                logE("Fetching FCM registration token failed：${task.exception}")
                // After a failed task, control still falls into runCatching below, where reading
                // the result throws. The isCompleted checks keep the continuation from being
                // resumed twice.
                if (!continuation.isCompleted) {
                    continuation.resume(null)
                }
            }
            runCatching {
                val result = task.result
                if (!continuation.isCompleted) {
                    continuation.resume(result)
                }
            }.onFailure { throwable ->
                logE("Fetching FCM registration token failed：${throwable.message}")
                if (!continuation.isCompleted) {
                    continuation.resume(null)
                }
            }
        }
    } catch (e: Exception) {
        // An exception while requesting the token resolves the call to null instead of
        // propagating.
        logE("Firebase FirebaseMessaging.getInstance().token(requestFirebaseMessaging) failed : $e , You are advised to enable VPN")
        if (!continuation.isCompleted) {
            continuation.resume(null)
        }
    }
}

/**
 * 初始化谷歌通知
 */
fun initGoogleNotification() {
    try {
        if (isReleasePackageName()) {
            launchIo {
                val token = requestFirebaseMessaging()
                logE("FCM Token：$token")
                token?.let {
                    deviceFcmToken = it
                    uploadServerFcmToken()
                }
            }
        }
    } catch (e: Exception) {
        logE("Firebase initGoogleNotification failed : $e , You are advised to enable VPN")
    }
}

/**
 * 上传谷歌通知token
 */
suspend fun uploadServerFcmToken() {
    // The upload is skipped when no user is logged in or no token has been stored yet.
    if (userLoginInfo != null && deviceFcmToken.isNotEmpty()) {
        updateUserInfo("deviceToken", deviceFcmToken)
    }
}
