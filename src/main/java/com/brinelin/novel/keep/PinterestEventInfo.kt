/*
 * Holds one nullable Pinterest click identifier for event reporting.
 */
package com.brinelin.novel.keep

data class PinterestEventInfo(
    val platformClickId: String?
)
