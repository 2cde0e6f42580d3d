/*
 * Emits a Unit signal so collectors know a slide native ad has filled.
 */
package com.quadetor.read.viewmodel.read

/**
 * 单原生广告填充成功通知
 */
internal suspend fun emitFillSlideManualNativeResult(viewModel: ReadingAdViewModel) {
    viewModel.nativeAdResultFlowSlideMutable.emit(Unit)
}
