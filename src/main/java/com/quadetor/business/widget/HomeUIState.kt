package com.quadetor.business.widget

/**
 * Load state of the home page data.
 */
sealed class HomeUIState {
    object INIT : HomeUIState()
    object LOADING : HomeUIState()
    object SUCCESS : HomeUIState()
    object ERROR : HomeUIState()
}
