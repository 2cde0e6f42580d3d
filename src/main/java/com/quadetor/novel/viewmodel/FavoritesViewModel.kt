/*
 * Turns refresh and load-more intents into paged requests for the user's follow list and publishes
 * each result as a FavoritesState on a shared flow. Intents pass through an unbounded channel
 * drained by a single collector started in init. Each handler starts its work with launch2Io, and
 * pageMutex guards pageIndex and totalCount. A refresh sets the total that later load-more calls
 * compare against.
 */
package com.quadetor.novel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.tool.launch2Io
import com.quadetor.business.cache.saveFavorites
import com.quadetor.business.network.request.requestUserFollowList
import com.quadetor.business.sealed.FavoritesIntent
import com.quadetor.business.sealed.state.FavoritesState
import com.quadetor.business.tools.shelf.foolsBookshelf
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FavoritesViewModel : ViewModel() {

    private var pageIndex = 1
    private val pageSize = 20
    /**
     * Stays 0 until a refresh succeeds, so a load-more before that reports no more pages, because
     * 20 * 1 >= 0.
     */
    private var totalCount : Long = 0L
    private val pageMutex = Mutex()

    /**
     * Intents are taken in order; each handler starts an IO job, and those jobs run one at a time.
     */
    private val intentChannel = Channel<FavoritesIntent>(Channel.UNLIMITED)

    /**
     * No replay is configured, so a state emitted while nothing collects is not redelivered later.
     */
    private val mutableStateFlow = MutableSharedFlow<FavoritesState>()
    val favoritesInfoFlow: SharedFlow<FavoritesState> = mutableStateFlow

    init {
        viewModelScope.launch {
            launch {
                intentChannel.consumeAsFlow().collect { intent ->
                    when (intent) {
                        is FavoritesIntent.RefreshFavorites -> refresh()
                        is FavoritesIntent.LoadMoreFavorites -> loadMore()
                    }
                }
            }
        }
    }

    fun sendIntent(intent: FavoritesIntent) {
        viewModelScope.launch {
            intentChannel.send(intent)
        }
    }

    /**
     * 加载更多
     */
    private fun loadMore() {
        viewModelScope.launch2Io {
            // The check and the page step run under the lock so two calls can't fetch the same
            // page. With a total of 45, page 1 gives 20 < 45 and loads page 2, then 40 < 45 loads
            // page 3, then 60 >= 45 stops.
            pageMutex.withLock {
            //判断是否是最后一页
            if (pageSize * pageIndex >= totalCount) {
                mutableStateFlow.emit(FavoritesState.LoadMore(null, isNoHaveMore = true))
                return@launch2Io
            }

            pageIndex++
            val libraryChoiceFollowBooks = requestUserFollowList(pageIndex, pageSize)
            if (libraryChoiceFollowBooks != null) {
                foolsBookshelf(libraryChoiceFollowBooks.userFollowRecords.list)
            } else {
                // Undoes the earlier increment so a retry asks for the same page again.
                pageIndex--
            }
            mutableStateFlow.emit(FavoritesState.LoadMore(libraryChoiceFollowBooks))
            }
        }
    }

    private fun refresh() {
        viewModelScope.launch2Io {
            pageMutex.withLock {
            // The page resets even if the request fails, while totalCount keeps its previous
            // value.
            pageIndex = 1
            val libraryChoiceFollowBooks = requestUserFollowList(pageIndex, pageSize)
            if (libraryChoiceFollowBooks != null) {
                saveFavorites(libraryChoiceFollowBooks)
                totalCount = libraryChoiceFollowBooks.userFollowRecords.total
                foolsBookshelf(libraryChoiceFollowBooks.userFollowRecords.list)
            }
            mutableStateFlow.emit(FavoritesState.Refresh(libraryChoiceFollowBooks))
            }
        }
    }
}
