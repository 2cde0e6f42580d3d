/*
 * Decides whether to show the dialog that tries to keep the reader from leaving the reading page.
 * It also works out how many chapters remain before paid chapters start. checkShowExitCondition
 * combines the current chapter's type with three flags persisted in MMKV, and any of those flags
 * can turn the dialog off for good.
 */
package com.quadetor.business.manager.read

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.keepdata.BookDetail

object ExitRetentionManager {

    /** Callers reach the object as ExitRetentionManager.instance. */
    val instance: ExitRetentionManager get() = this



    //计算距离收费章节的距离
    //目录数据判断方式。当前章节是免费章节直接算距离。如果是分页的则看起始章节。
    fun checkDistancePaidChapter(currentChapter: BookChapter?,bookDetail: BookDetail?): String {
        // Stays "0" when either argument is null, or when the chapter is paid and is neither kind
        // of paging page.
        var distance = "0"
        if (currentChapter != null && bookDetail != null) {
            if (currentChapter.isFree()) {
                // For a free chapter the distance is payChapterStartOrder minus chapterNo, for
                // example 20 - 12 gives "8".
                distance =
                    (bookDetail.payChapterStartOrder - currentChapter.chapterNo).toString()
            } else {
                if (currentChapter.isInformationPaging || currentChapter.isAttrRecommendPages) {
                    // Paging and recommendation pages have no usable chapter number, so the whole
                    // start order of the paid chapters is used as the distance.
                    distance = bookDetail.payChapterStartOrder.toString()
                }
            }
        }
        return distance
    }

    /**
     * 检查是否需要弹出返回挽留弹窗
     * */
    fun checkShowExitCondition(currentChapter: BookChapter?): Boolean {
        // Needs a non-null chapter that is free, an information page or a recommendation page.
        // First entry must still be true, and the chapter-unlock and continue-reading flags must
        // both be false.
        return ((currentChapter != null && currentChapter.isFree())
                || (currentChapter != null && currentChapter.isInformationPaging)
                || (currentChapter != null && currentChapter.isAttrRecommendPages)) && enterTheReadingPageForTheFirstTime && !chapterUnlockExit && !onClickContinueReading
    }

    //是否第一次进入阅读页面 首次true
    var enterTheReadingPageForTheFirstTime: Boolean
        get() {
            // Defaults to true, so the first visit qualifies until a caller writes false.
            return MMKVs.getBoolean("FIRST_ENTER_READ_EXIT", true)
        }
        set(value) {
            MMKVs.putBoolean("FIRST_ENTER_READ_EXIT", value)
        }

    //章节是否解锁 false为没有 true是解锁了
    var chapterUnlockExit: Boolean
        get() {
            // Once written true, this blocks the exit dialog on every later check.
            return MMKVs.getBoolean("CHAPTER_UNLOCK_READ_EXIT", false)
        }
        set(value) {
            MMKVs.putBoolean("CHAPTER_UNLOCK_READ_EXIT", value)
        }

    //是否点击了继续阅读 是true  未点击 false
    var onClickContinueReading: Boolean
        get() {
            // Writing true here also blocks the exit dialog permanently.
            return MMKVs.getBoolean("CLICK_CONTINUE_READING_EXIT", false)
        }
        set(value) {
            MMKVs.putBoolean("CLICK_CONTINUE_READING_EXIT", value)
        }
}
