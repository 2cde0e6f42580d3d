/*
 * Generic response envelope carrying a status code, a typed payload and a message.
 */
package com.brinelin.novel.net

import androidx.annotation.Keep

@Keep
data class CommonRetrofitData<T>(
    val status: Int,
    val data: T,
    val msg: String = ""
)
