package com.brinelin.novel.web2app

import androidx.annotation.Keep

/**
 * Host全局唯一定义
 */
@Keep
data class HostTag(
    val host: String
)
