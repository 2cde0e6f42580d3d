/*
 * Sends onboarding analytics through ThinkingManager. Each function tracks an "app_activity" event
 * whose activity_name names the screen (loading, channel selection or label selection) and whose
 * activity_state is display, click or skip.
 */
package com.quadetor.business.widget.splash

import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

fun uploadNewFriendLoadingDisplay() {
    ThinkingManager.instance.track(
        "app_activity", JSONObject().put("activity_name", "transitionpage_loading").put("activity_state", "display")
    )
}


fun uploadNewFriendSexDisplay() {
    ThinkingManager.instance.track(
        "app_activity", JSONObject().put("activity_name", "channel_selection").put("activity_state", "display")
    )
}

/**
 * The default is an empty string, so leaving out the argument still records content_selection.
 * With org.json, passing null removes the key, and the event then carries no selection.
 */
fun uploadNewFriendSexClick(
    sex: String? = "",
) {
    ThinkingManager.instance.track(
        "app_activity", JSONObject().put("activity_name", "channel_selection").put("activity_state", "click")
            .apply {
                put("content_selection", sex)
            }
    )
}

fun uploadNewFriendSexSkip() {
    ThinkingManager.instance.track(
        "app_activity", JSONObject().put("activity_name", "channel_selection").put("activity_state", "skip")
    )
}

fun uploadNewFriendTagsDisplay() {
    ThinkingManager.instance.track(
        "app_activity", JSONObject().put("activity_name", "label_selection").put("activity_state", "display")
    )
}

fun uploadNewFriendTagsClick(
) {
    ThinkingManager.instance.track(
        "app_activity", JSONObject().put("activity_name", "label_selection").put("activity_state", "click")
            .apply {
                // The tag step records a fixed value, not the chosen tags.
                put("content_selection", "label")
            }
    )
}

fun uploadNewFriendTagsSkip() {
    ThinkingManager.instance.track(
        "app_activity", JSONObject().put("activity_name", "label_selection").put("activity_state", "skip")
    )
}
