/*
 * Holds a campaign and media source together with a nested FullMap of ad set fields.
 */
package com.brinelin.novel.keep

data class GoogleInstallRefResult(
    val campaign: String,
    val fullMap: FullMap,
    val media_source: String
)
