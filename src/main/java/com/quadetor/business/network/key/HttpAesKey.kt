package com.quadetor.business.network.key

/**
 * AES的key
 */
data class HttpAesKey(val key: String)
