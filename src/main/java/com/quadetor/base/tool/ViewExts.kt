/*
 * Queues a callback on the view's message queue and hands the view to it when it runs.
 */
package com.quadetor.base.tool

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun RecyclerView.postRunnable(runnable: (view: RecyclerView) -> Unit){
    post {
        runnable.invoke(this)
    }
}

fun ViewPager2.postRunnable(runnable: (view: ViewPager2) -> Unit){
    post {
        runnable.invoke(this)
    }
}
