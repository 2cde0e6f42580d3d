/*
 * Keeps the user's attribution in memory, backed by MMKV storage as JSON, and records each
 * non-null change as a tracking event.
 */
package com.quadetor.business.attribution

import com.blankj.utilcode.util.GsonUtils
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

    /**
     * Loaded once, when the holder is initialized; null when nothing is stored.
     */
    private var cachedUserAttributionInfo: UserAttributionInfo? = MMKVs.getString("USER_ATTRIBUTIONS")?.run {
        GsonUtils.fromJson(this, UserAttributionInfo::class.java)
    }

    var userAttributionInfo: UserAttributionInfo?
        get() = cachedUserAttributionInfo
        set(value) {
            cachedUserAttributionInfo = value
            // Assigning null clears only memory; the stored JSON stays as it is.
            value?.let {
                MMKVs.putString("USER_ATTRIBUTIONS", GsonUtils.toJson(it))
                val props = JSONObject()
                props.put("data", it.toString())
                ThinkingManager.track("user_attribution_info_change", props)
            }
        }
