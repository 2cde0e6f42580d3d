/*
 * Stores and reads the current reading position as JSON in MMKV under one shared key. When nothing
 * is stored, the reader returns a new ContinueReadEntity.
 */
@file:JvmName("SuspendContinueReadViewKt")

package com.quadetor.business.widget.suspension

import com.blankj.utilcode.util.GsonUtils
import com.quadetor.base.storage.MMKVs

/**
 * Writes the same key that setUserCurrentReadChapterInfo writes.
 */
internal fun putCacheContinueReadInfo(entity: ContinueReadEntity) {
    MMKVs.instance.putString("USER_READ_CHAPTER_INFO_KEY", GsonUtils.toJson(entity))
}

fun getUserCurrentReadChapterInfo() =
    MMKVs.instance.getString("USER_READ_CHAPTER_INFO_KEY")?.let {
        GsonUtils.fromJson(it, ContinueReadEntity::class.java)
    } ?: ContinueReadEntity()

fun setUserCurrentReadChapterInfo(value: ContinueReadEntity) {
    MMKVs.instance.putString("USER_READ_CHAPTER_INFO_KEY", GsonUtils.toJson(value))
}
