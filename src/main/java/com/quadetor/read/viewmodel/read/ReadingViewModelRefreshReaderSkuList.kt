/*
 * Refreshes the reader SKU list, optionally wrapped in BookLoading and SUCCESS states, then
 * signals skuListResultLiveData.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.read.constant.ReaderState

/**
 * [refreshReaderSkuList]
 */
internal suspend fun ReadingViewModel.refreshReaderSkuListBody(
    needLoading: Boolean, canNotify: Boolean
) {
    if (needLoading) readerStateFlow.emit(ReaderState.BookLoading)
    refreshSuspendReaderSkuList()
    if (needLoading) readerStateFlow.emit(ReaderState.SUCCESS)
    if (readerContext.readerSkuList.isNotEmpty() && canNotify) {
        // Assigning value directly, unlike postValue, must happen on the main thread.
        skuListResultLiveData.value = Unit
    }
}
