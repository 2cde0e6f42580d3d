/*
 * Callback that receives a nullable pair of untyped values through refreshNative.
 */
package com.quadetor.novel.listener

interface IHomeNativeListener {
    fun refreshNative(nativeInfo: Pair<*, *>?)
}
