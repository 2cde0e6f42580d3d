/*
 * Turns a client attribution SDK result into stored user attribution state and analytics super
 * properties, then starts follow-up work. finishAttributionResult is the main path. It records the
 * first finish time and builds a UserAttributionInfo, which it stores globally. It then pushes
 * super properties through setUserAttrInfoSuperProperties and notifies the reading-engine cache
 * and the chapter-type, user and tag managers. The timeout flag is shared state that a test helper
 * sets after a delay and announces over LiveDataBus; hasAttributionTimedOut reads it.
 */
package com.quadetor.business.anovel

import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.launch
import com.quadetor.base.tool.logE
import com.quadetor.business.attribution.UserAttributionInfo
import com.quadetor.business.attribution.getMediaSource
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.cache.saveAttrReadingEngine
import com.quadetor.business.manager.UserProcessTaskManager
import com.quadetor.business.server_config.ReadChapterTypeManager
import com.quadetor.business.server_config.finishAttributionTime
import com.quadetor.business.server_config.tools.chapterUserType
import com.quadetor.business.server_config.user.User
import com.quadetor.business.tools.business.jumpUrlOutside
import com.quadetor.business.track.ThinkingManager
import com.brinelin.novel.af.SdkAttributionResult
import kotlinx.coroutines.delay
import org.json.JSONException
import org.json.JSONObject

abstract class NovelBase {
    companion object {
        /**
         * LiveDataBus key; enterTestAttrTimeout posts false on it only after the timeout flag has
         * been set.
         */
        private const val MAIN_CHECK_APP_USER_ATTR_INFO = "MAIN_CHECK_APP_USER_ATTR_INFO"
    }

    /** 归因超时标记 */
    @Volatile
    var attributionTimedOut = false

    /**
     * Null info does nothing. agent is sent only when non-empty, and sever_mediaSource is always
     * sent. campaign and campaign_name, both with the same value, are sent only when isInit is
     * false and sdkResult is true, so for example isInit=true with sdkResult=true sends no
     * campaign.
     */
    fun setUserAttrInfoSuperProperties(attributionInfo: UserAttributionInfo?, isInit: Boolean = true, sdkResult: Boolean = false) {
        attributionInfo?.also {
            val push = JSONObject()
            if (it.agent.isNotEmpty()) {
                push.put("agent", it.agent)
            }
            if (!isInit && it.campaign.isNotEmpty() && sdkResult) {
                push.put("campaign", it.campaign)
                push.put("campaign_name", it.campaign)
            }
            push.put("sever_mediaSource", it.getMediaSource)
            ThinkingManager.setSuperProperties(push)
        }
    }

    /**
     * An empty id is skipped, so no blank advertisement_id is set; a JSONException is printed and
     * swallowed.
     */
    fun setAdIdUserSuperProperties(adId: String) {
        try {
            if (adId.isNotEmpty()) {
                ThinkingManager.setSuperProperties("advertisement_id", adId)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun finishAttributionResult(result: SdkAttributionResult, sdkResult: Boolean = false) {
        logE("[客户端归因] 更新归因信息 mediaSource：${result.mediaSource} >>> ", "客户端业务日志")
        val finishTime = finishAttributionTime
        val currentTime = System.currentTimeMillis()
        // Only 0 or -1 are overwritten, so the time of the first completed attribution is kept and
        // later results leave it unchanged.
        if (finishTime == 0L || finishTime == -1L) {
            finishAttributionTime = currentTime
        }
        val attributionInfo = UserAttributionInfo(
            afStatus = result.status,
            mediaSource = result.mediaSource,
            campaign = result.campaign,
            campaignId = result.campaignId,
            agent = result.agent,
            bookId = result.bookId,
            chapterId = result.chapterId,
            h5BookVersion = result.bookVersion,
            channel = result.channel,
            chapterNo = result.chapterNo,
            source = result.source,
            ad = result.ad,
        )
        userAttributionInfo = attributionInfo
        // isInit is passed as false here, so the campaign is included whenever sdkResult is true.
        setUserAttrInfoSuperProperties(attributionInfo, false, sdkResult)
        saveAttrReadingEngine(attributionInfo.bookId)

        // The chapter-type update runs only while no chapter user type is stored, so a repeated
        // result does not trigger it again.
        if (chapterUserType.isEmpty()) {
            logE("[客户端归因] 触发ab_chapter更新  >>> ", "客户端业务日志")
            ReadChapterTypeManager.finishAttributionInChapter()
        }

        User.finishAttribution()
        UserProcessTaskManager.uploadServerUserTag()
    }

    /** 测试跳转外链 */
    fun enterTestBrowsable(enterUrl: String = "") {
        ActivityUtils.getTopActivity()?.apply {
            enterUrl.jumpUrlOutside(this)
        }
    }

    /** 测试归因15s超时逻辑 */
    fun enterTestAttrTimeout() {
        // After 15000 ms the flag is written before the post, so observers of the key that call
        // hasAttributionTimedOut see true.
        launch {
            delay(15000)
            attributionTimedOut = true
            LiveDataBus.postBoolean(MAIN_CHECK_APP_USER_ATTR_INFO, false)
        }
    }

    /** 测试阅读页2次归因书籍 */
    fun enterTestAttrBook() {
        launch {
            logE(">>> 开始倒计时60s通知归因处理", "阅读页二次归因书籍")
            delay(60000)
            // After 60000 ms the stored attribution is replaced with fixed literal values, and
            // then SDK_ATTR_BOOK_INFO_LOAD is posted as true.
            userAttributionInfo = UserAttributionInfo("status", "mediaSource", "campaign", "campaignId", "agent", 1)
            LiveDataBus.postBoolean("SDK_ATTR_BOOK_INFO_LOAD", true)
        }
    }

    /** 归因是否已超时 */
    fun hasAttributionTimedOut(): Boolean = attributionTimedOut
}
