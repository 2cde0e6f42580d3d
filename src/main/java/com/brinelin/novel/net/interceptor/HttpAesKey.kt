/*
 * Request tag whose key overrides the AES key in both interceptors.
 */
package com.brinelin.novel.net.interceptor

data class HttpAesKey(val key: String)
