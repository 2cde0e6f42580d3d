/*
 * Runnable that jumps the given RecyclerView to its first position.
 */
package com.quadetor.read.components.read

import androidx.recyclerview.widget.RecyclerView

class ScrollToTopRunnable(private val view: RecyclerView) : Runnable {

    override fun run() {
        view.scrollToPosition(0)
    }
}
