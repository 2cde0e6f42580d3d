/*
 * Bundles a message, a numeric status and user info into one immutable value.
 */
package com.brinelin.novel.keep

data class Web2AppResult(
    val msg: String,
    val status: Int,
    val userInfo: Web2AppUserInfo
)
