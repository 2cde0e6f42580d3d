/*
 * Throws a RuntimeException on the main thread, so guarded code runs only on other threads.
 */
package com.quadetor.business.message

import android.os.Looper

/**
 * 判断当前是否处于子线程
 */
fun checkMainThread() {
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        throw RuntimeException("Please invoke this in a child thread!")
    }
}
