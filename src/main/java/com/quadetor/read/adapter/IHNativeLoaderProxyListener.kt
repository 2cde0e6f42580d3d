/*
 * Callback contract for native ad binding; of its three methods, only onBindDualNative has a
 * default, an empty body.
 */
package com.quadetor.read.adapter

import kotlin.Pair

interface IHNativeLoaderProxyListener {
    fun onBindNativeAd(data: Pair<Any?, Any?>?)
    fun onBindDualNative(data: List<Pair<Any?, Any?>>) {}
    fun onRefreshNativeStay()
}
