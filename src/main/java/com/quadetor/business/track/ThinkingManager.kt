/*
 * Singleton wrapper around the ThinkingData TDAnalytics SDK through which the event helpers in
 * this package send. init must run first: it picks the release or dev app id from the network
 * host, starts the SDK, emits an init event, records one-time first-start and device-id user
 * properties, then installs common super properties. Events go through track and profile updates
 * through the updateUser* family. addServerCommonProperties copies preset and super properties
 * into a caller-supplied fastjson object.
 */
package com.quadetor.business.track

import cn.thinkingdata.analytics.TDAnalytics
import cn.thinkingdata.analytics.TDConfig
import com.alibaba.fastjson.JSONObject as FastJSONObject
import com.blankj.utilcode.util.TimeUtils
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.isDebugModel
import com.quadetor.base.tool.isReleaseHost
import com.quadetor.base.tool.logE
import com.quadetor.business.arouter.appConfigService
import com.quadetor.business.attribution.checkMediaSource
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.login.googleAdId
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.server_config.user.userStyle
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ThinkingManager {

    /** Callers reach the object as ThinkingManager.instance. */
    val instance: ThinkingManager get() = this

    /**
     * 获取当前 SDK 的设备 ID。
     */
    fun getDeviceId(): String? {
        logE("${"Thinking deviceId: "}${TDAnalytics.getDeviceId()}", "Thinking_Track")
        return TDAnalytics.getDeviceId()
    }

    /**
     * 获取当前 SDK 的 distinctId。
     * @return distinctId string
     */
    fun getDistinctId(): String? {
        logE("${"Thinking distinctId: "}${TDAnalytics.getDistinctId()}", "Thinking_Track")
        return TDAnalytics.getDistinctId()
    }

    /**
     * 以 JSON Object 的形式返回所有预置属性。
     * @return 预置属性 JSONObject
     */
    fun getPreEventMap(): JSONObject? {
        return TDAnalytics.getPresetProperties().toEventPresetProperties()
    }

    /**
     * Synchronized on the object so two threads cannot run the setup steps interleaved.
     */
    @Synchronized
    fun init() {

        val appConfigService = appConfigService
        // Release hosts report to taAppId and every other host to taDevAppId; the server URL is
        // the same in both cases.
        val appId =
            if (appConfigService.appNetworkHost().isReleaseHost()) appConfigService.taAppId() else appConfigService.taDevAppId()
        val mConfig = TDConfig.getInstance(
            appContext,
            appId,
            appConfigService.taServerUrl()
        )
        // DEBUG mode is used only when isDebugModel() is true; the same flag turns on SDK logging
        // below.
        mConfig.setMode(if (isDebugModel()) TDConfig.ModeEnum.DEBUG else TDConfig.ModeEnum.NORMAL)
        TDAnalytics.init(mConfig)
        TDAnalytics.enableLog(isDebugModel())
        // 自动采集事件类型的位掩码
        TDAnalytics.enableAutoTrack(63)



        logE("Finish init thinking SDK", "Thinking_Track")
        // Emitted right after TDAnalytics.init so it goes through the instance just configured.
        track("td_analytics_init_success", null)
        // One timestamp feeds both first-start properties, so the raw millis and the formatted
        // date agree; being set-once, later launches keep the first values.
        val currentTimeMillis = System.currentTimeMillis()
        updateUserSetOnce(UserProperties.FIRSTSTARTTIME, currentTimeMillis)
        updateUserSetOnce(
            UserProperties.FIRSTSTARTTIME_NEW,
            currentTimeMillis.timestampToFormattedDate()
        )
        trackUserDeviceInfo()
        // Super properties are read from userLoginInfo, googleAdId and userAttributionInfo at this
        // moment, so values that arrive later appear only after another call.
        setCommonSuperProperties()
    }

    /**
     * 设置公共事件属性。
     */
    fun setCommonSuperProperties() {
        val jsonObject = JSONObject()
        val anonymousLoginBean = userLoginInfo
        // Each optional id is added only when present, so absent values leave their keys out
        // instead of sending null.
        anonymousLoginBean?.uuid?.let {
            jsonObject.put("user_id", it)
        }
        //获取googleAdvertisement Id
        val googleAdId = googleAdId
        googleAdId?.let {
            jsonObject.put("advertisement_id", it)
        }
        userAttributionInfo?.let {
            jsonObject.put("agent", it.agent)
            jsonObject.put("campaign_name", it.campaign)
            jsonObject.put("media_source", it.checkMediaSource)
        }

        // ab_user is put unconditionally; with org.json a null userStyle removes the key rather
        // than storing null.
        jsonObject.put("ab_user", userStyle)
        setSuperProperties(jsonObject)
    }

    /**
     * 登录，设置用户的 account ID。
     *
     * @param uuid 当前用户的 uuid
     */
    fun login(uuid: String) {
        // Logging out first clears any previous account id before the new one is bound.
        TDAnalytics.logout()
        logE("${"Thinking Login AccountId:"}$uuid", "Thinking_Track")
        TDAnalytics.login(uuid)
    }

    /**
     * 登出当前用户。
     */
    fun logout() {
        TDAnalytics.logout()
        logE("Thinking Logout", "Thinking_Track")
    }

    /**
     * A null value makes org.json drop the key, so an empty object reaches the SDK.
     */
    fun setSuperProperties(key: String, value: Any?) {
        val jsonObject = JSONObject()
        jsonObject.put(key, value)
        setSuperProperties(jsonObject)
    }

    fun setSuperProperties(superProperties: JSONObject) {
        TDAnalytics.setSuperProperties(
            superProperties
        )
        logE("${"setSuperProperties："}$superProperties", "Thinking_Track")
    }

    /**
     * 追踪一个事件。
     * @param event 事件名称
     * @param jsonObject 事件属性
     */
    fun track(event: String, jsonObject: JSONObject?) {
        TDAnalytics.track(
            event,
            jsonObject
        )

        // Only debug builds pretty-print the payload; if toString fails, the error is printed and
        // the event name is still logged.
        if (isDebugModel()) {
            val logSb = StringBuilder()
            logSb.appendLine("========================================")
            logSb.append(event).append(":")
            if (jsonObject != null) {
                try {
                    logSb.append(jsonObject.toString(4))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            logSb.appendLine()
            logSb.append("========================================")

            logE("${logSb}", "Thinking_Track")
        }
    }

    /**
     * 提交只能首次设置的用户属性，value 为 null 时不提交。
     */
    fun updateUserSetOnce(userSetOnce: String, value: Any?) {
        if (value != null) {
            val jsonObject = JSONObject()
            jsonObject.put(userSetOnce, value)
            TDAnalytics.userSetOnce(jsonObject)
            logE("${"user_setOnce："}$jsonObject", "Thinking_Track")
        }
    }

    /**
     * Unlike updateUserSetOnce there is no null check; a null value leaves the object empty before
     * it reaches userAdd.
     */
    fun updateUserAdd(userSet: String, value: Any?) {
        val jsonObject = JSONObject()
        jsonObject.put(userSet, value)
        TDAnalytics.userAdd(jsonObject)
        logE("${"user_add："}$jsonObject", "Thinking_Track")
    }

    fun updateUserSet(userSet: String, value: Any?) {
        val jsonObject = JSONObject()
        jsonObject.put(userSet, value)
        TDAnalytics.userSet(jsonObject)
        logE("${"user_set："}$jsonObject", "Thinking_Track")
    }

    fun updateUserTimeOnce(time: String, value: Long) {
        val jsonObject = JSONObject()
        // Stores the time as a string in TimeUtils' default pattern, not as the raw number init
        // stores for FIRSTSTARTTIME.
        jsonObject.put(time, TimeUtils.millis2String(value))
        TDAnalytics.userSetOnce(jsonObject)
        logE("${"updateUserTimeOnce："}$jsonObject", "Thinking_Track")
    }

    /**
     * 数组形式的唯一性用户属性追加。
     *
     * @param userSet 属性名
     * @param values  属性值
     */
    fun updateUserUniqAppend(userSet: String, values: Array<String>) {
        val jsonArray = JSONArray(values.toList())
        val jsonObject = JSONObject()
        jsonObject.put(userSet, jsonArray)
        TDAnalytics.userUniqAppend(jsonObject)
        logE("${"user_uniq_append："}$jsonObject", "Thinking_Track")
    }

    /**
     * Receives non-String and nullable arguments; a plain String resolves to the String overload
     * below, which wraps it in a one-element array.
     */
    fun updateUserUniqAppend(userSet: String, value: Any?) {
        val jsonObject = JSONObject()
        jsonObject.put(userSet, value)
        TDAnalytics.userUniqAppend(jsonObject)
        logE("${"user_uni_append："}$jsonObject", "Thinking_Track")
    }

    fun updateUserUniqAppend(userSet: String, value: String) {
        updateUserUniqAppend(userSet, arrayOf(value))
    }

    fun updateUserUniqAppend(userSet: String, values: List<String>) {
        updateUserUniqAppend(userSet, values.toTypedArray())
    }

    /**
     * Copies preset properties first and super properties second, so if both hold key x, parent
     * ends up with the super property's x; existing keys in parent are overwritten.
     */
    fun addServerCommonProperties(parent: FastJSONObject) {
        TDAnalytics.getPresetProperties().toEventPresetProperties()?.run {
            keys().forEach {
                parent.put(it, get(it))
            }
        }
        TDAnalytics.getSuperProperties()?.run {
            keys().forEach {
                parent.put(it, get(it))
            }
        }
    }

    fun trackUserDeviceInfo() {
        // Set once, so the first device id recorded is kept on later calls.
        updateUserSetOnce(UserProperties.DEVICE_ID, getDeviceId())
    }
}
