/*
 * Request body combining a PHead header with a product key string.
 */
package com.brinelin.novel.keep

data class BindUserUUIDRequest(val phead: PHead, val prodKey: String)
