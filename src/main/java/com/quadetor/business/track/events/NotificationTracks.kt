/*
 * Turns a push-launch intent into one "push_launch" event. A "bid" extra alone yields a payload
 * with just book_id. Otherwise the payload is built from target_page and the other push extras.
 */
package com.quadetor.business.track.events

import android.content.Intent
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

/// 冷启动或者热启动 | 其他页面跳转 拉取到FireBase Push
fun trackFireBasePush(intent: Intent, isLiveStart: Boolean) {
    val jsonObject = intent.getStringExtra("bid")?.let { bookId ->
        JSONObject().put("book_id", bookId)
    } ?: run {
        // With neither bid nor target_page the function returns early and no event is sent.
        val targetPage = intent.getStringExtra("target_page") ?: return
        val value = intent.getStringExtra("value")
        val sub1 = intent.getStringExtra("sub1")
        val bodyName = intent.getStringExtra("bodyName")
        val name = intent.getStringExtra("name")
        val type = intent.getStringExtra("type")
        val title = intent.getStringExtra("title")
        // This same object is stored under both jump_path and target.
        val buildJsonPair = JSONObject()
            .put("target_page", targetPage)
            .put("value", value)
        buildJsonPair.put("sub1", sub1)

        val content = intent.getStringExtra("content")
        JSONObject().apply {
            // book_id is taken from the value extra, and missing content is sent as an empty
            // string rather than omitted.
            this.put("book_id", value)
            this.put("jump_path", buildJsonPair)
            this.put("bodyName", bodyName)
            this.put("name", name)
            this.put("type", type)
            this.put("title", title)
            this.put("target", buildJsonPair)
            this.put("app_state", if (isLiveStart) "live_start" else "cold_start")
            this.put("push_content", content.orEmpty())
        }
    }
    ThinkingManager.instance.track("push_launch", jsonObject)
}
