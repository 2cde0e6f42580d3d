/*
 * Waits one second, resets the settings panel's collect-book state, then uploads a manual collect
 * event for the current book and chapter number.
 */
package com.quadetor.read.components.read

import com.quadetor.business.track.read.uploadCollectBook
import kotlinx.coroutines.delay

suspend fun ReaderActivity.collectBookAfterDelay(isFollowed: Boolean) {
    delay(1000)
    binding.settingPanel.onResetCollectBook()
    // The chapter number is passed as null when there is no current chapter.
    uploadCollectBook(
        mReadingOriginal.enterFrom,
        isFollowed,
        readerContext.currentBook,
        "manual_collect",
        readerContext.currentChapter?.chapterNo
    )
}
