/*
 * Wraps the static TDAnalytics API in one singleton. initSDK configures and starts it from an
 * AppConfig, and the other methods forward identity, super-property, event and user-profile calls
 * to it, adding debug logging. Until initSDK runs, isDebug stays false, so track logs nothing.
 * Most methods that build a JSONObject catch JSONException and only print the stack trace, so a
 * bad value drops that one update instead of throwing.
 */
package com.brinelin.novel.thinking

import android.content.Context
import cn.thinkingdata.analytics.TDAnalytics
import cn.thinkingdata.analytics.TDConfig
import com.brinelin.novel.AppConfig
import com.brinelin.novel.UNClientSdk
import com.brinelin.novel.tool.logD
import org.json.JSONException
import org.json.JSONObject

/**
 * Description: 数数
 */
object Thinking {

    /**
     * Copied from the SDK config's isLogcatEnable in initSDK; it picks DEBUG or NORMAL mode, turns
     * SDK logging on or off, and gates the event log in track.
     */
    private var isDebug = false


    fun getDeviceId(): String? {
        return TDAnalytics.getDeviceId()
    }

    fun getDistinctId(): String? {
        return TDAnalytics.getDistinctId()
    }

    fun getPresetProperties(): JSONObject? {
        return TDAnalytics.getPresetProperties().toEventPresetProperties()
    }

    fun getSuperProperties(): JSONObject? {
        return TDAnalytics.getSuperProperties()
    }

    @Synchronized
    fun initSDK(context: Context, appConfig: AppConfig?) {
        isDebug = UNClientSdk.instance.config.isLogcatEnable
        val thinkAppID = appConfig?.appId
        val thinkServiceID = appConfig?.serverUrl
        logD("基础配置: isDebug = $isDebug \n  thinkAppID = $thinkAppID \n  thinkServiceID = $thinkServiceID", "数数-Thinking")
        val config: TDConfig = TDConfig.getInstance(context, thinkAppID, thinkServiceID)
        config.setMode(if (isDebug) TDConfig.ModeEnum.DEBUG else TDConfig.ModeEnum.NORMAL)
        TDAnalytics.init(config)
        // 自动采集事件类型的位掩码
        TDAnalytics.enableAutoTrack(63)

        TDAnalytics.enableLog(isDebug)
    }

    /**
     * Always calls logout first and then login with uuid, even when no account is logged in.
     */
    fun onLogin(uuid: String) {
        TDAnalytics.logout()
        TDAnalytics.login(uuid)
        logD("Thinking Login AccountId:$uuid", "数数-Thinking")
    }

    fun onLogout() {
        TDAnalytics.logout()
        logD("Thinking Logout", "数数-Thinking")
    }

    /**
     * Unlike the other builders here, this one lets a JSONException from put reach the caller.
     */
    @Throws(JSONException::class)
    fun setSuperProperties(key: String, value: Any?) {
        val jsonObject = JSONObject()
        jsonObject.put(key, value)
        setSuperProperties(jsonObject)
    }

    /**
     * The event is sent before anything is logged; the log, with the JSON indented by 4 spaces, is
     * built only when isDebug is true, and a null jsonObject logs just the event name.
     */
    fun track(event: String, jsonObject: JSONObject?) {
        try {
            TDAnalytics.track(event, jsonObject)
            if (isDebug) {
                val sb = StringBuilder()
                sb.append("========================================\n")
                sb.append(event).append(":")
                try {
                    jsonObject?.toString(4)?.let { sb.append(it) }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                sb.append("\n").append("========================================")
                logD("track = $sb", "数数-Thinking")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * No null check here, unlike updateUserSetOnce, so a null value is still put and sent.
     */
    fun updateUserAdd(userSet: String, value: Any?) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put(userSet, value)
            TDAnalytics.userAdd(jsonObject)
            logD("user_add：$jsonObject", "数数-Thinking")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun updateUserDelete() {
        TDAnalytics.userDelete()
    }

    fun updateUserSet(userSet: String, value: Any?) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put(userSet, value)
            TDAnalytics.userSet(jsonObject)
            logD("user_set：$jsonObject", "数数-Thinking")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * A null value sends nothing and logs nothing.
     */
    fun updateUserSetOnce(userSetOnce: String, value: Any?) {
        try {
            if (value != null) {
                val jsonObject = JSONObject()
                jsonObject.put(userSetOnce, value)
                TDAnalytics.userSetOnce(jsonObject)
                logD("user_setOnce：$jsonObject", "数数-Thinking")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * No names means nothing is sent; one name uses the single-key call, and two or more are
     * spread into the vararg call.
     */
    fun updateUserUnset(vararg userSets: String) {
        if (userSets.size == 0) {
            return
        }
        if (userSets.size == 1) {
            TDAnalytics.userUnset(userSets[0])
            logD("user_unset_single：" + userSets[0], "数数-Thinking")
        } else {
            TDAnalytics.userUnset(*userSets)
            logD("user_unset_multi：" + userSets.joinToString(), "数数-Thinking")
        }
    }

    /**
     * Any JSONException from the SDK is printed and swallowed.
     */
    fun setSuperProperties(superProperties: JSONObject) {
        try {
            TDAnalytics.setSuperProperties(superProperties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
