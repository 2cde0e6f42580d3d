/*
 * Callback for ReaderDoubleSelector; because it is a fun interface, a Kotlin lambda can be passed
 * for it.
 */
package com.quadetor.read.widgets.read

internal fun interface ReaderDoubleSelectorListener {

    fun onSelected(target: DoubleSelectorState)
}
