/*
 * Lists the search screen states as singleton objects of a sealed class, so a when over them can
 * be exhaustive.
 */
package com.quadetor.business.component.search

sealed class SearchState {
    object LOADING : SearchState()
    object EMPTY_RESULT : SearchState()
    object RESULT : SearchState()
    object NORMAL : SearchState()
    object ERROR : SearchState()
    object SEARCH_HINT : SearchState()
}
