/*
 * Wraps a single key string, compared by value as a data class.
 */
package com.brinelin.novel.net.interceptor

data class HttpSignAccessKey(val key: String)
