/*
 * Selection callback with a String overload and an Int overload. Both have empty default bodies,
 * so an implementer overrides only the one it uses.
 */
package com.quadetor.read.widgets.read

internal interface ReaderSelectorListener {

    fun onSelected(target: String) {}

    fun onSelected(target: Int) {}

}
