/*
 * Bundles an install reference with its version, sign and timestamp, plus a package name.
 */
package com.brinelin.novel.keep

import com.blankj.utilcode.util.AppUtils

data class GoogleInstallRefRequest(
    val version: Int,
    val installReference: String,
    val sign: String,
    val timestamp: Long,
    // 默认使用当前应用包名
    val packageName: String = AppUtils.getAppPackageName()
)
