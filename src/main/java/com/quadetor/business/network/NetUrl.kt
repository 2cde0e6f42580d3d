/*
 * Concatenates a host, by default the configured network host, with a path, adding no separator.
 */
package com.quadetor.business.network

import com.quadetor.business.arouter.appConfigService
import kotlin.jvm.JvmInline

@JvmInline
value class NetUrl(val host: String = appConfigService.appNetworkHost()) {

    companion object

    fun getWholeUrl(path: String): String {
        return "$host$path"
    }
}
