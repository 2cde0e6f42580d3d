/*
 * Requests a manual multi-native ad for the page-turn unit, with ChapterMultiNativeListener
 * handling the top ad's result.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.unitIds.chapterNativeManualMultiPageTurnAdUnit

/**
 * 双原生广告填充
 */
internal suspend fun loadChapterMultiNative(viewModel: ReadingAdViewModel) {
    Ad.instance.loadManualMultiNative(chapterNativeManualMultiPageTurnAdUnit, ChapterMultiNativeListener(viewModel))
}
