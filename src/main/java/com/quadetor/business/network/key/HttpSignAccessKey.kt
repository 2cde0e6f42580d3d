package com.quadetor.business.network.key

/**
 * 签名access_key
 */
data class HttpSignAccessKey(val key: String)
