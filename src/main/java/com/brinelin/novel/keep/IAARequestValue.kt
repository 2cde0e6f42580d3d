/*
 * Holds the fields of a request built around a header and a product key.
 */
package com.brinelin.novel.keep

/**
 * Only phead and prodKey must be given; every other field defaults to null.
 */
data class IAARequestValue(
    val phead: PHead,
    val prodKey: String,
    val amount: Double? = null,
    val billChannel: String? = null,
    val billTime: String? = null,
    val currency: String? = null,
    val extJson: String? = null,
    val objId: String? = null,
    @field:ObjType val objType: Int? = null,
    val type: String? = null
)
