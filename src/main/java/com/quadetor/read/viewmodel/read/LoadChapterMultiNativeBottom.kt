/*
 * Requests the bottom ad of the pair from the bottom native unit, with results going to
 * ChapterMultiNativeBottomListener.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.unitIds.chapterNativeBottomAdUnit

/**
 * 双原生广告填充
 */
internal suspend fun loadChapterMultiNativeBottom(viewModel: ReadingAdViewModel) {
    Ad.instance.loadManualMultiNative(chapterNativeBottomAdUnit, ChapterMultiNativeBottomListener(viewModel))
}
