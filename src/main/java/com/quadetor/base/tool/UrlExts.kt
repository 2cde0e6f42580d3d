/*
 * Reports whether a percent-encoded URL's last path segment ends in ".webp", ignoring the query,
 * with case mattering.
 */
package com.quadetor.base.tool

import android.net.Uri

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

@Throws(UnsupportedEncodingException::class)
fun String.isWebpUrl(): Boolean {
    val url = Uri.parse(URLDecoder.decode(this, "UTF-8"))
    return url.lastPathSegment?.endsWith(".webp") ?: false
}
