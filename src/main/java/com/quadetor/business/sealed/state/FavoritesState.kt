package com.quadetor.business.sealed.state

import com.quadetor.business.keepdata.shelf.LibraryChoiceFollowBooks

/**
 * A null result means the request failed; isNoHaveMore marks the last page.
 */
sealed class FavoritesState {
    data class Refresh(val data: LibraryChoiceFollowBooks?) : FavoritesState()
    data class LoadMore(val data: LibraryChoiceFollowBooks?, val isNoHaveMore: Boolean = false) : FavoritesState()
}
