/*
 * Sets the catalog-click flag when the chosen chapter needs unlocking, then hands the selection to
 * internalSelectChapter, passing the unlock flag through.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.read.tools.setChapterCatalogClick

/**
 * 记录目录点击事件
 */
internal suspend fun ReadingViewModel.selectChapterWithAd(chapter : BookChapter, book : BookDetail, userInputUnlock : Boolean = false){
    if(chapter.needUnlock) {
        setChapterCatalogClick(true)
    }
    internalSelectChapter(chapter, book, userInputUnlock)
}
