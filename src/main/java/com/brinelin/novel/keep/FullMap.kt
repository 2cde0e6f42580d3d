/*
 * Holds an ad set name and id, nested in GoogleInstallRefResult.
 */
package com.brinelin.novel.keep

data class FullMap(
    val af_adset: String?,
    val af_adset_id: String?
)
