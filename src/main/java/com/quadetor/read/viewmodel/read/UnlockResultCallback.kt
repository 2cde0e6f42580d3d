/*
 * Turns the Boolean result of a chapter unlock request into calls on the given ReadingViewModel.
 * Failure re-enables paging and shows either a retry dialog or a generic error. Success resumes
 * navigation according to chapterLoadType, then posts true to chapterBUserMoreAdUnlock.
 */
package com.quadetor.read.viewmodel.read

import androidx.lifecycle.viewModelScope
import com.quadetor.base.tool.launch2Io
import com.quadetor.business.component.dialog.read.ad.UnlockRetryDialog
import com.quadetor.business.tools.showCommonError
import com.quadetor.read.viewmodel.ChapterLoadType

// b 章解锁请求回调
class UnlockResultCallback(
    private val viewModel: ReadingViewModel
) : ((Boolean) -> Unit) {
    override fun invoke(success: Boolean) {
        if (!success) {
            viewModel.isPagingEnabled = true
            viewModel.stopLoading()
            // Paging was just enabled, so only isChapterLoaded decides between the retry dialog
            // and the generic error.
            if (viewModel.isChapterLoaded && viewModel.isPagingEnabled) {
                UnlockRetryDialog().apply {
                    setListener(RetryUnlockBChapterListener(viewModel))
                    simpleShow()
                }
                // Cleared after the dialog, so a later failure shows showCommonError until
                // isChapterLoaded is set again.
                viewModel.isChapterLoaded = false
            } else {
                showCommonError()
            }
        } else {
            viewModel.adUnlockRevenue = 0.0
            viewModel.stopLoading()
            when (viewModel.chapterLoadType) {
                ChapterLoadType.CATALOG_CLICK -> {
                    viewModel.selectChapter(viewModel.adChapter)
                }
                ChapterLoadType.PREV_CHAPTER -> {
                    viewModel.viewModelScope.launch2Io(UnlockPreviousBChapter(viewModel))
                }
                ChapterLoadType.NEXT_CHAPTER -> {
                    viewModel.viewModelScope.launch2Io(UnlockNextBChapter(viewModel))
                }
            }
            viewModel.chapterBUserMoreAdUnlock.postValue(true)
        }
    }
}
