/*
 * Result of a submitted event: message text plus status and code.
 */
package com.brinelin.novel.keep

data class AppSubEventResult(val msg: String, val status: Int, val code: Int)
