/*
 * Loads the reader's default attribution recommendations and lets the user follow or unfollow one
 * of them. parseReadingOriginal emits a shimmer loading state, fires tracking events, fetches the
 * list, keeps it in attributionBooks, posts it to defaultAttrRecLiveData and ends in InitError or
 * Success. requestUploadFollowBooks then works on that same stored list by index, so it needs a
 * loaded list to change any follow flag. Both paths report progress through the shared uiState.
 */
package com.quadetor.read.viewmodel.attr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.tool.launch2Io
import com.quadetor.business.keepdata.read.AttributionBook
import com.quadetor.business.network.request.requestUploadFollowBook
import com.quadetor.business.track.events.enterPromotePopTrack
import com.quadetor.business.track.events.uploadPromotePopLoading
import com.quadetor.read.constant.CollectedFrom
import com.quadetor.read.constant.LoadType
import com.quadetor.read.constant.UIState
import com.quadetor.read.repo.ReadingRepository
import com.quadetor.read.track.trackPromotePage
import com.quadetor.read.viewmodel.read.ReadingDetailEngine
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ReaderDefaultAttrViewModel @Inject constructor(
    private val readingRepository: ReadingRepository
) : ViewModel() {
    private val mutableUiState: MutableStateFlow<UIState> = MutableStateFlow(UIState.Loading())
    val uiState: StateFlow<UIState> = mutableUiState

    val defaultAttrRecLiveData = MutableLiveData<List<AttributionBook>?>()

    //"from" 是否关注 eventTips
    val collectedLiveData = MutableLiveData<Pair<CollectedFrom, Boolean?>>()

    var attributionBooks: List<AttributionBook>? = null

    /**
     * Gives false while the list is unloaded or the entry or its detail is null; followIndex must
     * lie within the list.
     */
    fun isFollow(followIndex: Int): Boolean {
        return attributionBooks?.get(followIndex)?.bookDetail?.isFollowed() ?: false
    }

    fun parseReadingOriginal(original: ReadingDetailEngine) {
        viewModelScope.launch {
            mutableUiState.emit(UIState.Loading(loadType = LoadType.Shimmer))
            trackPromotePage("2", "loading")
            uploadPromotePopLoading("more")
            enterPromotePopTrack("2")
            attributionBooks = readingRepository.requestDefaultAttrRecommends()
            defaultAttrRecLiveData.postValue(attributionBooks)

            // Only a null result means an error; an empty list still ends in Success.
            mutableUiState.emit(if (attributionBooks == null) UIState.InitError else UIState.Success)
        }
    }

    fun requestUploadFollowBooks(
        bookId: Long,
        isFollow: Boolean,
        followIndex: Int,
        from: CollectedFrom = CollectedFrom.USER_ACTIVE
    ) {
        viewModelScope.launch2Io {
            mutableUiState.emit(UIState.Loading(loadType = LoadType.Loading))
            val requestUploadFollowBook =
                requestUploadFollowBook(bookId.toInt(), if (isFollow) 1 else 2)
            // A null upload result counts as failure, so observers get null instead of the
            // requested state.
            val eventTips = if (requestUploadFollowBook != null) isFollow else null
            //set local ui
            if (requestUploadFollowBook != null) {
                attributionBooks?.get(followIndex)?.bookDetail?.setFollow(isFollow)
            }
            // Success is emitted even on failure; the failure shows only as the null in
            // collectedLiveData.
            mutableUiState.emit(UIState.Success)
            collectedLiveData.postValue(Pair(from, eventTips))
        }
    }
}
