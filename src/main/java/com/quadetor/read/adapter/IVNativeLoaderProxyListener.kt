/*
 * onBindNativeAd defaults to an empty body, while onNativeRefresh has none and must be
 * implemented.
 */
package com.quadetor.read.adapter

import kotlin.Pair

interface IVNativeLoaderProxyListener {
    fun onBindNativeAd(data: Pair<Any?, Any?>?) {}

    fun onNativeRefresh()
}
