/*
 * Holds one nullable Snapchat click identifier under the field name ScCid.
 */
package com.brinelin.novel.keep

data class SnapchatEventInfo(
    val ScCid: String?
)
