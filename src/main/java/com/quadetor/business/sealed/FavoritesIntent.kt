package com.quadetor.business.sealed

/**
 * What the favorites screen asks FavoritesViewModel for.
 */
sealed class FavoritesIntent {
    object RefreshFavorites : FavoritesIntent()
    object LoadMoreFavorites : FavoritesIntent()
}
