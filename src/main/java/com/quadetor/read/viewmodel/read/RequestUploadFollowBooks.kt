/*
 * Sends a follow or unfollow request and, on any response, sets the current book's follow flag.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.business.network.request.requestUploadFollowBook
import com.quadetor.read.constant.ReaderCollectedFrom

suspend fun ReadingViewModel.uploadFollowBooks(
    bookId: Long,
    isFollow: Boolean,
    from: ReaderCollectedFrom
) {
    val baseResp = requestUploadFollowBook(bookId.toInt(), if (isFollow) 1 else 2)
    // A null response posts null; otherwise the requested state is posted.
    val result = baseResp?.let { isFollow }
    baseResp?.run {
        readerContext.currentBook.setFollow(isFollow)
    }
    bookCollectedResultLiveData.postValue(from to result)
}
