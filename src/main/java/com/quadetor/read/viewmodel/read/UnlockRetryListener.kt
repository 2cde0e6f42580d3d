/*
 * Handles the unlock dialog's retry button by tracking a retry event, showing loading, then
 * calling unlockBTypeChapter on the view model.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.business.component.dialog.read.ad.IUnlockRetryDialogListener
import com.quadetor.business.track.events.readerUnlockTotalTrack
import com.quadetor.read.viewmodel.ChapterLoadType

class UnlockRetryListener(val viewModel: ReadingViewModel) : IUnlockRetryDialogListener {

    override fun onRetryClick() {
        // Only next-chapter loads report the config source; every other load type reports the
        // special one.
        val source =
            if (viewModel.chapterLoadType != ChapterLoadType.NEXT_CHAPTER) "interstitial_special" else "interstitial_config"
        readerUnlockTotalTrack(
            baseDetails = viewModel.readerContext.currentBook,
            chapter = viewModel.adChapter,
            unlockWay = source,
            retry = true
        )
        viewModel.startLoading()
        viewModel.unlockBTypeChapter()
    }
}
