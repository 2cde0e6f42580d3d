/*
 * Runnable that jumps the given RecyclerView to position zero.
 */
package com.quadetor.read.components.read

import androidx.recyclerview.widget.RecyclerView

class ScrollToTopRunnable2(private val view: RecyclerView) : Runnable {

    override fun run() {
        view.scrollToPosition(0)
    }
}
