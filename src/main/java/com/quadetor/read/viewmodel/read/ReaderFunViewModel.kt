/*
 * Decides whether a reader page should show an ad, using the page item's type and the chapter's
 * free and unlock flags.
 */
package com.quadetor.read.viewmodel.read

import androidx.lifecycle.ViewModel
import com.quadetor.base.tool.logD
import com.quadetor.read.pagingSource.ReaderPagerItem

class ReaderFunViewModel : ViewModel() {
    /**
     * 免费章节是否展示广告
     * <p>
     *   condition :
     *   (1.免费章节
     *   2.这几个字段为false时。
     *   3.不为末尾页，例如卡章等)
     */
    fun freeChapterAd(chapterType: Any): Boolean {
        // Any item that is neither of the two checked types falls through and returns this false
        // default.
        var hasCardPage = false
        // Attribution content pages never show an ad.
        if (chapterType is ReaderPagerItem.ReadingAttrContent) {
            hasCardPage = false
        } else if (chapterType is ReaderPagerItem.ReadingContent) {
            val isFree = chapterType.bookChapter.isFree()
            val advertUnLocked =chapterType.bookChapter.advertUnLocked
            val unLocked = chapterType.bookChapter.unLocked
            // A locked pager suppresses the ad even for a free chapter.
            hasCardPage = chapterType.isLockedPager

            logD("免费章节是否展示广告<当前章节信息> : " +
                "\n是否免费章节 = ${isFree} " +
                "\n广告解锁 = ${advertUnLocked} " +
                "\n(免费章节也为true)金币解锁 = ${unLocked} " +
                "\n是否卡章页 = ${hasCardPage} ",
                "阅读页-<免费>章节信息")
            // A free chapter on an unlocked pager returns true. A paid chapter with unLocked or
            // advertUnLocked set returns false.
            if (isFree || (!unLocked && !advertUnLocked)) {
                return !hasCardPage
            } else {
                return false
            }
        }
        return hasCardPage
    }
}
