/*
 * Starts a manual native ad load for the slide unit into the given container, with results going
 * to FillSlideManualNativeListener.
 */
package com.quadetor.read.viewmodel.read

import android.view.ViewGroup
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.unitIds.chapterNativeManualSlideAdUnit

/**
 * 单原生广告填充
 */
internal suspend fun fillSlideManualNative(view: ViewGroup,viewModel: ReadingAdViewModel) {
    Ad.instance.loadManualNative(chapterNativeManualSlideAdUnit, FillSlideManualNativeListener(viewModel), view)
}
