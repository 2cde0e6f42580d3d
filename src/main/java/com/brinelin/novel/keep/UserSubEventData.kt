/*
 * A subscription event record built around a PHead, where only attribute2 and attribute3 accept
 * null and type has a default.
 */
package com.brinelin.novel.keep

data class UserSubEventData(
    val phead: PHead,
    val eventTime: String,
    val attribute1: String,
    val attribute2: String?,
    val attribute3: String?,
    val attribute4: String,
    val attribute5: String,
    val prodKey: String,
    val type: String = "deloSubscribe"
)
