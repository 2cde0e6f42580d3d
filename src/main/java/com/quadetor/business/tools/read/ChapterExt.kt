/*
 * Derives string labels for a chapter's lock status and keeps the auto-unlock preference.
 * getChapterState checks in a fixed order: null, recommendation page, detail page, subscriber,
 * then free, unlocked, lock or lock_topay depending on isBalance. The auto-unlock flag is cached
 * in a file-level var loaded from MMKV, and setAutoUnlock writes it to both memory and storage.
 */
package com.quadetor.business.tools.read

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.user.userAllInformation
import com.quadetor.business.user.isBalance

/**
 * Loaded once with a default of true; after that only setAutoUnlock changes it.
 */
private var autoUnlock = MMKVs
        .getBoolean("AUTO_UNLOCK_CHAPTER", true)

/**
 * Skips the page-type and subscriber checks of getChapterState, so a subscriber's locked chapter
 * still yields lock or lock_topay here.
 */
val BookChapter.chapterLockState: String
    get() = if (this.unLocked) if (this.isFree()) "free" else "unlocked" else  if (isBalance(
            userAllInformation,
            this
        )
    ) "lock" else "lock_topay"

fun getChapterState(chapter: BookChapter?): String {
        if (chapter == null) {
            return "no chapter information ，chapter is null"
        }
        if (chapter.isAttrRecommendPages) {
            return "promote_page"
        }
        if (chapter.isInformationPaging) {
            return "book_detail"
        }
        // Subscribers get sub_free before the unLocked state is looked at.
        if (Ad.instance.isSubUser) {
            return "sub_free"
        }
        return if (chapter.unLocked) if (chapter.isFree()) "free" else "unlocked" else {
            if (isBalance(
                    userAllInformation,
                    chapter
                )
            ) "lock" else "lock_topay"
        }
    }

val isAutoUnlock: Boolean
            get() = autoUnlock

fun setAutoUnlock(value: Boolean) {
    // Memory is updated first so isAutoUnlock sees the new value at once, then the value is
    // persisted.
    com.quadetor.business.tools.read.autoUnlock = value
    MMKVs.putBoolean("AUTO_UNLOCK_CHAPTER", value)
}
