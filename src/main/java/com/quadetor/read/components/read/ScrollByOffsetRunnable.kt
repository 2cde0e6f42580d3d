/*
 * Scrolls the list vertically by a fixed pixel offset; negative values scroll up.
 */
package com.quadetor.read.components.read

import androidx.recyclerview.widget.RecyclerView

class ScrollByOffsetRunnable(private val recyclerView: RecyclerView, private val offset: Int) : Runnable {
    override fun run() {
        recyclerView.scrollBy(0, offset)
    }
}
