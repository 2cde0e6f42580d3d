/*
 * Runnable that moves the given RecyclerView straight to its top.
 */
package com.quadetor.read.components.read

import androidx.recyclerview.widget.RecyclerView

class ScrollToTopRunnable3(private val view: RecyclerView) : Runnable {

    override fun run() {
        view.scrollToPosition(0)
    }
}
