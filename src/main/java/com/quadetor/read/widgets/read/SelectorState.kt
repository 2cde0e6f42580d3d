/*
 * Three-value state, START, MIDDLE or END, that marks which option of ReaderPagerSelector is
 * highlighted.
 */
package com.quadetor.read.widgets.read

sealed interface SelectorState {

    object START : SelectorState
    object MIDDLE : SelectorState
    object END : SelectorState
}
