/*
 * Runnable that jumps the activity's reading container to position next when it runs.
 */
package com.quadetor.read.components.read

class ScrollToPositionRunnable(val activity: ReaderActivity,val next: Int): Runnable {
    override fun run() {
        activity.binding.readingContainer.scrollToPosition(next)
    }
}
