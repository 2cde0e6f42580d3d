/*
 * Two-value state, START or END, that ReaderDoubleSelectorListener receives when one side of a
 * ReaderDoubleSelector is picked.
 */
package com.quadetor.read.widgets.read

sealed interface DoubleSelectorState {

    object START : DoubleSelectorState
    object END : DoubleSelectorState
}
