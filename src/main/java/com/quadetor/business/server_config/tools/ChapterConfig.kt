/*
 * Stores chapter settings in MMKV. The user type is loaded into memory once and written through to
 * storage on every assignment. The ad configuration is not cached: each read parses stored JSON
 * with Gson.
 */
package com.quadetor.business.server_config.tools

import com.blankj.utilcode.util.GsonUtils
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.server_config.entity.ChapterAdEntity

fun isChapterUserTypeA(): Boolean {
    if (chapterUserType == "A") {
        return true
    }
    return false
}

fun isChapterUserTypeB(): Boolean {
    if (chapterUserType == "B") {
        return true
    }
    return false
}

/**
 * Both type checks read only this in-memory copy, so an assignment takes effect for them at once.
 */
@Volatile
var chapterUserType: String = MMKVs.getString("CARD_PAGE_CONFIGURATION")
    set(value) {
        field = value
        MMKVs.putString("CARD_PAGE_CONFIGURATION", value)
    }


var chapterConfig: ChapterAdEntity
    get() {
        val jsonStr = MMKVs.getString("CHAPTER_CONFIG")
        // An empty stored string gives a default entity without parsing.
        return if (jsonStr.isEmpty()) {
            ChapterAdEntity()
        } else {
            GsonUtils.fromJson(jsonStr, ChapterAdEntity::class.java)
        }
    }
    set(value) {
        MMKVs.putString("CHAPTER_CONFIG", GsonUtils.toJson(value))
    }
