/*
 * Sends login-flow analytics events for the button press, page shown, success and logout. The
 * first three share one payload shape, taking from and an entry-derived page from the LoginEngine,
 * and press and success also add the platform.
 */
package com.quadetor.business.track.login

import com.quadetor.business.component.ui.login.LoginEngine
import com.quadetor.business.component.ui.login.LoginEnter
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

/**
 * 登录按钮
 */
fun uploadLoginTrack(loginData: LoginEngine, platform: String) {
    val jsonObject = JSONObject()
    // Only a LauncherGuide entry maps to enter_app; every other entry reports normal, and the same
    // mapping is repeated in the two functions below.
    val page = when (loginData.loginEnter) {
        is LoginEnter.LauncherGuide -> "enter_app"
        else -> "normal"
    }
    jsonObject.put("from", loginData.enterFrom)
    jsonObject.put("page", page)
    jsonObject.put("account_platform", platform)
    ThinkingManager.instance.track("login", jsonObject)
}

/**
 * 展示登录页
 */
fun uploadLoginPageShow(loginData: LoginEngine) {
    val jsonObject = JSONObject()
    val page = when (loginData.loginEnter) {
        is LoginEnter.LauncherGuide -> "enter_app"
        else -> "normal"
    }
    jsonObject.put("from", loginData.enterFrom)
    jsonObject.put("page", page)
    // Unlike press and success, this event carries no account_platform.
    ThinkingManager.instance.track("login_page_show", jsonObject)
}

/**
 * 登录成功
 */
fun uploadLoginSuccessTrack(loginData: LoginEngine, platform: String) {
    val jsonObject = JSONObject()
    val page = when (loginData.loginEnter) {
        is LoginEnter.LauncherGuide -> "enter_app"
        else -> "normal"
    }
    jsonObject.put("from", loginData.enterFrom)
    jsonObject.put("page", page)
    jsonObject.put("account_platform", platform)
    ThinkingManager.instance.track("login_success", jsonObject)
}

/**
 * 埋点 登出
 */
fun uploadLoginOutTrack(platform: String?) {
    // A null platform is passed straight to put, which leaves the key out.
    val jsonObject = JSONObject().put("account_platform", platform)
    // Logout carries only the platform, with no from or page.
    ThinkingManager.instance.track("logout", jsonObject)
}
