/*
 * Callbacks whose every method defaults to a no-op, so implementers override only some.
 */
package com.quadetor.read.loader

import android.view.ViewGroup

interface IReadLoaderProxyListener {

    fun onVRequestNative(view: ViewGroup) = Unit

    fun onHRequestNative() = Unit

    fun onVUpdateNativeCount(count: Int) = Unit
}
